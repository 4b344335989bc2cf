package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签主页面模块的请求都存放在此处
 */

public class ZalvetroMainTag {
	//推荐用户的列表
	public static final String GET_USER_RECOMMEND_LIST_TAG = "get_user_recommend_list";

	/**
	 * 添加关注
	 */

	public static final String ADD_ATTENT_BY_USER_ID_TAG = "add_attention_by_user_id_in_first";

	/**
	 * 在网络上的版本号
	 */
	public static final String GET_APP_VERSION_IN_NET_TAG = "get_app_version_in_net_tag";

}
