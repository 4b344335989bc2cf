package cn.zalvetro.android.company.view.bean;

/**
 * One platform in the share dialog: its icon, its label and the ShareSDK platform name
 * (e.g. Wechat.NAME) the share goes to.
 */
public class ZalvetroShareBean {

    private int resId;
    private String shareTitle;
    private String shareType;

    public ZalvetroShareBean(int resId, String shareTitle, String shareType) {
        this.resId = resId;
        this.shareTitle = shareTitle;
        this.shareType = shareType;
    }

    public int getResId() {
        return resId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }
}
