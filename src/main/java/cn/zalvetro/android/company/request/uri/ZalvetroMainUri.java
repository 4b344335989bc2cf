package cn.zalvetro.android.company.request.uri;

/**
 * @explain 主页的接口请求 URI 定义
 */

public class ZalvetroMainUri {

    /**
     * 获取用户推荐
     */
    public static final String GET_USER_RECOMMEND_LIST = "User.Recommend";


    /**
     * 获取app 的版本信息
     */
    public static final String GET_APP_VERSION_IN_NET = "Tools.GetVersion";
}
