/*
 * Holds string keys for the subscribe module's requests. SubscribeProvider passes
 * DELETE_USER_STUDY_COURSE_TAG and DELETE_USER_WISH_COURSE_TAG as fixed tags, while its other
 * methods take whatever tag the caller gives. Each value here is distinct, so a response keyed by
 * one never matches another.
 */
package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签订阅模块的请求都存放在此处
 */

public class ZalvetroSubscribeTag {
    public static final String GET_USER_FRIEND_DYNAMIC_TAG = "get_user_friend_dynamic_tag";
    /**
     * This separate key can serve the v2.3 friend-activity request, which uses the same service
     * name as the v1.5 one.
     */
    public static final String GET_USER_1_FRIEND_DYNAMIC_TAG = "get_user_1_friend_dynamic_tag";
    public static final String LIKE_USER_DYNAMIC_TAG = "like_user_dynamic_tag";
    /**
     * deleteUserCourse always sends this tag with its request.
     */
    public static final String DELETE_USER_STUDY_COURSE_TAG = "delete_user_study_course_tag";
    /**
     * deleteUserWishCourse always sends this tag with its request.
     */
    public static final String DELETE_USER_WISH_COURSE_TAG = "delete_user_wish_course_tag";

    /**
     * 获取主播的动态
     */
    public static final String GET_USER_DYNAMIC_ONE_IN_HOST_FRG_TAG = "get_user_dynamic_one_in_host_frg_tag";
    public static final String ADD_ATTENTION_IN_PLAY_VIDEO_TAG = "add_attention_dynamic_in_play_video_tag";
    /**
     * Follow and unfollow on the video page have separate keys, so each result can be handled on
     * its own.
     */
    public static final String DELETE_ATTENTION_DYNAMIC_IN_PLAY_VIDEO_TAG = "delete_attention_dynamic_in_play_video_tag";
    public static final String ADD_LIKE_DYNAMIC_IN_PLAY_VIDEO_TAG = "add_like_dynamic_in_play_video_tag";

    //在主播页添加/删除关注
    public static final String ADD_ATTENTION_USER_IN_HOST_TAG = "add_attention_user_in_host_tag";
    /**
     * Pairs with ADD_ATTENTION_USER_IN_HOST_TAG for unfollowing from the host page.
     */
    public static final String DELTE_ATTENTION_USER_IN_HOST_TAG = "delete_attention_user_in_host_tag";

    //文章播放量
    public static final String ADD_LISTEN_IN_AUDIO_HOME_PAGE_TAG = "add_listen_num_in_audio_home_page_tag";

    //为主播的动态添加/删除收藏
    public static final String ADD_COLLECTION_IN_HOST_PAGE_TAG = "add_collection_in_host_page_tag";

    //删除主播动态
    public static final String DELTE_USER_DYNAMIC_IN_HOST_TAG = "delete_user_dynamic_in_host_tag";

    //-------------------------------------------------在推荐列表添加一个关注-----------------------------------------------------------------
    public static final String ADD_ATTENTION_IN_RECOMMEND_PAGE_TAG = "add_attention_user_in_recommand_page_tag";
    /***
     * 获取推荐的用户
     */
    public static final String GET_RECOMMAND_USER_IN_INNER_PAGE_TAG = "get_recommand_user_inner_page";


}
