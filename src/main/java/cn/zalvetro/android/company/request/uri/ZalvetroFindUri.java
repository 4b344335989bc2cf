package cn.zalvetro.android.company.request.uri;

/**
 * @explain Fragment Of Find Request UrI
 */

public class ZalvetroFindUri {
    /**
     * 获取发现动态主页
     */
    public static final String GET_FIND_DYNAMIC_INDEX = "Circle.GetDynamicIndex";


    /**
     * 取消当前动态的点赞
     */
    public static final String DELETE_LIKE_WITH_DYNAMIC = "Circle.UnlikeCircle";


    /**
     * 获取推荐动态列表
     */
    public static final String GET_FIND_RECOMMEND_DYNAMIC_LIST = "Circle.GetDynamicIndex";


    /**
     * 在发现主页中取消推荐用户的点赞
     */
    public static final String DELETE_LIKE_IN_FIND_RECOMMEND_DYNAMIC = "User.UnlikeUser";

    /************************************  搜索页面  ************************************/

    /**
     * 获取栏目下面的课程列表
     */
    public static final String GET_COLUMN_COURSE_LIST = "Circle.GetCourseList";


    /**
     * 获取上一次的搜索关键字
     */
    public static final String GET_COURSE_SEARCH_LAST_KEY = "Course.GetCourseSearchLastKeyword";



    /**
     * 删除上一次搜索的关键字
     */
    public static final String DELETE_COURSE_SEARCH_LAST_KEY = "Course.DelCourseSearchKeyword";


    /**
     * 根据输入的关键词搜列表
     */
    public static final String GET_SEARCH_COURSE_LIST = "Course.GetCourseSearchResult";



    /**
     * 综合搜索
     */
    public static final String GET_SEARCH_RESULT_IN_COMPLEX = "Course.Search";

}
