package cn.zalvetro.android.company.request.uri;

/**
 * @explain 课程的接口请求 URI 定义
 */

public class ZalvetroColumnUri {

    /**
     * 获取课程列表
     */
    public static final String GET_COLUMN_COURSE_MENU = "Course.GetCourseMenu";


    /**
     * 获取课程详情
     */
    public static final String GET_COLUMN_DETAIL_INFO = "Course.GetCourseInfo";




    /**
     * 获取课程评价列表
     */
    public static final String GET_COLUMN_COURSE_COMMENT = "Course.GetCourseComment";




    /**
     * 增加课程评论当课程
     */
    public static final String ADD_COLUMN_COURSE_COMMENT = "Course.AddCourseComment";



    /**
     * 点赞课程下的评论
     */
    public static final String LIKE_COURSE_COMMENT = "Course.LikeCourseComment";


    /**
     * 加入课程到收藏页
     */
    public static final String ADD_COURSE_TO_COLLECTION = "Course.AddCollection";


    /**
     * 加课程到想学页中
     */
    public static final String ADD_COURSE_TO_WISH = "Course.AddCourseToWish";


    /**
     * 创建课程订单 -- 支付
     */
    public static final String CREATE_COLUMN_COURSE_ORDER = "Pay.BuyCourse";



    /**
     * 使用金币支付课程
     */
    public static final String USE_COIN_PAY_FOR_COLUMN_COURSE = "Course.BuyCourse";


    /**
     * 获取课程音频获取视频播放地址
     */
    public static final String GET_COURSE_STUDY_CONTENT = "Course.Study";


    /**
     * 播放界面课程小节笔记
     */
    public static final String ADD_COLUMN_SECTION_NOTE = "Course.AddSectionNotes";


    /**
     * 从收藏列表中删除某个收藏课程
     */
    public static final String DEL_COURSE_IN_COLLECTION = "Course.DelCollection";


}
