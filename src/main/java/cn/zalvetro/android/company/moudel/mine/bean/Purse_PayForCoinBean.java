package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * One recharge option: the money paid and the study coins received (they may differ, e.g. 66.00
 * buys 68.00 coins), and whether it is the selected option.
 */
public class Purse_PayForCoinBean {

    private String money;
    private String coin;
    private boolean select;

    public Purse_PayForCoinBean(String money, String coin) {
        this(money, coin, false);
    }

    public Purse_PayForCoinBean(String money, String coin, boolean select) {
        this.money = money;
        this.coin = coin;
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public String getCoin() {
        return coin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
