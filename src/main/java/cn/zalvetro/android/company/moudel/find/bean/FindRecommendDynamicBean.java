package cn.zalvetro.android.company.moudel.find.bean;

import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.util.List;

/**
 * The "info" of the recommended-dynamics reply: "posts" and the recommended "users".
 */
public class FindRecommendDynamicBean {
    private List<SubscribeDynamicBean.DynamicBean> posts;
    private List<UsersBean> users;

    public List<SubscribeDynamicBean.DynamicBean> getPosts() {
        return posts;
    }

    public void setPosts(List<SubscribeDynamicBean.DynamicBean> posts) {
        this.posts = posts;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * A recommended user; is_attention is "1" when followed, creator_verity "1" for a verified
     * creator.
     */
    /**
     * 推荐的用户，与 ZalvetroRecomUserBean 同一形状
     */
    public static class UsersBean extends ZalvetroRecomUserBean {
    }
}
