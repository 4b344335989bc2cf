package cn.zalvetro.android.company.moudel.find.bean;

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
    public static class UsersBean {
        private String user_id;
        private String nickname;
        private String head_img;
        private String sign;
        private String creator_verity;
        private String is_attention;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCreator_verity() {
            return creator_verity;
        }

        public void setCreator_verity(String creator_verity) {
            this.creator_verity = creator_verity;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }
    }
}
