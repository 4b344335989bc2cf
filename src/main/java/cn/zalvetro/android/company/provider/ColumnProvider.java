/*
 * Builds and sends the app's signed course requests through one shared HttpPublisher.
 * getInstance() returns a lazily created single object, and initialize() must be called on it
 * before any request method. The publisher and header map are stored only there, so without it
 * sendRequest runs on a null publisher. Every request method follows the same steps: put each
 * non-empty argument into a fresh map, add the service name, compute a sign from that map, store
 * it under "sign", and send an HttpMethod with a tag string. Results come back through the
 * publisher, matched by that tag, not as return values.
 */
package cn.zalvetro.android.company.provider;

import android.text.TextUtils;

import cn.zalvetro.android.company.utils.ZalvetroNetUtils;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.request.common.FrameConstant;

import java.util.HashMap;
import java.util.Map;

public class ColumnProvider {
    private static ColumnProvider instance;
    /**
     * Static, so the publisher set by initialize() is shared by every use of the class.
     */
    private static HttpPublisher mHttpPublisher;

    /**
     * Header map captured once in initialize() and passed unchanged to every request.
     */
    private Map<String, String> httpHeader;

    private ColumnProvider() { }

    public static ColumnProvider getInstance() {
        // Created on the first call and reused afterwards.
        if(instance == null) {
            instance = new ColumnProvider();
        }
        return instance;
    }

    /**
     * Returns this so that getInstance().initialize(publisher) can be chained. Calling it again
     * replaces the publisher and re-reads the headers.
     */
    public ColumnProvider initialize(HttpPublisher httpPublisher) {
        mHttpPublisher = httpPublisher;

        ZalvetroHeaderParams.getInstance();
        httpHeader = ZalvetroHeaderParams.getHeaderParams();
        return this;
    }

    /** 获取课程信息 */
    public void getCourseInfo(String course_id) {
        Map<String, String> params = new HashMap<>();

        // TextUtils.isEmpty is true for both null and "", so such an argument is left out of the
        // request instead of being sent empty.
        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }

        params.put("service", "Course.GetCourseInfo");
        // The sign is computed after service is added but before sign itself is, so it covers
        // every other parameter. A parameter put into the map after this line would be left out of
        // the sign.
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        // The tag lets whoever receives the response tell which request it answers.
        mHttpPublisher.sendRequest(method, "get_column_detail_info_tag");
    }

    /** 获取课程评论列表 */
    public void getCourseCommentList(String course_id, String last_id, String page_num) {
        // Example: ("12", "", "2") sends course_id=12, page_num=2 and
        // service=Course.GetCourseComment plus the sign; last_id is dropped because it is empty.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        if (!TextUtils.isEmpty(page_num)) {
            params.put("page_num", page_num);
        }

        params.put("service", "Course.GetCourseComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_column_course_comment_tag");
    }

    /** 研修/专栏 添加课程评论 */
    public void addCourseComment(String course_id, String star, String content) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }
        if (!TextUtils.isEmpty(star)) {
            params.put("star", star);
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }

        params.put("service", "Course.AddCourseComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "add_column_course_comment_tag");
    }

    /** 研修/专栏 点赞课程评论 */
    public void likeCourseComment(String comment_id) {
        // With a null or empty comment_id, only service and sign are sent.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(comment_id)) {
            params.put("comment_id", comment_id);
        }

        params.put("service", "Course.LikeCourseComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "like_course_comment_tag");
    }

    /** 研修/专栏 添加加入待听课程 */
    public void addCourseToWish(String course_id) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }

        params.put("service", "Course.AddCourseToWish");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "add_course_to_wish_tag");
    }

    /** 获取课程目录 */
    public void getColumnCourseMenu(String course_id, String tag) {
        // Unlike the other methods, this one takes its response tag from the caller, so several
        // menu loads can be told apart.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }

        params.put("service", "Course.GetCourseMenu");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /** 获取学习信息 */
    public void getColumnStudyContent(String section_id, String course_id, String add) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(section_id)) {
            params.put("section_id", section_id);
        }
        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }
        if (!TextUtils.isEmpty(add)) {
            params.put("add", add);
        }

        params.put("service", "Course.Study");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Only this request goes to the "/v1.1/" path appended to the current service address; all
        // the others use the address as is.
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v1.1/", params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_course_study_content_tag");
    }

    /** 课程 课时添加收藏 */
    public void addColumnToCollection(String section_id, String version) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(section_id)) {
            params.put("section_id", section_id);
        }
        if (!TextUtils.isEmpty(version)) {
            params.put("version", version);
        }

        params.put("service", "Course.AddCollection");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "add_course_to_collection_tag");
    }

    /** 课程 收藏删除 */
    public void delColumnInCollection(String collection_id) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(collection_id)) {
            params.put("collection_id", collection_id);
        }

        params.put("service", "Course.DelCollection");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "delete_course_in_collection_tag");
    }

    /** 课程课时添加笔记 */
    public void addNoteInSection(String section_id, String version, String ispublic, String content) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(section_id)) {
            params.put("section_id", section_id);
        }
        if (!TextUtils.isEmpty(version)) {
            params.put("version", version);
        }
        if (!TextUtils.isEmpty(ispublic)) {
            params.put("ispublic", ispublic);
        }
        // An empty note content is not sent at all, so the server receives no content parameter
        // rather than an empty one.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }

        params.put("service", "Course.AddSectionNotes");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "add_column_section_note_tag");
    }

    /** 创建课程支付订单 */
    public void createColumnCourseOrder(String course_id) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }

        // Service Pay.BuyCourse is used for the order, while the coin payment below uses
        // Course.BuyCourse, so the two names must not be swapped.
        params.put("service", "Pay.BuyCourse");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "create_column_course_order_tag");
    }


    /**** 课程支付 ****/
    /** 挑战币支付 课程 */
    public void useCoinPayForColumnCourse(String course_id) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(course_id)) {
            params.put("course_id", course_id);
        }

        // Same parameters as createColumnCourseOrder, told apart only by the service name and the
        // response tag.
        params.put("service", "Course.BuyCourse");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "use_coin_pay_for_column_course_tag");
    }


}
