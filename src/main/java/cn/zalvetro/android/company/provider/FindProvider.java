/*
 * Builds and sends signed requests for dynamic feeds, category courses, keyword search, search
 * history, and unliking posts or users. Each request method builds a fresh parameter map, leaves
 * out any optional argument that is null or empty, adds the service name, computes a sign over the
 * map as it stands, appends it, and hands an HttpMethod to the shared publisher. initialize must
 * run before any request method, because it supplies both the static publisher and the header map
 * that every request here carries.
 */
package cn.zalvetro.android.company.provider;

import android.text.TextUtils;

import cn.zalvetro.android.company.utils.ZalvetroNetUtils;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.request.common.FrameConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName:FindProvider
 */
public class FindProvider {

    /**
     * Created lazily: the first getInstance call builds it, and every later call returns that same
     * object.
     */
    private static FindProvider instance;
    /**
     * Static, so one publisher serves every caller; until initialize runs it is null, and any
     * request method then throws NullPointerException at sendRequest.
     */
    private static HttpPublisher mHttpPublisher;
    /**
     * Captured once in initialize; getHeaderParams returns a new map on each call, so a later
     * login reaches these requests only after initialize is called again.
     */
    private Map<String, String> httpHeader;

    private FindProvider() {
    }

    public static FindProvider getInstance() {
        if (instance == null) {
            instance = new FindProvider();
        }
        return instance;
    }

    public FindProvider initialize(HttpPublisher publisher) {
        mHttpPublisher = publisher;

        //初始化请求头
        ZalvetroHeaderParams.getInstance();
        // This may be null when no user info exists at this moment; the null is stored and then
        // passed to every HttpMethod built below.
        httpHeader = ZalvetroHeaderParams.getHeaderParams();

        return this;
    }

    /**
     * 获取分类下的动态
     * @param maintype_id 主类型id
     */
    public void getUserDynamicCommentList( String maintype_id, String tag) {
        Map<String, String> params = new HashMap<>();

        // TextUtils.isEmpty treats null and "" alike, so either value leaves maintype_id out of
        // the request instead of sending an empty value.
        if (!TextUtils.isEmpty(maintype_id)) {
            params.put("maintype_id", maintype_id);
        }

        params.put("service", "Circle.GetDynamicIndex");
        // The sign is computed from the entries present now, including service, so every other put
        // must come before it; a parameter added after this point would be sent but would not be
        // part of what was signed.
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // This calls the same service as getFindRecommendDynamicList, but under the /v1.1/ path,
        // and it passes the caller's tag to sendRequest unchanged.
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v1.1/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }



    /**
     * 获取分类下的课程
     * @param last_id 课程id
     * @param page_size 课程个数
     * @param maintype_id 课程主类型id
     */
    public void getColumnCourseList(String last_id, String page_size, String maintype_id) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }

        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        if (!TextUtils.isEmpty(maintype_id)) {
            params.put("maintype_id", maintype_id);
        }

        params.put("service", "Circle.GetCourseList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Unlike the dynamic-feed methods, this uses the bare service base with no version segment
        // and a fixed tag, so the caller cannot choose the tag.
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "get_column_course_list_tag");
    }




    /*---------------------------------查找相关接口-------------------------------------*/

    /**
     * 获取用户搜索历史
     * */
    public void getSearchKeyWords()
    {
        // There are no arguments, so the map holds only service and sign, and the only
        // user-specific values sent are those in the header map.
        Map<String, String> params = new HashMap<>();

        params.put("service", "Course.GetCourseSearchLastKeyword");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "get_course_search_last_key_tag");
    }

    /**
     * 删除用户搜索历史
     * */
    public void deleteSearchKeyWords()
    {
        Map<String, String> params = new HashMap<>();

        params.put("service", "Course.DelCourseSearchKeyword");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "delete_course_search_last_key_tag");
    }

    /**
     * 获取根据关键字获取课程
     * */
    public void getSearchCourseList(String keyword, String page, String num)
    {
        Map<String, String> params = new HashMap<>();

        // An empty keyword is dropped rather than sent; for example getSearchCourseList("", "1",
        // "20") sends only page, num, service and sign.
        if (!TextUtils.isEmpty(keyword))
        {
            params.put("keyword", keyword);
        }

        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }

        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }

        params.put("service", "Course.GetCourseSearchResult");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "get_search_course_list_tag");
    }

    /**
     * 取消动态点赞
     * @param post_id 动态id
     */
    public void deleteLikeWithDynamic( String post_id,  String tag) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(post_id)) {
            params.put("post_id", post_id);
        }

        params.put("service", "Circle.UnlikeCircle");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Sent under the /v1.5/ path, with the caller's tag passed through.
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v1.5/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }


    /**
     * 综合搜索
     */
    public void getComplexSearchResult(String type, String keyword, String last_id, String page_size, String depth, String tag) {
        Map<String, String> params = new HashMap<>();

        // Each of the five optional fields is checked on its own; for example type "1", keyword
        // "abc" and the rest null produce a map of type, keyword, service and sign, sent to the
        // /v2.0/ path.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }

        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        if (!TextUtils.isEmpty(depth)) {
            params.put("depth", depth);
        }

        params.put("service", "Course.Search");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.0/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }

    /**
     * Calls the same Circle.GetDynamicIndex service as getUserDynamicCommentList, but under
     * /v2.3/, paged by page_size and last_id instead of filtered by maintype_id.
     */
    public void getFindRecommendDynamicList( String page_size, String last_id,  String tag) {
        Map<String, String> params = new HashMap<>();

        if(!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }

        params.put("service", "Circle.GetDynamicIndex");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.3/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }



    /**
     * 取消收藏用户
     * @param user_id 用户id
     */
    public void deleteLikeInRecommendUser( String user_id, String tag) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }

        params.put("service", "User.UnlikeUser");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Uses the /v2.3/ path, as the recommended dynamic list does.
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v2.3/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }

}
