package cn.zalvetro.android.company.request.uri;

/**
 * @explain 悦读Http request uri 接口
 */

public class ZalvetroSubscribeUri {

    /**
     * 获取当前好友的动态数据
     */
    public static final String GET_USER_FRIEND_DYNAMIC = "Circle.GetCircleList";


    /**
     * 添加listen
     */
    public static final String ADD_LISTEN_IN_AUDIO_HOME_PAGE = "Circle.Listen";


    /**
     * 添加一个收藏
     */
    public static final String ADD_COLLECTION_IN_HOST_PAGE = "Circle.Collection";


    /**
     * 删除用户学习的课程
     */
    public static final String DELETE_USER_STUDY_COURSE = "Course.DelUserCourse";


    /**
     * 删除用户想学的课程
     */
    public static final String DELETE_USER_WISH_COURSE = "Course.DelFromWish";



    /**
     * 获取当前用户的单个动态
     */
    public static final String GET_USER_DYNAMIC_ONE_IN_HOST_FRG = "Circle.GetDynamicOne";
}
