package cn.zalvetro.android.company.view.impl;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;

/**
 * Sends a share to one ShareSDK platform; the result comes back through the listener.
 */
public class ShareCallBackListener {

    private ShareCallBackListener() {
    }

    /**
     * Shares params on the platform named platformName (e.g. Wechat.NAME). Params with an image
     * path share that image file alone; otherwise a web page is shared (title, text, picture
     * address, and the page address as both url and titleUrl, which QQ needs). Null params or an
     * unknown platform name share nothing.
     */
    public static void showShare(Context context, String platformName, ZalvetroShareParams params,
                                 PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null || params == null) {
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!TextUtils.isEmpty(params.getImagePath())) {
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImagePath(params.getImagePath());
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(params.getTitle());
            sp.setText(params.getText());
            sp.setImageUrl(params.getImageUrl());
            sp.setUrl(params.getUrl());
            sp.setTitleUrl(params.getUrl());
        }
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
