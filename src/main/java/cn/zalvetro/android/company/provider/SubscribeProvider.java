/*
 * Builds and sends signed HTTP requests for the subscribe and course-detail areas, such as
 * removing followed or wished courses, fetching friend activity or one post, adding a collection
 * and counting a listen. getInstance hands out one shared object, and initialize must run before
 * any request because it stores the publisher and header map that every request method reads. Each
 * request method follows the same path: it puts only the non-empty arguments and a service name
 * into a map, signs that map, adds the signature, wraps everything in an HttpMethod aimed at the
 * base or a versioned address, and passes it to the publisher with a tag.
 */
package cn.zalvetro.android.company.provider;

import android.text.TextUtils;

import cn.zalvetro.android.company.request.tag.ZalvetroSubscribeTag;
import cn.zalvetro.android.company.utils.ZalvetroNetUtils;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.request.common.FrameConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * 抓取"订阅"模块和"课程详情"模块的数据
 */

public class SubscribeProvider {
	/**
	 * Created on the first getInstance call and reused after that, so all callers share the same
	 * headers and publisher.
	 */
	private static SubscribeProvider instance;
	/**
	 * Static and null until initialize runs, so a request method called before initialize throws a
	 * NullPointerException at sendRequest.
	 */
	private static HttpPublisher mHttpPublisher;

	//http头
	private Map<String, String> httpHeader;


	private SubscribeProvider() {

	}

	public static SubscribeProvider getInstance() {
		if (instance == null) {
			instance = new SubscribeProvider();
		}
		return instance;
	}


	/**
	 * 初始化
	 */
	public SubscribeProvider initialize(HttpPublisher httpPublisher) {
		mHttpPublisher = httpPublisher;
		//初始化head
		httpHeader = ZalvetroHeaderParams.getInstance().getHeaderParams();

		// Returns this so a caller can chain getInstance().initialize(publisher) straight into a
		// request call.
		return this;
	}


	/**
	 * 删除用户关注的课程
	 */
	public void deleteUserCourse(String course_id) {

		Map<String, String> params = new HashMap<String, String>();


		// A null or empty course_id leaves the key out entirely, so it is neither sent nor covered
		// by the signature.
		if (!TextUtils.isEmpty(course_id)) {
			params.put("course_id", course_id);
		}
		params.put("service", "Course.DelUserCourse");
		// The signature is taken before sign itself is added, so it covers course_id and service
		// only; a parameter put into the map after this line would be sent unsigned.
		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);

		// The two delete requests go to the bare service address, while the methods below append a
		// version path.
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);

		mHttpPublisher.sendRequest(method, ZalvetroSubscribeTag.DELETE_USER_STUDY_COURSE_TAG);

	}


	/**
	 * 删除用户的愿望课程
	 */
	public void deleteUserWishCourse(String course_id) {
		Map<String, String> params = new HashMap<String, String>();

		if (!TextUtils.isEmpty(course_id)) {
			params.put("course_id", course_id);
		}
		params.put("service", "Course.DelFromWish");
		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
		mHttpPublisher.sendRequest(method, ZalvetroSubscribeTag.DELETE_USER_WISH_COURSE_TAG);

	}


	/**
	 * 获取关注好友的动态
	 *
	 * @param friend 获取用户订阅好友的 1表示好友、2表示关注
	 * @param last_id 用户动态的最后id（在页面向下翻页时，需要传给服务器最后条动态的id）
	 * @param page_size 每页数量（根据该参数计算需要返回当前页第一条动态数据的开始位置）
	 * @param tag 回调
	 */
	public void getUserFriendDynamic(String friend, String last_id, String page_size, String tag) {
		Map<String, String> params = new HashMap<String, String>();

		if (!TextUtils.isEmpty(friend)) {
			params.put("friend", friend);
		}
		// Example: friend "1", last_id "" and page_size "10" give {friend=1, page_size=10,
		// service=Circle.GetCircleList} before signing, so the first page is requested with no
		// last_id.
		if (!TextUtils.isEmpty(last_id)) {
			params.put("last_id", last_id);
		}
		if (!TextUtils.isEmpty(page_size)) {
			params.put("page_size", page_size);
		}
		params.put("service", "Circle.GetCircleList");

		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);

		//1-5进行的动态改变
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v1.5/", params, httpHeader);

		mHttpPublisher.sendRequest(method, tag);

	}


	/**
	 * Same parameters, service name and signing as getUserFriendDynamic; only the address differs,
	 * using v2.3 instead of v1.5.
	 */
	public void getUser1FriendDynamic(String friend, String last_id, String page_size, String tag) {
		Map<String, String> params = new HashMap<String, String>();

		if (!TextUtils.isEmpty(friend)) {
			params.put("friend", friend);
		}
		if (!TextUtils.isEmpty(last_id)) {
			params.put("last_id", last_id);
		}
		if (!TextUtils.isEmpty(page_size)) {
			params.put("page_size", page_size);
		}
		params.put("service", "Circle.GetCircleList");

		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);

		//使用2-3版本--------------------
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.3/", params, httpHeader);

		mHttpPublisher.sendRequest(method, tag);

	}

	/**
	 * 在关注模块获取一条主播动态
	 */
	public void getUserDynamicOne(String post_id, String tag) {
		Map<String, String> params = new HashMap<String, String>();

		//post_id	是	int	动态ID
		if (!TextUtils.isEmpty(post_id)) {
			params.put("post_id", post_id);
		}
		params.put("service", "Circle.GetDynamicOne");

		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);


		/**使用2-0版本*/
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.0/", params, httpHeader);

		mHttpPublisher.sendRequest(method, tag);

	}

	/**
	 * 在推荐里面添加一条收藏
	 */
	public void doCollectionInHost(String post_id, String type, String tag) {

		Map<String, String> params = new HashMap<String, String>();

		//post_id	是	int	主播ID
		if (!TextUtils.isEmpty(post_id)) {
			params.put("post_id", post_id);
		}

		// type is optional and is dropped when empty, just like post_id.
		if (!TextUtils.isEmpty(type)) {
			params.put("type", type);
		}

		params.put("service", "Circle.Collection");

		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);

		/**使用2-0版本*/
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.0/", params, httpHeader);

		mHttpPublisher.sendRequest(method, tag);
	}

	/**
	 * 在推荐里面添加一条播放量
	 */
	public void addListenNumInHomePage(String post_id, String tag) {

		Map<String, String> params = new HashMap<String, String>();

		//post_id	是	int	主播ID
		if (!TextUtils.isEmpty(post_id)) {
			params.put("post_id", post_id);
		}

		params.put("service", "Circle.Listen");

		String sign = ZalvetroNetUtils.getSignParams(params);
		params.put("sign", sign);


		// The listen count uses the v2.3 path, while the single-post and collection requests above
		// use v2.0.
		HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.3/", params, httpHeader);

		mHttpPublisher.sendRequest(method, tag);
	}

}
