package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * One third-party account row: the platform name, its icon (a drawable resource id), whether it is
 * bound, and the platform type sent to the server ("1" WeChat, "2" Weibo, "3" QQ).
 */
public class Mine_QuickLoginBean {

    private String platform;
    private int getPlatformImg;
    private boolean bind;
    private String type;

    public Mine_QuickLoginBean(String platform, int getPlatformImg, boolean bind) {
        this.platform = platform;
        this.getPlatformImg = getPlatformImg;
        this.bind = bind;
    }

    public String getPlatform() {
        return platform;
    }

    public int getGetPlatformImg() {
        return getPlatformImg;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
