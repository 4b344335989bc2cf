/*
 * Holds string keys for the "mine" module's requests. They cover profile edits, collections, the
 * user's own and hosts' activity, comments, replies and likes, listen counts, notes, purchase
 * history, recharge and unbinding, follows, badges and message comments. Keys are grouped by the
 * screen they serve, and the same action on different screens usually gets its own value. A few
 * constants share one value, so anything that matches on the string treats those requests as one.
 */
package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签我的模块的请求都存放在此处
 */

public class ZalvetroMineTag {
    //修改用户的性别
    public static final String MODIFY_USER_SEX_TAG = "modify_user_sex_tag";
    //用户修改用户的头像信息
    public static final String MODIFY_USER_HEADER_TAG = "modify_user_header_tag";
    //上传图片流
    public static final String POST_IMG_STREAM_TAG = "post_img_stream_tag";
    //用户更新个人的信息
    public static final String MODIFY_USER_INFO_TAG = "modify_user_info_tag";
    //用户修改个人的密码
    public static final String MODIFY_USER_PWD_TAG = "modify_user_pwd_tag";
    //修改用户的手机号码
    public static final String MODIFY_USER_PHONE_TAG = "modify_user_phone_tag";

    //我的收藏
    public static final String GET_USER_COLLECTION_LIST_TAG = "get_user_collection_list_tag";

    //获取我关注的人的列表
    public static final String GET_USER_MINE_ATTENTION_LIST_TAG = "get_user_attention_list_tag";

    /**----------------------------------------------------------------------------------------------
     * 我的微信
     */
    //发布文章动态类型
    public static final String POST_USER_DYNAMIC_TAG = "post_user_dynamic_tag";
    //获取用户的动态
    public static final String GET_USER_DYNAMIC_TAG = "get_user_dynamic_tag";
    //获取用户的一条动态
    public static final String GET_USER_ONE_DYNAMIC_TAG = "get_user_one_dynamic_tag";
    //获取动态的评论和回复
    public static final String GET_USER_DYNAMIC_COMMENT_TAG = "get_user_dynamic_comment_tag";
    /**
     * Comments and their replies are fetched with separate keys, so the two lists can load
     * independently.
     */
    public static final String GET_USER_DYNAMIC_COMMENT_REPLY_TAG = "get_user_dynamic_reply_tag";
    //用户为动态点赞
    public static final String USER_DYNAMIC_LIKE_TAG = "user_dynamic_like_tag";
    //用户删除一条动态消息
    public static final String USER_DYNAMIC_DELETE_TAG = "user_dynamic_delete_tag";
    /**----------------------------------------------------------------------------------------------*/

    /**----------------------------------------------------------------------------------------------
     * 获取主播的动态
     */
    //获取主播的动态列表
    public static final String GET_USER_HOST_DYNAMIC_LIST_TAG = "get_user_host_dynamic_list_tag";
    /**
     * The recommended-user key sits with the host activity keys, but its value is separate from
     * every host key.
     */
    public static final String GET_RECOMMEND_USER_TAG= "get_system_recommend_user_tag";
    //添加、删除关注
    public static final String ADD_ATTENTION_IN_HOST_DYNAMIC_VIDEO_TAG = "add_attention_in_host_dynamic_video_tag";
    /**
     * Pairs with the add key above for follow changes made on the host activity video page.
     */
    public static final String DELETE_ATTENTION_IN_HOST_DYNAMIC_VIDEO_TAG = "delete_attention_in_host_dynamic_video_tag";
    //在主播页面添加收藏
    public static final String ADD_COLLECTION_IN_USER_HOST_PAGE_TAG = "add_collection_in_user_host_page_tag";
    /**----------------------------------------------------------------------------------------------*/

    /**
     * 音频播放量
     */
    public static final String ADD_LISTEN_IN_AUDIO_MINE_PAGE_TAG = "add_listen_in_audio_mine_page_tag";
    /**
     * The mine page and the mine detail page each have their own listen-count key.
     */
    public static final String ADD_LISTEN_IN_AUDIO_MINE_DETAIL_PAGE_TAG = "add_listen_in_audio_mine_detail_page_tag";
    /**
     * Unlike the others, this value mixes upper and lower case; it is matched by exact string, so
     * the case must stay as written.
     */
    public static final String ADD_LISTEN_IN_AUDIO_COLLECTION_DYNAMIC_TAG = "add_listen_in_audio_COLLECTION_DYNAMIC_tag";

    /**
     * 课程的数据
     */
    public static final String GET_USER_NOTE_LIST_TAG = "get_user_note_list_tag";
    /**
     * Fetching notes and setting a note's status have separate keys; deleting a note has its own
     * key below.
     */
    public static final String SET_USER_SECTION_NOTE_STATUS_TAG = "set_user_section_note_status_tag";
    /**
     * 删除笔记
     */
    public static final String DELETE_USER_COURSE_SECTION_NOTE_TAG = "delelte_user_course_section_note_tag";


    /**----------------------------------------------------------------------------------------------
     * 个人动态详情--->添加评论
     */
    //主播动态也是用同一条数据的---->使用这条
    public static final String USER_DYNAMIC_ADD_COMMENT_COMMENT_DETAIL_TAG = "user_dynamic_add_comment_tag";
    //为该条动态下面的评论添加类似
    public static final String USER_DYNAMIC_COMMENT_LIKE_COMMENT_DETAIL_TAG = "user_dynamic_comment_like_tag";
    //添加了回复评论
    public static final String USER_DYNAMIC_ADD_COMMENT_REPLY_DETAIL_TAG = "user_dynamic_add_comment_tag";
    //在回复下面点赞
    public static final String USER_DYNAMIC_COMMENT_LIKE_REPLY_DETAIL_TAG = "user_dynamic_comment_like_tag";


    /**----------------------------------------------------------------------------------------------
     * 主页面的标记添加逻辑
     */
    //从主页评论过去页面后，显示的现在评论区域的评论
    public static final String ADD_LIKE_USER_ONE_DYNAMIC_COMMENT_IN_DETAIL = "add_like_user_one_dynamic_comment_in_detail";
    /**
     * Liking and commenting in a single activity's comment area have separate keys here.
     */
    public static final String ADD_COMMENT_USER_ONE_DYNAMIC_COMMENT_IN_DETAIL = "add_comment_user_one_dynamic_comment_in_detail";
    //在一条评论里面添加关注
    public static final String ADD_ATTENTION_USER_ONE_DYNAMIC_COMMENT_IN_DETAIL = "add_attention_user_one_dynamic_comment_in_detail";
    /**
     * Pairs with the add key above for unfollowing from a single activity's comment area.
     */
    public static final String DELETE_ATTENTION_USER_ONE_DYNAMIC_COMMENT_IN_DETAIL = "delete_attention_user_one_dynamic_comment_in_detail";
    //在一条微信动态中收藏
    public static final String DO_COLLECTION_USER_ONE_DYNAMIC_COMMENT_IN_DETAIL = "do_collection_user_one_dynamic_comment_in_detail";

    /**
     * 收藏模块的数据
     */
    public static final String GET_USER_COLLECTION_DYNAMIC_IN_COLLECTION_TAG = "get_user_collection_in_collection_page_tag";
    /**
     * These collection-page keys are kept apart from the similar keys in the single activity
     * detail group, so the same actions there and here do not share a value.
     */
    public static final String GET_USER_ONE_DYNAMIC_IN_COLLECTION_TAG = "get_user_one_dynamic_in_collection_tag";
    public static final String ADD_LIKE_USER_DYNAMIC_IN_COLLECTION_TAG = "add_like_user_dynamic_in_collection_tag";
    public static final String ADD_COLLECTION_USER_DYNAMIC_IN_COLLECTION_TAG = "add_collection_user_dynamic_in_collection_tag";

    /**
     * 个人的一条动态详情和点赞
     */

    public static final String GET_USER_ONE_DYNAMIC_DETAIL_DATA_TAG = "get_user_one_dynamic_detail_data_tag";
    /**
     * The like key for the activity detail page is separate from
     * ADD_LIKE_USER_ONE_DYNAMIC_IN_DETAIL below.
     */
    public static final String ADD_LIKE_DYNAMIC_IN_DYNAMIC_DETAIL_TAG = "add_like_dynamic_in_dynamic_detail_tag";
    //在一条微信动态中点赞
    public static final String ADD_LIKE_USER_ONE_DYNAMIC_IN_DETAIL = "add_like_user_one_dynamic_in_detail";

    /**----------------------------------------------------------------------------------------------*/




    public static final String ADD_LIKE_COMMENT_SECTION_TAG = "add_like_comment_section_tag";


    //用户的评论；
    public static final String GET_USER_SECTION_COMMENT_TAG = "get_user_section_comment_tag";
    /**
     * Fetching and adding section comments have separate keys; liking a section comment has its
     * own key above.
     */
    public static final String ADD_USER_SECTION_COMMENT_TAG = "add_user_section_comment_tag";


    /**
     * 课程订购历史和收藏夹
     */
    public static final String GET_USER_PAY_HISTORY_TAG = "get_user_pay_history_tag";
    /**
     * The value is "get_user_course_tag", which GET_USER_COURSE_SUBSCRIBE_TAG below also uses.
     */
    public static final String GET_USER_COURSE_MINE_TAG = "get_user_course_tag";

    /**
     * Holds the same string as GET_USER_COURSE_MINE_TAG, so a response keyed by either constant
     * carries an identical tag and cannot be told apart by tag alone.
     */
    public static final String GET_USER_COURSE_SUBSCRIBE_TAG = "get_user_course_tag";

    /**账户充值和绑定第三方*/
    public static final String RECHARGE_USER_PURSE_ORDER_TAG = "recharge_user_purse_order_tag";
    /**
     * Recharge and unbinding of a third-party account use separate keys.
     */
    public static final String UNBIND_THIRD_COUNT_TAG = "unbind_third_count_tag";

    /**关注和取消关注*/
    public static final String ADD_USER_ATTENTION_TAG = "add_user_attention_tag";
    /**
     * Listing who follows the user has its own key, separate from
     * GET_USER_MINE_ATTENTION_LIST_TAG.
     */
    public static final String GET_USER_ATTENTION_ME_LIST_TAG = "get_user_attention_me_list_tag";
    public static final String DELETE_USER_ATTENTION_TAG = "delete_user_attention_tag";
    /**
     * Removing a collection uses its own key, separate from the follow and unfollow keys above it.
     */
    public static final String DELETE_USER_COLLECTION_TAG = "delete_user_collection_tag";

    /**
     * 获取用户的勋章
     */
    public static final String GET_USER_BADGE_TAG = "get_user_badge_tag";



    /**
     * 为私信添加评论
     */
    public static final String USER_DYNAMIC_ADD_COMMENT_COMMENT_IN_MESSAGE_ACT = "add_dynamic_comment_in_message_act";

    /**
     * 在回复通知中获取动态ID
     */
    public static final String GET_NOTICE_POST_ID_IN_REPLY_TAG = "get_notice_post_id_in_reply_tag";
}
