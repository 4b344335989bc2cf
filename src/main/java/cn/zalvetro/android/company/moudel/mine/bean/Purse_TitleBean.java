package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * The purse list's header row: the user's study-coin balance as text, e.g. "12.50".
 */
public class Purse_TitleBean {

    private String coin;

    public Purse_TitleBean(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
