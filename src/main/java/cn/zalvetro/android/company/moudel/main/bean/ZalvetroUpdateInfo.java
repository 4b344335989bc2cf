/*
 * Holds one app update record as six plain strings, each with a getter and setter that store and
 * return the value unchanged; nothing is parsed or checked, so versions and times stay text and
 * any comparison happens in the code that reads them.
 */
package cn.zalvetro.android.company.moudel.main.bean;

public class ZalvetroUpdateInfo{

    /**
     * Its meaning is not fixed by any use in this class; like every field here it stays null until
     * its setter is called.
     */
    private String minimum;
    private String updatetime;//当前版本更新时间
    private String url;//应用下载地址
    private String newest;//最新版本
    private String type;//更新方式
    private String updateinfo;//更新内容

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNewest() {
        return newest;
    }

    public void setNewest(String newest) {
        this.newest = newest;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }
}
