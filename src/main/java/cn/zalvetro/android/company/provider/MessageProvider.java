/*
 * Sends signed requests for user notices: paged listing, deleting or reading one notice, marking
 * all as read, and a second listing call. Each method puts only the non-empty arguments, adds the
 * service name, signs the map as it stands, appends the sign, and sends through the static
 * publisher with the header map captured in initialize, so initialize must be called first. Every
 * tag here is fixed, so callers cannot choose one.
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
 * ClassName:MessageProvider
 */
public class MessageProvider {

    private static MessageProvider instance;
    /**
     * Static and shared; it is null until initialize runs, and any request made before then throws
     * NullPointerException at sendRequest.
     */
    private static HttpPublisher mHttpPublisher;
    /**
     * A snapshot taken in initialize; it is null if there was no user info then, and it is not
     * refreshed afterwards.
     */
    private Map<String, String> httpHeader;

    private MessageProvider() {

    }

    public static MessageProvider getInstance() {
        if (instance == null) {
            instance = new MessageProvider();
        }
        return instance;
    }

    public MessageProvider initialize(HttpPublisher publisher) {
        mHttpPublisher = publisher;

        //初始化请求头
        ZalvetroHeaderParams.getInstance();
        httpHeader = ZalvetroHeaderParams.getHeaderParams();

        return this;
    }

    /**
     * 获取用户通知
     */
    public void getUserNotice( String last_id, String page_size) {
        Map<String, String> params = new HashMap<>();

        // last_id and page_size are checked separately; for example ("", "10") sends page_size,
        // service and sign, with no last_id.
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }

        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        params.put("service", "Notice.GetNotice");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "get_user_notice_tag");
    }


    /**
     * 删除用户通知
     * @param notice_id 通知id
     */
    public void deleteUserNotice( String notice_id) {
        Map<String, String> params = new HashMap<>();

        // A null or empty notice_id is dropped, so the request goes out without notice_id instead
        // of failing here.
        if (!TextUtils.isEmpty(notice_id)) {
            params.put("notice_id", notice_id);
        }

        params.put("service", "Notice.DelNotice");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "delete_user_notice_tag");
    }


    /**
     * 阅读用户消息
     * @param notice_id 通知id
     */
    public void readUserNotice( String notice_id) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(notice_id)) {
            params.put("notice_id", notice_id);
        }

        params.put("service", "Notice.ReadNotice");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "read_user_notice_tag");
    }

    /**
     * 将全部通知标记为已读
     */
    public void clearAllMessage() {
        Map<String, String> params = new HashMap<>();

        // Only service and sign go into the map; any user values come from the header map.
        params.put("service", "Notice.AllNoticeRead");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "clear_all_message_num_tag");
    }


    /**
     * 获取用户通知未读数量
     */
    public void getUserNoticeUnReadCount(String last_id, String page_size) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }

        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        // The service and the tag are the same as in getUserNotice, and only the /v1.1/ path
        // differs, so the tag alone does not tell the two calls apart.
        params.put("service", "Notice.GetNotice");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v1.1/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "get_user_notice_tag");
    }

}
