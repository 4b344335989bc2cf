/*
 * Sends two signed requests, a recommended-user list and a latest-version lookup, each with an
 * optional type that is left out when null or empty. Both pass the caller's tag and the header map
 * captured in initialize, which must run first so that the static publisher is set.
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
 * ClassName:MainProvider
 */
public class MainProvider {

    private static MainProvider instance;
    private static HttpPublisher mHttpPublisher;

    /**
     * Captured once in initialize; it is null if there was no user info at that moment.
     */
    private Map<String, String> httpHeader;

    private MainProvider() {
    }

    public static MainProvider getInstance() {
        if (instance == null) {
            instance = new MainProvider();
        }
        return instance;
    }

    public MainProvider initialize(HttpPublisher publisher) {
        mHttpPublisher = publisher;

        //初始化请求头
        ZalvetroHeaderParams.getInstance();
        httpHeader = ZalvetroHeaderParams.getHeaderParams();

        return this;
    }

    /**
     * 获取推荐用户列表
     * @param type 推荐类型
     */
    public void getRecommendUserList( String type,  String tag) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        params.put("service", "User.Recommend");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // The recommendation request uses the /v1.5/ path, while the version lookup below uses the
        // bare service base.
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE + "/v1.5/", params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }

    /**
     * 获取app的最新版本号
     * @param type 手机的类型
     */
    public void getAppVersionNet( String type, String tag) {

        Map<String, String> params = new HashMap<>();

        // For example, getAppVersionNet(null, tag) sends only service and sign.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        params.put("service", "Tools.GetVersion");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, tag);
    }
}
