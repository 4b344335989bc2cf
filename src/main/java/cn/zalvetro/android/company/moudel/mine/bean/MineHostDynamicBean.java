package cn.zalvetro.android.company.moudel.mine.bean;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.util.List;

/**
 * A user's post page as the server sends it in info: the user (userinfo) and the posts (dynamic),
 * which have the shape of the home feed's posts.
 */
public class MineHostDynamicBean {

    private UserinfoBean userinfo;
    private List<SubscribeDynamicBean.DynamicBean> dynamic;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<SubscribeDynamicBean.DynamicBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<SubscribeDynamicBean.DynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * The same user fields as on the home page; a class of its own so the list can bind it with
     * its own header.
     */
    public static class UserinfoBean extends Mine_HostBean.UserinfoBean {
    }
}
