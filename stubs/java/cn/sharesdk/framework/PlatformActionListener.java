/* Stand-in for ShareSDK's PlatformActionListener (cn.sharesdk.framework), which no registry serves:
 * the result callbacks of Platform.authorize/showUser/share, always called on the main thread.
 * Written from this app's calls only. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
