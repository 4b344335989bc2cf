/* Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk.wechat.friends.Wechat),
 * which no registry serves: only the name; the behaviour is in Platform. Written from this app's calls only. */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }
}
