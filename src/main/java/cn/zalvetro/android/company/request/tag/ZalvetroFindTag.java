/*
 * Holds string keys for the find module's requests: the first page and its categories, follow and
 * like changes, a user's latest activity, course search and its recent keywords, column search,
 * complex search results, and the recommended user and activity lists. Most actions come in add
 * and delete pairs, each with its own value. A screen passes the key with its request, so the same
 * action on different screens gets a different key.
 */
package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签发现模块的请求都存放在此处
 */

public class ZalvetroFindTag {
	/**
	 * 获取发现的数据
	 * 第一页面数据
	 */
	public static final String GET_FIND_DYNAMIC_INDEX_MAIN_TAG = "get_find_dynamic_index_main_tag";
	/**
	 * The main and category data on the first page get separate keys, so the two loads can run
	 * side by side.
	 */
	public static final String GET_FIND_DYNAMIC_INDEX_CLASSIFY_TAG = "get_find_dynamic_index_classify_tag";

	/**在发现里面关注一个用户*/
	public static final String ADD_ATTENTION_WITH_USER_IN_FIND_TAG = "add_attention_with_user_in_find_tag";

	//删除用户的关注
	public static final String DELETE_ATTENTION_WITH_USER_IN_FIND_TAG = "delete_attention_with_user_in_find_tag";

	/**为动态添加喜欢*/
	public static final String ADD_LIKE_DYNAMIC_IN_FIND_TAG = "add_like_in_dynamic_find_tag";
	//删除动态的喜欢
	public static final String DELETE_LIKE_WITH_DYNAMIC_TAG = "delete_like_with_dynamic_tag";

	/**获取该用户的最新动态*/
	public static final String GET_FIND_USER_DYNAMIC_LIST_TAG = "get_find_user_dynamic_list_tag";

	/**---------------------------------------------------------------------------------------------
	 * 发现的动态搜索
	 */
	public static final String GET_SEARCH_COURSE_LIST_TAG = "get_search_course_list_tag";
	/**
	 * The recent-keyword fetch and delete have their own keys, separate from the course search
	 * result list above.
	 */
	public static final String GET_COURSE_SEARCH_LAST_KEY_TAG = "get_course_search_last_key_tag";
	public static final String DELETE_COURSE_SEARCH_LAST_KEY_TAG = "delete_course_search_last_key_tag";
	/**---------------------------------------------------------------------------------------------*/

	/**
	 * 专栏课程搜索
	 */
	public static final String GET_COLUMN_COURSE_LIST_TAG = "get_column_course_list_tag";
	/**
	 * ----------------------------------------------------------------------------------------------
	 * 模糊搜索的三个数据
	 */
	//针对用户模糊搜索的关注
	public static final String ADD_ATTENTION_WITH_USER_IN_FIND_COMPLEX_SEARCH_TAG = "add_attention_in_find_complex_search_tag";
	/**
	 * This value differs from DELETE_ATTENTION_WITH_USER_IN_FIND_TAG, so unfollowing from complex
	 * search and from the find list are separate keys.
	 */
	public static final String DELETE_ATTENTION_IN_FIND_COMPLEX_SEARCH_TAG = "delete_attention_in_find_complex_search_tag";
	//针对微信的点赞
	public static final String ADD_LIKE_DYNAMIC_IN_FIND_COMPLEX_SEARCH_TAG = "like_dynamic_in_find_complex_search_tag";
	//针对音频的播放
	public static final String ADD_LISTEN_IN_AUDIO_FIND_COMPLEX_TAG = "add_listen_num_in_search_page_tag";
	//在搜索界面的收藏功能
	public static final String ADD_COLLECTION_IN_SEARCH_PAGE_TAG = "add_collection_in_search_page_tag";

	//专栏
	public static final String GET_SEARCH_RESULT_IN_COMPLEX_COLUMN_TAG = "result_in_complex_column_tag";
	//用户
	public static final String GET_SEARCH_RESULT_IN_COMPLEX_USER_TAG = "result_in_complex_user_tag";
	/**
	 * These follow and unfollow keys belong to the user results of complex search and are separate
	 * from the result-list key above.
	 */
	public static final String GET_ATTENTION_RESULT_IN_COMPLEX_USER_TAG = "attention_result_in_user_tag";
	public static final String DELETE_ATTENTION_RESULT_IN_COMPLEX_USER_TAG = "delete_attention_result_in_user_tag";
	//动态
	public static final String GET_SEARCH_RESULT_IN_COMPLEX_DYNAMIC_TAG = "result_in_complex_dynamic_tag";
	/**----------------------------------------------------------------------------------------------*/


	//对推荐用户的关注
	public static final String ADD_ATTENTION_IN_RECOMMEND_USER_LIST_TAG = "add_attention_in_recommend_user_list_tag";
	/**
	 * The recommended user list has its own follow and unfollow pair, apart from the complex
	 * search pairs.
	 */
	public static final String DELETE_ATTENTION_IN_RECOMMEND_USER_LIST_TAG = "delete_attention_in_recommend_user_list_tag";

	//针对推荐用户的关注
	public static final String GET_FIND_RECOMMEND_DYNAMIC_LIST_TAG = "get_find_recommend_dynamic_list_tag";
	//取消喜欢
	public static final String DELETE_LIKE_IN_FIND_RECOMMEND_DYNAMIC_TAG = "delete_like_find_recommend_user_tag";
	/**
	 * Both like-removal keys for the recommendation area have distinct values, so they cannot
	 * collide even though their names are close.
	 */
	public static final String DELETE_LIKE_FIND_RECOMMEND_DYNAMIC_TAG = "delete_like_find_recommend_dynamic_tag";

	//添加关注
	public static final String ADD_ATTENTION_FIND_RECOMMEND_DYNAMIC_TAG = "add_attention_in_find_recommend_dynamic_tag";
	/**
	 * Pairs with the add key above; this follow pair for recommended activity is separate from the
	 * one for the recommended user list.
	 */
	public static final String DELETE_ATTENTION_FIND_RECOMMEND_DYNAMIC_TAG = "delete_attention_find_recommend_dynamic_tag";


}
