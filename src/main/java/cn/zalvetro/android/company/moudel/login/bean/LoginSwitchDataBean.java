/*
 * Holds a target page number and an optional Bundle of arguments; the confirm-phone fragment posts
 * instances on the event bus under the "show page" tag to switch pages.
 */
package cn.zalvetro.android.company.moudel.login.bean;

import android.os.Bundle;

public class LoginSwitchDataBean {

    int pageNum;
    Bundle mBundle;

    public LoginSwitchDataBean(int pageNum, Bundle bundle){
        this.pageNum = pageNum;
        this.mBundle = bundle;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public Bundle getmBundle() {
        return mBundle;
    }

    public void setmBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

}
