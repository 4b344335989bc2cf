/*
 * Holds string keys for the column module's network requests, covering detail pages, content
 * menus, comments, coin payment and orders, wish and collection changes, study content and notes.
 * Each key is a plain string and is compared by its value, so every value must stay distinct from
 * the others here.
 */
package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签列明专栏模块的请求都存放在此处
 */

public class ZalvetroColumnTag {
    /**专栏详情的数据第一页面的类型*/
    public static final String GET_COLUMN_DETAIL_INFO_TAG = "get_column_detail_info_tag";

    /**课程的内容和详情菜单*/
    public static final String GET_COLUMN_COURSE_INFO_MENU_TAG= "get_content_menu_tag";
    /**
     * Its value differs from GET_COLUMN_COURSE_INFO_MENU_TAG's, so the info menu and the content
     * menu remain separate keys; both strings must stay exactly as written.
     */
    public static final String GET_COLUMN_COURSE_CONTENT_MENU_TAG= "get_content_emnu_tag";

    /**--------------------------------------------------------------------------------------------
     * menu
     */
    public static final String GET_COLUMN_COURSE_MENU_TAG = "get_column_course_menu_tag";
    /**--------------------------------------------------------------------------------------------
     */
    //评论
    public static final String GET_COLUMN_COURSE_COMMENT_TAG = "get_column_course_comment_tag";
    public static final String ADD_COLUMN_COURSE_COMMENT_TAG = "add_column_course_comment_tag";
    public static final String LIKE_COURSE_COMMENT_TAG = "like_course_comment_tag";

    /**使用金币支付的订单*/
    public static final String USE_COIN_PAY_FOR_COLUMN_COURSE_TAG = "use_coin_pay_for_column_course_tag";
    /**创建订单*/
    public static final String CREATE_COLUMN_COURSE_ORDER_TAG = "create_column_course_order_tag";

    /**添加想学和标签*/
    public static final String ADD_COURSE_TO_WISH_TAG= "add_course_to_wish_tag";
    /**
     * Adding and removing a collection use different keys, so their results can be handled on
     * separate paths.
     */
    public static final String ADD_COURSE_TO_COLLECTION_TAG = "add_course_to_collection_tag";
    public static final String DEL_COURSE_IN_COLLECTION_TAG = "delete_course_in_collection_tag";

    /**获取课程学习的内容菜单*/
    public static final String GET_COURSE_STUDY_CONTENT_TAG = "get_course_study_content_tag";

    /**---------------------------------------------------------------------------------------------
     * 笔记模块
     */
    public static final String ADD_COLUMN_SECTION_NOTE_TAG = "add_column_section_note_tag";
    /**-----------------------------------------------------------------------------------------------*/

}
