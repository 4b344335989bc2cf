package cn.zalvetro.android.company.request.uri;

/**
 * @explain 个人中心的所有Request Uri
 */

public class ZalvetroMineUri {

    /**
     * 获取用户的收藏列表
     */
    public static final String GET_USER_COLLECTION_LIST = "User.GetUserSectionCollectList";


    /**
     * 获取用户笔记列表
     */
    public static final String GET_USER_NOTE_LIST = "User.GetUserSectionNoteList";


    /**
     * 获取用户的课程列表
     */
    public static final String GET_USER_COURSE = "Course.GetUserCourse";


    /**
     * 设置用户笔记的状态
     */
    public static final String SET_USER_SECTION_NOTE_STATUS = "User.SetSectionNoteStatus";



    /**
     * 删除用户的课程小节笔记
     */
    public static final String DELETE_USER_COURSE_SECTION_NOTE = "Course.DelSectionNote";


    /**
     * 删除用户收藏
     */
    public static final String DELETE_USER_COLLECTION = "Course.DelCollection";


    /**
     * 获取我关注的列表
     */
    public static final String GET_USER_MINE_ATTENTION_LIST = "User.GetUserAttentionList";


    /**
     * 获取用户的支付记录
     */
    public static final String GET_USER_PAY_HISTORY = "User.GetUserPayHistory";


    /**
     * 获取正在关注我的列表
     */
    public static final String GET_USER_ATTENTION_ME_LIST = "User.GetAttentionUserList";


    /** **************************** 修改用户信息的接口标记 **************************** */
    /**
     * 修改用户信息
     */
    public static final String MODIFY_USER_INFO = "User.UpdateUserInfo";


    /**
     * 修改用户密码
     */
    public static final String MODIFY_USER_PWD = "User.ChangePassword";


    /**
     * 修改用户手机号
     */
    public static final String MODIFY_USER_PHONE = "User.ResetTel";


    /**
     * 修改用户头像
     */
    public static final String MODIFY_USER_HEADER = "User.UploadHeadImg";


    /** **************************** 动态信息 **************************** */
    /**
     * 获取用户的动态
     */
    public static final String GET_USER_HOST_DYNAMIC_LIST = "User.GetUserDynamicList";


    /**
     * 获取用户的动态列表
     */
    public static final String GET_USER_DYNAMIC = "User.GetUserDynamicList";



    /**
     * 添加关注
     */
    public static final String ADD_USER_ATTENTION = "User.AddAttention";


    /**
     * 取消关注
     */
    public static final String DELETE_USER_ATTENTION = "User.DelAttention";


    /**
     * 获取推荐关注的用户列表
     */
    public static final String GET_RECOMMEND_USER = "User.GetRecommendUser";


    /**
     * 获取用户徽章
     */
    public static final String GET_USER_BADGE = "Course.GetUserBadge";



    /**
     * 获取课程下小节的评论列表
     */
    public static final String GET_USER_SECTION_COMMENT = "Course.GetSectionComment";


    /**
     * 添加用户对课程小节的评论
     */
    public static final String ADD_USER_SECTION_COMMENT = "Course.AddSectionComment";


    /**
     * 对课程某个评论的点赞 Course.SectionCommentLike
     */
    public static final String ADD_LIKE_COMMENT_SECTION = "Course.SectionCommentLike";


    /** **************************** 充值界面 POST UP接口 **************************** */
    /**
     * 充值金币
     */
    public static final String RECHARGE_USER_PURSE_ORDER = "Pay.buyCoin";


    /**
     * 解绑第三方账户
     */
    public static final String UNBIND_THIRD_COUNT = "User_Register.UnBind";


    /**
     * 获取自发动态的POST的ID
     */
    public static final String GET_NOTICE_POST_ID_IN_REPLY = "Notice.DealNotice";


    /**
     * 发表用户动态到圈子中 POST
     */
    public static final String POST_USER_DYNAMIC = "Circle.PostDynamic";



    /**
     * 通过人的动态的id,删除该动态
     */
    public static final String USER_DYNAMIC_DELETE = "Circle.DelDynamic";



    /**
     * 通过POST的id,点赞该动态
     */
    public static final String USER_DYNAMIC_LIKE = "Circle.LikeDynamic";



    /**
     * 获取动态评论列表
     */
    public static final String GET_USER_DYNAMIC_COMMENT = "Circle.GetDynamicComment";



    /**
     * 添加动态POST的评论
     */
    public static final String USER_DYNAMIC_ADD_COMMENT = "Circle.AddDynamicComment";



    /**
     * 获取动态POST下评论的回复
     */
    public static final String GET_USER_DYNAMIC_COMMENT_REPLY = "Circle.GetDynamicCommentReply";



    /**
     * 获取用户收藏的动态列表(圈子中的)
     */
    public static final String GET_USER_COLLECTION_DYNAMIC_LIST = "Circle.GetUserCollection";



    /**
     * 获取用户的单个动态数据
     */
    public static final String GET_USER_ONE_DYNAMIC = "Circle.GetCircleSingle";



    /**
     * 通过动态的ID,去获取其详细的数据列表
     */
    public static final String GET_USER_ONE_DYNAMIC_DETAIL_DATA = "Circle.GetDynamicOne";



    /**
     * 点赞一条用户动态下面的评论
     */
    public static final String USER_DYNAMIC_COMMENT_LIKE = "Circle.LikeDynamicComment";



    /**
     * Post用户的图片流到服务器
     */
    public static final String POST_IMG_STREAM = "Tools.ReceiveStreamFile";


}
