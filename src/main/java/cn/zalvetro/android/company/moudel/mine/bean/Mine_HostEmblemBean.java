package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * One emblem on a user's home page: its picture (a drawable resource id) and its title.
 */
public class Mine_HostEmblemBean {

    private int resId;
    private String title;

    public Mine_HostEmblemBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
