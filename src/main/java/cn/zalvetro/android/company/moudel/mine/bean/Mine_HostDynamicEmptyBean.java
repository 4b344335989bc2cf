/*
 * Stores two int values, showPage and infoPage, which are set together by the sole constructor and
 * can be changed later through setters; with no no-argument constructor, both must be supplied at
 * creation.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

public class Mine_HostDynamicEmptyBean {
    private int showPage;
    private int infoPage;

    public int getShowPage() {
        return showPage;
    }

    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }

    public int getInfoPage() {
        return infoPage;
    }

    public void setInfoPage(int infoPage) {
        this.infoPage = infoPage;
    }

    public Mine_HostDynamicEmptyBean(int showPage, int infoPage) {
        this.showPage = showPage;
        this.infoPage = infoPage;
    }
}
