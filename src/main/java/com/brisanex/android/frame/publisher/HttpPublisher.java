/*
 * Sends GET, POST and file-upload requests through OkGo and turns each outcome into an EventBus
 * event posted under the caller's tag. init or initialize must run first, so the static
 * application context exists for the connectivity check. sendRequest derives a cache key from the
 * request and refuses a request whose "sign" parameter is already in flight, then routes to the
 * GET or POST builder. The shared success and error handlers remove the sign again and post either
 * the reply's data object or a JSON object carrying an error code and message. The instance is a
 * lazily created singleton, so its sign list and current cache key are shared by every caller.
 */
package com.brisanex.android.frame.publisher;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.brisanex.android.frame.utils.common.MD5Utils;
import com.brisanex.android.frame.utils.logger.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

@SuppressLint("NewApi")
public class HttpPublisher extends Publisher {

    //网络超时时间
    public static final int REQUEST_READ_TIME_OUT = 1000 * 10;
    //返回的状态码
    private static final String MESSAGE = "context";
    /**
     * STATUS ("code") and MESSAGE are the keys of the JSON object this class builds for failures,
     * while OK_STATUS and OFFLINE_STATEUS are compared with the server reply's "ret" field in
     * doSuccessResponse.
     */
    private static final String STATUS = "code";
    private static final String OK_STATUS = "200";
    private static final String OFFLINE_STATEUS = "406";
    /**
     * These are public so subscribers can tell the two failure kinds apart: NETWORK_ERROR means
     * offline without cache, and DATA_ERROR means OkGo reported an error or the request could not
     * be built.
     */
    public static final String NETWORK_ERROR = "network error";
    public static final String DATA_ERROR = "data error";
    /**
     * When "ret" is 406, the reply's "msg" is posted under this tag instead of the caller's tag,
     * so one subscriber can handle that case for every request.
     */
    public static final String BASE_OFFLINE_TAG = "base_offline_tag";
    private static String TAG = "ZalvetroOkHttpPubliser";
    /**
     * Created on the first getInstance call and shared afterwards by all callers.
     */
    private static HttpPublisher instance = null;
    /**
     * Holds the application context set by init or initialize; checkNetworkState dereferences it,
     * so one of those must run before any request is sent.
     */
    private static Context mContext;
    private String HttpTag = "ZalvetroHttpTag";
    /**
     * Holds the cache key of the latest request. Its initial value is also the fallback that
     * getHttpTagFromMD5 returns for an empty request, and getCacheTag reports both cases as null.
     */
    private String CacheTag = "ZalvetroCacheTag";

    //记录用户请求的sign参数
    private List<String> requestList = new ArrayList<>();

    public static HttpPublisher getInstance() {
        if (instance == null) {
            instance = new HttpPublisher();
        }
        return instance;
    }

    /**
     * Only stores the application context, which is enough for checkNetworkState; unlike init, it
     * leaves the OkGo timeouts unset.
     */
    public void initialize(final Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 在Application初始化网络请求资源
     * @param context
     */
    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold on to a short-lived Activity.
        mContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //读取超时
        builder.readTimeout(REQUEST_READ_TIME_OUT, TimeUnit.MILLISECONDS);
        //写入超时
        builder.writeTimeout(REQUEST_READ_TIME_OUT, TimeUnit.MILLISECONDS);
        //连接超时时间
        builder.connectTimeout(REQUEST_READ_TIME_OUT, TimeUnit.MILLISECONDS);
        //使用OkGo
        OkGo.init((Application) context.getApplicationContext());
        // OkGo is the client that actually sends requests; the cast above requires the application
        // context to be an Application. Read, write and connect timeouts are each set to 10 000
        // ms.
        OkGo.getInstance().setReadTimeOut(REQUEST_READ_TIME_OUT).setWriteTimeOut(REQUEST_READ_TIME_OUT).setConnectTimeout(REQUEST_READ_TIME_OUT);
    }

    /**
     * 如果需要清楚所有缓存,可调用该方法
     * @return
     */
    public static boolean clearCache() {
        // Returns false when the cache is already empty, when clearing fails, or when an exception
        // is thrown, because the catch keeps the initial value.
        boolean isClear = false;

        try {
            List<CacheEntity<Object>> all = CacheManager.INSTANCE.getAll();
            if (null != all && all.size() > 0) {
                isClear = CacheManager.INSTANCE.clear();
            }

            L.d("<< isClear: >>", "" + isClear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isClear;
    }

    /**
     * 删除掉指定key的 Http 缓存,或者动态管理拿到当前的缓存清楚
     * @param tag
     */
    public static void cleanCacheByTag(String tag) {
        // A null or empty tag is ignored and exceptions from the removal are swallowed; the tag is
        // an OkGo cache key, such as the value from getCacheTag.
        if (!TextUtils.isEmpty(tag)) {
            try {
                boolean isRemoveTag = CacheManager.INSTANCE.remove(tag);
                L.d("<< isRemoveTag: >>", "" + isRemoveTag);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取中间者当前的CacheTag 主要用于上层调用者对Http缓存的管理
     * @return
     */
    public String getCacheTag() {
        // Returns null until a request has set a key, and also when the latest request produced
        // the fallback key, so callers never receive the placeholder.
        if (!TextUtils.isEmpty(CacheTag) && !"ZalvetroCacheTag".equals(CacheTag)) {
            return CacheTag;
        } else {
            return null;
        }
    }

    /**
     * 以提示框的形式显示所有缓存
     *
     * @param context the screen to show it in: a dialog needs an activity's window, which the
     *                application context held here has not
     */
    public void getAllCache(Context context) {
        List<CacheEntity<Object>> all = CacheManager.INSTANCE.getAll();
        StringBuilder builder = new StringBuilder();
        builder.append("共" + all.size() + "条缓存：").append("\n\n");
        // Each entry is shown through its toString, numbered from 1.
        for (int i = 0; i < all.size(); i++) {
            CacheEntity<Object> cacheEntity = all.get(i);
            builder.append("第" + (i + 1) + "条缓存：").append("\n");
            builder.append(cacheEntity).append("\n\n");
        }
        new AlertDialog.Builder(context).setTitle("所有缓存显示")
                .setMessage(builder.toString()).show();
    }

    /**
     * 得到OkGo框架对外提供的对象
     *
     * @return
     */
    public OkGo getOkGo() {
        // This is the same global instance configured in init.
        return OkGo.getInstance();
    }


    /**
     * 检测网络状态
     */
    private boolean checkNetworkState() {
        // The device counts as online only when there is an active network that reports itself
        // connected and in the CONNECTED state; a missing ConnectivityManager counts as offline.
        boolean flag = false;
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnected()) {
                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    public void sendRequest(HttpMethod okHttpMethod, String tag) {
        // A null request, a sign already in flight, or a way other than GET or POST sends nothing
        // and posts no event.
        if (null != okHttpMethod && userCanRequestData(okHttpMethod)) {
            this.HttpTag = tag;
            // The key must be stored before dispatch, because the request builders read
            // this.CacheTag as their cacheKey.
            this.CacheTag = getHttpTagFromMD5(okHttpMethod);
            if (HttpMethodWay.GET.equals(okHttpMethod.getWay())) {
                useGet(okHttpMethod, tag);
            } else if (HttpMethodWay.POST.equals(okHttpMethod.getWay())) {
                usePost(okHttpMethod, tag);
            }
        }
    }

    /**
     * Skips the duplicate-sign check and forces a cache lifetime of 0 before uploading.
     */
    public void sendFileRequest(HttpMethod okHttpMethod, String tag) {
        if (null != okHttpMethod) {
            this.HttpTag = tag;
            this.CacheTag = getHttpTagFromMD5(okHttpMethod);
            okHttpMethod.setCacheTimeLive(0);
            postFile(okHttpMethod, tag);
        }
    }


    /**
     * 获取OkHttp 缓存使用的Tag
     *
     * @param okHttpMethod
     * @return
     */
    public String getHttpTagFromMD5(HttpMethod okHttpMethod) {
        // Concatenates the URL, the headers' toString and the params' toString, skipping nulls,
        // and passes the result to MD5Utils.MD5; for example, a URL with null headers and params
        // uses the URL string alone. The string stays empty only when all three are null.
        String strTag = "";
        String httpUrl = okHttpMethod.getUrl();
        if (null != httpUrl) {
            strTag += httpUrl;
        }
        if (null != okHttpMethod.getHttpHeaders()) {
            strTag += okHttpMethod.getHttpHeaders().toString();
        }

        if (null != okHttpMethod.getHttpParams()) {
            strTag += okHttpMethod.getHttpParams().toString();
        }
        String strMd5;
        if (!TextUtils.isEmpty(strTag)) {
            L.d("----->cTag", strTag);
            L.d("MD5------>", MD5Utils.MD5(strTag));
            strMd5 = MD5Utils.MD5(strTag);
        } else {
            // This is the same value as the field's initial CacheTag, which getCacheTag treats as
            // meaning no key.
            strMd5 = "ZalvetroCacheTag";
        }
        return strMd5;
    }

    /**
     * 使用get方式请求
     *
     * @param okHttpMethod
     * @param tag
     */
    public void useGet(HttpMethod okHttpMethod, String tag) {
        //保存用户请求数据的sign
        if (null != okHttpMethod.getParam()) {
            requestList.add(okHttpMethod.getParam().get("sign"));
        }
        // With caching enabled the request goes ahead even offline, so cached data can answer.
        if (!checkNetworkState() && !okHttpMethod.isSetCache()) {
            // The sign recorded above has to be removed here; otherwise no response would ever
            // arrive to remove it, and every identical request would be refused as a duplicate.
            deleteUserRequestStr(okHttpMethod);
            JSONObject httpMethodContent = new JSONObject();
            httpMethodContent.put(STATUS, NETWORK_ERROR);
            httpMethodContent.put(MESSAGE, "网络错误");
            okHttpMethod.put(httpMethodContent);
            // Posted synchronously on the caller's tag with code NETWORK_ERROR, and no OkGo call
            // is made.
            getEventBus().post(okHttpMethod, tag);
        } else {
            if (!okHttpMethod.isSetCache()) {
                useGetNoCache(okHttpMethod, tag);
            } else {
                if (okHttpMethod.isSetCache()) {
                    useGetHasCache(okHttpMethod, tag);
                }
            }
        }
    }

    /**
     * 使用post方式请求
     *
     * @param okHttpMethod
     * @param tag
     */
    public void usePost(HttpMethod okHttpMethod, String tag) {
        //保存用户请求数据的sign
        if (null != okHttpMethod.getParam()) {
            requestList.add(okHttpMethod.getParam().get("sign"));
        }
        // POST follows the same flow as useGet, including recording the sign and the offline
        // reply.
        if (!checkNetworkState() && !okHttpMethod.isSetCache()) {
            deleteUserRequestStr(okHttpMethod);
            JSONObject httpMethodContent = new JSONObject();
            httpMethodContent.put(STATUS, NETWORK_ERROR);
            httpMethodContent.put(MESSAGE, "网络错误");
            okHttpMethod.put(httpMethodContent);
            getEventBus().post(okHttpMethod, tag);
        } else {
            if (!okHttpMethod.isSetCache()) {
                usePostNoCache(okHttpMethod, tag);
            } else {
                usePostHasCache(okHttpMethod, tag);
            }
        }
    }

    /**
     * 使用的是GET方式请求，没有缓存的请求任务
     *
     * @param okHttpMethod
     * @param tag
     */
    private void useGetNoCache(HttpMethod okHttpMethod, String tag) {
        // A lifetime of 0 goes through the shared builder, so cacheTime becomes 0 ms.
        okHttpMethod.setCacheTimeLive(0);
        useGetHasCache(okHttpMethod, tag);
    }

    /**
     * 使用的是GET方式请求，允许有缓存的请求任务
     *
     * @param okHttpMethod
     * @param tag
     */
    private void useGetHasCache(final HttpMethod okHttpMethod, final String tag) {
        if (okHttpMethod.isSetCache()) {
            okHttpMethod.setCacheTimeLive(okHttpMethod.getCacheTimeLive());
        }
        // cacheTime converts seconds to milliseconds: 60 becomes 60000. IF_NONE_CACHE_REQUEST
        // serves a stored entry if one exists and otherwise hits the network. Exceptions while
        // building the request are reported through doErrorResponse.
        try {
            // cacheKey reads the shared field at build time, so it holds the key sendRequest set
            // just before this call.
            OkGo.get(okHttpMethod.getUrl())
                    .headers(okHttpMethod.getHttpHeaders())
                    .params(okHttpMethod.getHttpParams())
                    .cacheKey(this.CacheTag)
                    .connTimeOut(REQUEST_READ_TIME_OUT)
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheTime(okHttpMethod.getCacheTimeLive() * 1000).execute(new StringCallback() {
                // A cache hit arrives without a Response, so null is passed on.
                @Override
                public void onCacheSuccess(String s, Call call) {
                    //此时返回的是缓存的数据,通过一个参数已做加以区分
                    doSuccessResponse(okHttpMethod, s, call, null, tag);
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    doSuccessResponse(okHttpMethod, s, call, response, tag);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    doErrorResponse(okHttpMethod, call, response, e, tag);
                }
            });
        } catch (Exception e) {
            doErrorResponse(okHttpMethod, null, null, e, tag);
        }
    }

    /**
     * 使用post方式请求,无缓存
     *
     * @param okHttpMethod
     * @param tag
     */
    private void usePostNoCache(HttpMethod okHttpMethod, String tag) {
        // Same as useGetNoCache, but for POST: lifetime 0, then the shared POST builder.
        okHttpMethod.setCacheTimeLive(0);
        usePostHasCache(okHttpMethod, tag);
    }

    /**
     * 使用post方式请求，带缓存
     *
     * @param okHttpMethod
     * @param tag
     */
    private void usePostHasCache(final HttpMethod okHttpMethod, final String tag) {
        if (okHttpMethod.isSetCache()) {
            okHttpMethod.setCacheTimeLive(okHttpMethod.getCacheTimeLive());
        }
        try {
            // Builds the POST with the same headers, params, cache key, timeout and cache mode as
            // the GET path.
            OkGo.post(okHttpMethod.getUrl())
                    .headers(okHttpMethod.getHttpHeaders())
                    .params(okHttpMethod.getHttpParams())
                    .cacheKey(this.CacheTag)
                    .connTimeOut(REQUEST_READ_TIME_OUT)
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheTime(okHttpMethod.getCacheTimeLive() * 1000).execute(new StringCallback() {

                @Override
                public void onCacheSuccess(String s, Call call) {
                    //此时返回的是缓存的数据,通过一个参数加以注明以区分
                    doSuccessResponse(okHttpMethod, s, call, null, tag);
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    doSuccessResponse(okHttpMethod, s, call, response, tag);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    doErrorResponse(okHttpMethod, call, response, e, tag);
                }
            });
        } catch (Exception e) {
            doErrorResponse(okHttpMethod, null, null, e, tag);
        }
    }

    private void postFile(final HttpMethod okHttpMethod, final String tag) {
        // Unlike useGet, this branch does not call deleteUserRequestStr, because sendFileRequest
        // records no sign.
        if (!checkNetworkState() && !okHttpMethod.isSetCache()) {
            JSONObject httpMethodContent = new JSONObject();
            httpMethodContent.put(STATUS, NETWORK_ERROR);
            httpMethodContent.put(MESSAGE, "网络错误");
            okHttpMethod.put(httpMethodContent);
            getEventBus().post(okHttpMethod, tag);
        } else {
            try {
                // Every file from getFileList is sent under the form field name "file"; no
                // connTimeOut is set here, so the global timeout from init applies.
                OkGo.post(okHttpMethod.getUrl())
                        .headers(okHttpMethod.getHttpHeaders())
                        .params(okHttpMethod.getHttpParams())
                        .addFileParams("file", okHttpMethod.getFileList())
                        .cacheKey(this.CacheTag)
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheTime(okHttpMethod.getCacheTimeLive() * 1000).execute(new StringCallback() {

                    @Override
                    public void upProgress(long currendSize, long total, float progress, long speed) {
                        super.upProgress(currendSize, total, progress, speed);
                        //文件上传进度情况开发者可自行扩展
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        doSuccessResponse(okHttpMethod, s, call, response, tag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        doErrorResponse(okHttpMethod, call, response, e, tag);
                    }
                });
            } catch (Exception e) {
                doErrorResponse(okHttpMethod, null, null, e, tag);
            }

        }
    }

    /**
     * 处理成功之后的响应结果
     * @param okHttpMethod
     * @param response
     * @param call
     * @param httpResponse
     * @param tag
     */
    private void doSuccessResponse(HttpMethod okHttpMethod, String response, Call call, Response httpResponse, String tag) {
        // The sign is removed first, so an identical request is allowed again even if parsing
        // below fails.
        if (deleteUserRequestStr(okHttpMethod)) {
            L.e("请求成功 === 删除用户请求sign成功");
        } else {
            L.e("请求成功 === 删除用户请求sign失败");
        }
        String dataStrPrams = JSON.toJSONString(okHttpMethod.getHttpParams());
        String dataStrHeader = JSON.toJSONString(okHttpMethod.getHttpHeaders());
        if (!TextUtils.isEmpty(dataStrPrams)) {
            L.json(dataStrPrams);
        }
        if (!TextUtils.isEmpty(dataStrHeader)) {
            L.json(dataStrHeader);
        }
        L.json(response);

        try {
            // The reply must be a JSON object whose "ret" field is the status; a body that does
            // not parse, or a null body, throws, the catch swallows it, and no event is posted.
            JSONObject reply = JSONObject.parseObject(response);
            String code = reply.getString("ret");
            String msg = reply.getString("msg");
            //请求成功
            if (OK_STATUS.equals(code)) {
                // The value returned by put, given the reply's "data" object, is posted on the
                // caller's tag; a "ret" other than 200 or 406 posts nothing at all.
                getEventBus().post(okHttpMethod.put(reply.getJSONObject("data")), tag);
            } else if (OFFLINE_STATEUS.equals(code)) { //此处统一做错误处理
                // Only the message string is posted, under BASE_OFFLINE_TAG rather than the
                // caller's tag.
                getEventBus().post(msg, BASE_OFFLINE_TAG);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 处理响应失败
     * @param okHttpMethod
     * @param call
     * @param response
     * @param e
     * @param tag
     */
    private void doErrorResponse(HttpMethod okHttpMethod, Call call, Response response, Exception e, String tag) {
        // Frees the sign so the same request can be sent again.
        if (deleteUserRequestStr(okHttpMethod)) {
            L.e("请求成功 === 删除用户请求sign成功");
        } else {
            L.e("请求成功 === 删除用户请求sign失败");
        }
        //网络错误，获取不到具体的错误type，具体参考OKgo指定错误信息
        L.e(TAG, okHttpMethod.toJSONString() + e);
        // Subscribers receive every failure on the caller's tag as code DATA_ERROR with a fixed
        // message, whatever the OkGo exception was.
        JSONObject httpMethodContent = new JSONObject();
        httpMethodContent.put(STATUS, DATA_ERROR);
        httpMethodContent.put(MESSAGE, "数据请求失败!");
        okHttpMethod.put(httpMethodContent);
        getEventBus().post(okHttpMethod, tag);
    }

    /**
     * 判断向服务端请求数据，用户是否能重复点击
     *
     * @param okHttpMethod
     * @return
     */
    private boolean userCanRequestData(HttpMethod okHttpMethod) {
        // Example: with "abc" in flight, a request whose sign is "abc" gets false; a request with
        // no params, or with a null or empty sign, gets true.
        boolean isCan = true;
        if (null == requestList || null == okHttpMethod) {
            return isCan;
        }
        Map<String, String> param = okHttpMethod.getParam();
        if (null == param) {
            return isCan;
        }
        String userSign = param.get("sign");
        String requestSign;
        for (Iterator<String> iterator = requestList.iterator(); iterator.hasNext(); ) {
            requestSign = iterator.next();
            if (!TextUtils.isEmpty(userSign) && userSign.equals(requestSign)) {
                isCan = false;
                break;
            }
        }
        return isCan;
    }

    /**
     * 删除用户sign参数
     * @param okHttpMethod
     * @return
     */
    private boolean deleteUserRequestStr(HttpMethod okHttpMethod) {
        boolean isDeleteSuccess = false;
        if (null == requestList || null == okHttpMethod) {
            return isDeleteSuccess;
        }
        Map<String, String> param = okHttpMethod.getParam();
        if (null == param) {
            return isDeleteSuccess;
        }
        String userSign = param.get("sign");
        if (!TextUtils.isEmpty(userSign)) {
            // List.remove drops only the first matching entry and returns whether one was found; a
            // null or empty sign removes nothing and returns false.
            isDeleteSuccess = requestList.remove(userSign);
        }
        return isDeleteSuccess;
    }

    /**
     * 清除掉用户已经请求成功或者失败的Sign参数
     */
    public void clearUserRequesetData() {
        // Resets the duplicate guard, so every sign is allowed again, even for requests that are
        // still in flight.
        if (null != requestList) {
            requestList.clear();
        }
    }
}
