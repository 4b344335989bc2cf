/*
 * Builds and sends signed server requests for a user's profile, password, phone, avatar, follows,
 * collections, notes, posts, comments and media uploads. Each request method fills a fresh HashMap
 * with its arguments and a service name, asks ZalvetroNetUtils.getSignParams for a signature over
 * that map, and stores the result under "sign". It then wraps the map and the shared header map in
 * an HttpMethod aimed at FrameConstant.CURRENT_SERVICE, sometimes with a path suffix, and hands it
 * to the shared HttpPublisher with a tag. The one instance comes from getInstance, and initialize
 * must run before any request method, because it sets the publisher and headers that every request
 * uses. Upload methods attach files to the HttpMethod and send them through sendFileRequest
 * instead of sendRequest.
 */
package cn.zalvetro.android.company.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.zalvetro.android.company.utils.ZalvetroNetUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.request.common.FrameConstant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one lazily created instance with a private constructor, so getInstance is the only way
 * callers can obtain it.
 */
public class MineProvider {
    /**
     * Static, so the publisher set through initialize is shared by every request method. It stays
     * null until initialize runs, and any request made before then throws a NullPointerException
     * at sendRequest or sendFileRequest.
     */
    private static HttpPublisher mHttpPublisher;

    /**
     * Header map attached to every HttpMethod built here. initialize sets it, and each request is
     * given the same map reference.
     */
    private Map<String,String> httpHeader;

    private static MineProvider instance;

    private MineProvider(){

    }

    /**
     * Creates the instance on the first call and returns that same object on later calls. The
     * returned instance has no publisher or headers until initialize is called on it.
     */
    public static MineProvider getInstance(){
        if (instance==null){
            instance=new MineProvider();
        }
        return  instance;
    }

    /**
     * Stores the publisher and reads the header map, then returns this, so a caller can chain
     * getInstance().initialize(publisher) straight into a request. Calling it again replaces both
     * values for all later requests.
     */
    public MineProvider initialize(HttpPublisher httpPublisher){
        mHttpPublisher=httpPublisher;

        // The ZalvetroHeaderParams instance is obtained before its static header map is read. The
        // map returned by getHeaderParams is kept as it is.
        ZalvetroHeaderParams.getInstance();
        httpHeader=ZalvetroHeaderParams.getHeaderParams();

        return  this;

    }

    /**
     * 修改用户信息
     * @param nickname
     * @param sex
     * @param user_sign
     */
    public  void modifyUserInfo(String nickname,String sex, String user_sign,String target, String tag){
        Map<String,String> params=new HashMap<>();

        // An empty nickname, sex or target is left out of the request entirely. user_sign is
        // always present and is sent as an empty string when empty. For example, nickname "Ann"
        // with every other argument empty yields nickname, user_sign "", service and sign.
        if (!TextUtils.isEmpty(nickname)){
            params.put("nickname",nickname);
        }
        if (!TextUtils.isEmpty(sex)){
            params.put("sex",sex);
        }
        if (!TextUtils.isEmpty(user_sign)){
            params.put("user_sign",user_sign);
        }else{
            params.put("user_sign","");
        }
        if (!TextUtils.isEmpty(target)){
            params.put("target",target);
        }
        // service is put before signing, so the signature covers it. sign is added only after
        // getSignParams returns, so it is never part of its own input; every method here keeps
        // this order.
        params.put("service", "User.UpdateUserInfo");
        String sign=ZalvetroNetUtils.getSignParams(params);
        params.put("sign",sign);

        HttpMethod method=new HttpMethod(FrameConstant.CURRENT_SERVICE, params,httpHeader);
        // The caller supplies the tag, so replies to different profile edits can be matched to
        // their own tag.
        mHttpPublisher.sendRequest(method,tag);

    }

    /**
     * 用户修改密码
     * @param oldpassword
     * @param newpassword
     */
    public void modifyUserPwd(String oldpassword,String newpassword){
        // Neither password is tested with TextUtils.isEmpty, unlike the optional fields elsewhere.
        // A null or empty value therefore goes into the signed map as it is.
        Map<String,String> params=new HashMap<>();

        params.put("oldpassword",oldpassword);
        params.put("newpassword",newpassword);
        params.put("service","User.ChangePassword");

        String sign=ZalvetroNetUtils.getSignParams(params);
        params.put("sign",sign);

        HttpMethod method=new HttpMethod(FrameConstant.CURRENT_SERVICE,params,httpHeader);
        // A fixed tag is used, so every password change reports back under the same string.
        mHttpPublisher.sendRequest(method,"modify_user_pwd_tag");
    }

    /**
     * 用户修改手机号码
     * @param tel
     * @param code
     */
    public void modifyUserPhone(String tel,String code){
        Map<String,String> params=new HashMap<>();

        // tel and code are put unchecked, so both keys are always present in the signed map, even
        // when empty.
        params.put("tel",tel);
        params.put("code",code);
        params.put("service","User.ResetTel");

        String sign=ZalvetroNetUtils.getSignParams(params);
        params.put("sign",sign);

        HttpMethod method=new HttpMethod(FrameConstant.CURRENT_SERVICE,params,httpHeader);
        mHttpPublisher.sendRequest(method,"modify_user_phone_tag");
    }

    /**
     * 更换原头像
     */
    @Deprecated
    public void modifyUserHeader(String img64,String ext){

        // Sends the image as the text field img64 among the signed parameters, so the image
        // content is part of the signature input. modifyHeader instead sends the image as an
        // attached file.
        Map<String, String> params = new HashMap<>();
        params.put("img64",img64);
        params.put("ext",ext);

        params.put("service", "User.UploadHeadImg");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Both avatar methods use CURRENT_SERVICE with "/v1.1/" appended, not the plain base that
        // most calls here use.
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE+"/v1.1/", params, httpHeader);
        mHttpPublisher.sendRequest(method, "modify_user_header_tag");
    }

    /**
     * 更换原头像
     */
    public void modifyHeader(Context context,Bitmap bitmap,String ext){

        // Only ext and service are signed. The image travels as a file attached after signing, so
        // its bytes are not part of the signature input.
        Map<String, String> params = new HashMap<>();
        params.put("ext",ext);
        params.put("service", "User.UploadHeadImg");

        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // The HttpMethod is built before the bitmap is written; setFileList later adds the file to
        // this same object before it is sent.
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE+"/v1.1/", params, httpHeader);

        // With a null bitmap, no file is created and the request below goes out with only the
        // signed fields.
        if (bitmap!=null){
            List<File> list=new ArrayList<>();
            // Writes to the app's external cache directory, using the current time in milliseconds
            // as the name, giving a path like cacheDir/1234567890123.jpg.
            File f = new File(context.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis()+".jpg");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Sent without a file, as when bitmap is null, so the caller still gets a reply.
                mHttpPublisher.sendFileRequest(method, "modify_user_header_tag");
                return;
            }
            // Quality 100 is the top JPEG setting. The bytes are JPEG whatever ext says, because
            // ext is only sent as a field.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            // Flush and close sit in separate try blocks, so close still runs after a failed
            // flush. Either error is only printed, and the file is attached anyway.
            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            list.add(f);
            method.setFileList(list);

        }

        // sendFileRequest is used even when no file was attached, so a null bitmap and a written
        // file take the same path.
        mHttpPublisher.sendFileRequest(method, "modify_user_header_tag");
    }


    /**
     * 第三方平台登录后未绑定用户本地账户与解除绑定
     * @param type 1 - 用户使用本地账户登录
     *       ，值为网是第三方平台类型，如qq登录：type=qq
     * type值：
     qq[为第三方平台登录后未绑定用户本地账户]
     weibo[新浪微薄登录]
     sina[sina微博登录]
     tencent[腾讯QQ登录]
     weixin[微信登录]
     cc[CC直播系统登录]
     */
    public void unbindThirdCount(String type){

        Map<String,String> params=new HashMap<>();

        // type is put without an emptiness check, so a null or empty type is passed to the map and
        // the signer as it is.
        params.put("type",type);
        params.put("service", "User_Register.UnBind");

        String sign=ZalvetroNetUtils.getSignParams(params);
        params.put("sign",sign);

        HttpMethod method=new HttpMethod(FrameConstant.CURRENT_SERVICE, params,httpHeader);
        mHttpPublisher.sendRequest(method,"unbind_third_count_tag");
    }


    /**
     * 获取用户动态列表
     * @param user_id:“用户id”
     * @param last_id： 上一页id第一次传0
     * @param page_size：每页条数
     *
     * 约定：返回的数据已倒序排列
     */
    public void getUserDynamicList(String user_id, String last_id, String page_size){

        Map<String,String> params=new HashMap<>();

        // Each paging argument is sent only when non-empty. A first page asked for with last_id
        // "0" is still sent, since TextUtils.isEmpty treats "0" as present; only "" or null drop
        // the key.
        if (!TextUtils.isEmpty(user_id)){
            params.put("user_id",user_id);
        }
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(page_size)){
            params.put("page_size",page_size);
        }

        params.put("service", "User.GetUserDynamicList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Uses the same service as getUserHostDynamicList and getUserHostDynamic1List, but goes to
        // the plain base address with a fixed tag.
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_dynamic_tag");
    }

    /**
     * 生成订单之后,调充值支付
     * @param price
     参数：
     “service=Pay.buyCoin //传递充值类型参数
     &price= 1   //货币类型：1是钻石
     &token = token  //请求token
     &sign = sign  //签名参数
     &uid = uid  //用户id”
     */
    public void getRechargePurseResult(String price){

        Map<String,String> params=new HashMap<>();

        // An empty price leaves the map holding only service when it is signed, so the server
        // receives just service and sign.
        if (!TextUtils.isEmpty(price)){
            params.put("price",price);
        }

        params.put("service", "Pay.buyCoin");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "recharge_user_purse_order_tag");
    }


    /**
     * 获取用户充值记录
     * @param last_id： 0第一页 ，上一页id
     * @param page_size：每页条数
     *
     * 约定：返回的数据已倒序排列
     */
    public void getUserPayHistory(String last_id, String page_size){

        Map<String,String> params=new HashMap<>();

        // last_id and page_size are tested independently. For example, last_id "" with page_size
        // "20" sends page_size, service and sign.
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(page_size)){
            params.put("page_size",page_size);
        }

        params.put("service", "User.GetUserPayHistory");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_pay_history_tag");
    }


    /**
     * 获取用户笔记
     * @param last_id： 上一页id第一次传0
     * @param num：每页条数
     *
     * 约定：返回的数据已倒序排列
     */
    public void getUserNoteList(String last_id, String num){

        Map<String,String> params=new HashMap<>();

        // The page size goes under the key num here, while the dynamic-list and pay-history calls
        // use page_size.
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(num)){
            params.put("num",num);
        }

        params.put("service", "User.GetUserSectionNoteList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_note_list_tag");
    }

    /**
     * 设置笔记状态
     * @param note_id：笔记id
     */
    public void setUserSectionNotesStatus(String note_id){

        Map<String,String> params=new HashMap<>();

        // The request carries only the note id; the method sends no target status value.
        if (!TextUtils.isEmpty(note_id)){
            params.put("note_id",note_id);
        }

        params.put("service", "User.SetSectionNoteStatus");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "set_user_section_note_status_tag");
    }

    /**
     * 删除课程笔记
     * @param note_id：笔记id
     */
    public void deleteUserCourseNote(String note_id){

        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(note_id)){
            params.put("note_id",note_id);
        }

        // Deletion uses a Course service, while the note list and status calls above use User
        // services.
        params.put("service", "Course.DelSectionNote");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "delelte_user_course_section_note_tag");
    }


    /**
     * 获取用户的收藏列表
     * @param last_id： 上一页id
     * @param num：每页条数
     *
     * 约定：返回的数据已倒序排列
     */
    public void getUserCollectionList(String last_id, String num){

        Map<String,String> params=new HashMap<>();

        // Paged the same way as getUserNoteList, with last_id and num, each dropped when empty.
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(num)){
            params.put("num",num);
        }

        params.put("service", "User.GetUserSectionCollectList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_collection_list_tag");
    }


    /**
     * 删除、取消收藏
     * @param collection_id:”收藏id”
     */
    public void deleteUserCollection(String collection_id){

        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(collection_id)){
            // An empty collection_id drops the key, so only service and sign are sent.
            params.put("collection_id",collection_id);
        }

        params.put("service", "Course.DelCollection");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "delete_user_collection_tag");
    }


    /**
     * 我的关注列表
     * @param last_id： 上一页id
     * @param num：每页条数
     *
     * 约定：返回的数据已倒序排列
     */
    public void getMineAttenList(String last_id, String num){

        Map<String,String> params=new HashMap<>();

        // Differs from getAttentionMeList only in service name and tag. Both page with last_id and
        // num.
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(num)){
            params.put("num",num);
        }

        params.put("service", "User.GetUserAttentionList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_attention_list_tag");
    }

    /**
     * 关注我的列表
     * @param last_id： 上一页id
     * @param num：每页条数
     *
     * 约定：返回的数据已倒序排列
     */
    public void getAttentionMeList(String last_id, String num){

        Map<String,String> params=new HashMap<>();

        // Same paging keys as getMineAttenList; a different service and tag select the other list.
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(num)){
            params.put("num",num);
        }

        params.put("service", "User.GetAttentionUserList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_attention_me_list_tag");
    }



    /**
     *  删除用户关注
     * @param target_user_id:“被关注用户id”
     */
    public void deleteUserAttention(String target_user_id){

        Map<String,String> params=new HashMap<>();

        // The one-argument overload reports under the fixed tag "delete_user_attention_tag".
        if (!TextUtils.isEmpty(target_user_id)){
            params.put("target_user_id",target_user_id);
        }

        params.put("service", "User.DelAttention");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "delete_user_attention_tag");
    }

    public void deleteUserAttention(String target_user_id,String tag){

        // Builds the same request as the one-argument overload; only the tag comes from the
        // caller, so replies can be matched to that caller's tag.
        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(target_user_id)){
            params.put("target_user_id",target_user_id);
        }

        params.put("service", "User.DelAttention");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  添加用户关注
     * @param target_user_id:“被关注用户id”
     */
    public void addUserAttention(String target_user_id){

        Map<String,String> params=new HashMap<>();

        // Mirror of deleteUserAttention with service User.AddAttention and the fixed tag
        // "add_user_attention_tag".
        if (!TextUtils.isEmpty(target_user_id)){
            params.put("target_user_id",target_user_id);
        }

        params.put("service", "User.AddAttention");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "add_user_attention_tag");
    }


    public void addUserAttention(String target_user_id,String tag){

        // Same request as the one-argument addUserAttention, but the caller supplies the tag.
        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(target_user_id)){
            params.put("target_user_id",target_user_id);
        }

        params.put("service", "User.AddAttention");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  获取系统推荐用户
     * @param page:“当前页码”
     * @param page_size:“每页条数”
     */
    public void getRecommendUser(String page,String page_size){

        Map<String,String> params=new HashMap<>();

        // Pages by page number rather than by last_id, so the caller counts pages itself, for
        // example page "2" with page_size "10".
        if (!TextUtils.isEmpty(page)){
            params.put("page",page);
        }
        if (!TextUtils.isEmpty(page_size)){
            params.put("page_size",page_size);
        }

        params.put("service", "User.GetRecommendUser");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_system_recommend_user_tag");
    }


    /**
     *  获取用户的心愿单课程集合；参照 serch.GetSearchDessert json结构，包括：待学，在学，已学
     * @param user_id:“用户id”
     * @param wish:“根据此参数获取课列表 ; wish==0,待学  wish==1已学 wish== 如不填，在学”
     */
    public void getUserCourseAndWish(String user_id,String wish,String tag){

        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(user_id)){
            params.put("user_id",user_id);
        }
        // An empty wish omits the key altogether, which the javadoc ties to the in-progress list.
        // "0" and "1" are non-empty and are sent as given.
        if (!TextUtils.isEmpty(wish)){
            params.put("wish",wish);
        }

        params.put("service", "Course.GetUserCourse");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        // The caller's tag is used, so the different wish lists can be requested side by side and
        // told apart.
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  获取用户勋章列表
     * @param user_id:“用户id”
     */
    public void getUserBadge(String user_id){

        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(user_id)){
            params.put("user_id",user_id);
        }

        // Uses a Course service keyed by user id. An empty id sends only service and sign.
        params.put("service", "Course.GetUserBadge");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_badge_tag");
    }



    /**
     *  点赞动态
     * @param post_id:“动态id”
     */
    public void likeUserDynamic(String post_id){

        Map<String,String> params=new HashMap<>();

        // The one-argument overload always replies under "user_dynamic_like_tag".
        if (!TextUtils.isEmpty(post_id)){
            params.put("post_id",post_id);
        }

        params.put("service", "Circle.LikeDynamic");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "user_dynamic_like_tag");
    }

    public void likeUserDynamic(String post_id,String tag){

        // Same Circle.LikeDynamic request as the one-argument overload, with the tag chosen by the
        // caller.
        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(post_id)){
            params.put("post_id",post_id);
        }

        params.put("service", "Circle.LikeDynamic");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }



    /**
     *  删除动态
     * @param post_id:“动态id”
     */
    public void deleteUserDynamic(String post_id){

        Map<String,String> params=new HashMap<>();

        // The one-argument overload always replies under "user_dynamic_delete_tag".
        if (!TextUtils.isEmpty(post_id)){
            params.put("post_id",post_id);
        }

        params.put("service", "Circle.DelDynamic");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "user_dynamic_delete_tag");
    }

    public void deleteUserDynamic(String post_id,String tag){

        Map<String,String> params=new HashMap<>();

        // Same Circle.DelDynamic request as the one-argument overload, with the tag chosen by the
        // caller.
        if (!TextUtils.isEmpty(post_id)){
            params.put("post_id",post_id);
        }

        params.put("service", "Circle.DelDynamic");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }



    /**
     *  获取动态评论列表
     * @param post_id:“动态id”
     * @param last_id: 上一页id
     * @param num: 每页数量
     *
     *  约定: 返回数据时，点赞列表已经按登录用户所点赞的数据在前，非登录用户的点赞在后；
     *  分页时返回数据也要按登录用户的点赞数据在前，非登录用户在后，相对称；
     *   被都评论人，若是动态发布值返回动态发布人，若是子级评论，返回父级评论人
     */
    public void getUserDynamicCommentList(String post_id, String last_id, String num){

        Map<String,String> params=new HashMap<>();

        // post_id, last_id and num are each dropped when empty. A first page with last_id "0"
        // still sends "0".
        if (!TextUtils.isEmpty(post_id)){
            params.put("post_id",post_id);
        }
        if (!TextUtils.isEmpty(last_id)){
            params.put("last_id",last_id);
        }
        if (!TextUtils.isEmpty(num)){
            params.put("num",num);
        }

        params.put("service", "Circle.GetDynamicComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_dynamic_comment_tag");
    }

    /**
     *  为动态评论点赞/取消
     * @param comment_id:“评论id”
     *
     *  返回数据：为评论点赞之后的状态： 0:取消， 1:点赞，-1: 未登录
     */
    public void likeUserComment(String comment_id, String tag){

        Map<String,String> params=new HashMap<>();

        // The javadoc's 0, 1 and -1 states arrive in the reply; this method only sends comment_id
        // and service.
        if (!TextUtils.isEmpty(comment_id)){
            params.put("comment_id",comment_id);
        }

        params.put("service", "Circle.LikeDynamicComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  添加评论
     * @param post_id:“动态id”
     * @param pid：如果是动态评论pid=0；二级评论pid为动态id；三级评论pid为二级评论id
     * @param puser_id：如果是动态评论puser_id=0；二级评论为动态发布者；三级评论为二级评论的用户id
     * @param content：内容
     *
     *  返回数据：评论id等
     */
    public void addUserDynamicComment(String post_id, String pid, String puser_id,String content, String tag){

        Map<String,String> params=new HashMap<>();

        if (!TextUtils.isEmpty(post_id)){
            params.put("post_id",post_id);
        }
        // A top-level comment passes pid and puser_id as "0", which are non-empty and therefore
        // sent; only "" or null drop a key. An empty content is dropped as well, leaving no
        // content key.
        if (!TextUtils.isEmpty(pid)){
            params.put("pid",pid);
        }
        if (!TextUtils.isEmpty(puser_id)){
            params.put("puser_id",puser_id);
        }
        if (!TextUtils.isEmpty(content)){
            params.put("content",content);
        }

        params.put("service", "Circle.AddDynamicComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }


    /**
     *  获取单个动态数据
     * @param post_id:“动态id”
     */
    public void getUserOneDynamic(String post_id) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(post_id)) {
            params.put("post_id", post_id);
        }

        // Fetches one post through Circle.GetCircleSingle on the plain base address.
        // getUserOneDynamicData uses Circle.GetDynamicOne on the "/v2.0/" path instead.
        params.put("service", "Circle.GetCircleSingle");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_one_dynamic_tag");
    }

    /**
     *  获取动态评论回复列表
     * @param comment_id:“评论id”
     * @param last_id: 上一页id
     * @param num: 每页数量
     */
    public void getUserDynamicReplyList(String comment_id, String last_id, String num) {

        Map<String, String> params = new HashMap<>();

        // Same paging keys as the comment list, keyed by comment_id instead of post_id.
        if (!TextUtils.isEmpty(comment_id)) {
            params.put("comment_id", comment_id);
        }
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }

        params.put("service", "Circle.GetDynamicCommentReply");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_dynamic_reply_tag");
    }



    /**
     *  发布个人动态
     * @param content:“动态内容”
     * @param images:“图片url,”  多个图url 用 ,隔开  如：url1,url2,url3.....
     * @param video:“视频播放地址（非存储地址）”
     * @param video_type :“视频类型 0 已购买 1试看”
     * @param video_long:“时长 秒”
     * @param video_img:“视频封面图地址（非存储地址）”
     */
    public void getPostDynamicResult(String content, List<String> images, String video,String video_type,
                                          String video_long,String video_img){

        Map<String, String> params = new HashMap<>();
        // content is always present, and is sent as "" when empty.
        if (!TextUtils.isEmpty(content)){
            params.put("content",content);
        }else{
            params.put("content","");
        }
        // "images":"url1,url2,...."
        if (images!=null&&images.size()>0){
            // Joins the urls with a trailing comma, then cuts off the last character: [a, b]
            // becomes "a,b," and then "a,b". The size check keeps the cut from running on an empty
            // string, where substring(0, -1) would throw.
            String imgStr="";
            for (String img:images){
                imgStr=imgStr+img+",";
            }
            String trueImg=imgStr.substring(0,imgStr.length()-1);
            params.put("images",trueImg);
        }else {
            // With no images the key is still sent, holding an empty value.
            params.put("images","");
        }
        // The four video fields are optional and are each dropped when empty, so an image-only
        // post sends none of them.
        if (!TextUtils.isEmpty(video)){
            params.put("video",video);
        }
        if (!TextUtils.isEmpty(video_type)){
            params.put("video_type",video_type);
        }
        if (!TextUtils.isEmpty(video_long)){
            params.put("video_long",video_long);
        }
        if (!TextUtils.isEmpty(video_img)){
            params.put("video_img",video_img);
        }

        params.put("service", "Circle.PostDynamic");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "post_user_dynamic_tag");

    }

    /**
     *  发布个人动态获取图片流
     * @param context:“上下文”
     * @param listDatas
     */
    public void getPostImgSteamResult(Context context, List<LocalMedia> listDatas){


        Map<String, String> params = new HashMap<>();
        // Signs only service and ext, and ext is read from the first item alone, so one extension
        // stands for the whole batch.
        params.put("service", "Tools.ReceiveStreamFile");

        // A null or empty list puts no ext at all.
        if (listDatas!=null&&listDatas.size()>0){

            LocalMedia imageItem=listDatas.get(0);

            // A video item gets ext "jpg". Any other item takes the last three characters of its
            // cut path, so /x/pic.png gives "png".
            if (imageItem.getPictureType().contains("video")){
                params.put("ext","jpg");
            }else{
                String type=(String) imageItem.getCutPath().subSequence(imageItem.getCutPath().length()-3,imageItem.getCutPath().length());
                params.put("ext",type);
            }

        }

        String sign = ZalvetroNetUtils.getSignParams(params);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);

        // Each item's cut path becomes a File in list order; only null skips this step, so an
        // empty list attaches an empty file list.
        if (listDatas!=null){

            List<File> list=new ArrayList<>();
            for (LocalMedia item:listDatas){

                File f = new File(item.getCutPath());
                list.add(f);
            }
            method.setFileList(list);

        }

        // The signature computed above from service and ext is put only now, after the HttpMethod
        // and its file list exist.
        params.put("sign", sign);
        mHttpPublisher.sendFileRequest(method, "post_img_stream_tag");


    }

    /**
     *  上传短视频文件（ext 为文件的扩展名）
     * @param video:“视频文件”
     */
    public void getPostVideoStreamResult(File video){
        // video must not be null, because getName is called on it before anything else.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Tools.ReceiveStreamFile");
        // ext is the text after the last dot, so clip.mp4 gives "mp4". A name with no dot gives
        // lastIndexOf -1, and substring(0) then returns the whole name.
        params.put("ext", video.getName().substring(video.getName().lastIndexOf('.') + 1));
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        List<File> list = new ArrayList<>();
        list.add(video);
        // Exactly one file is attached, and it is sent through sendFileRequest under a fixed tag.
        method.setFileList(list);
        mHttpPublisher.sendFileRequest(method, "post_video_stream_tag");
    }


    /**
     *  获取通知中获取具体课程章节的id值
     * @param eid:“pid值”
     * @param type：== 1 笔记；==2 动态；==3 消息
     * @param notice_num：如果type = 3 参数使用 ;  1:当前旧消息; 2:当前是新消息
     */

    public void getPostIdInReplyPage(String eid, String type,String notice_num) {

        Map<String, String> params = new HashMap<>();

        // notice_num is sent whenever it is non-empty, whatever type is; this method does not tie
        // it to type 3.
        if (!TextUtils.isEmpty(eid)) {
            params.put("eid", eid);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(notice_num)) {
            params.put("notice_num", notice_num);
        }


        params.put("service", "Notice.DealNotice");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_notice_post_id_in_reply_tag");
    }

    /**
     *  获取课程/章节/笔记评论列表
     * @param section_id:“section_id=>1已经废1，,section_id=>2过期,section_id=>3,
     * section_id=>6,section_id为系统其他模块展现评论,section_id=>7系列课内部评论.section_id=>11,
     * section_id=>15,section_id=>16=>非发布会系列课12章节课.section_id=>21,section_id=>22,
     * section_id=>23=>发布会章节课.section_id=>26,section_id=>27,section_id=>28等显示为220++评论数。section_id笔记id”
     * @param last_id:“分页页面”
     * @param num   :“个数”
     */
    public void getColumnSectionCommentData(String section_id, String last_id, String num) {

        Map<String, String> params = new HashMap<>();

        // Each of section_id, last_id and num is dropped when empty, with the same paging as the
        // other comment lists.
        if (!TextUtils.isEmpty(section_id)) {
            params.put("section_id", section_id);
        }
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }


        params.put("service", "Course.GetSectionComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, "get_user_section_comment_tag");
    }

    /**
     *  添加课程/章节评论 / 笔记评论
     * @param section_id:“section_id=>1已经废1，,section_id=>2过期,section_id=>3,
     * section_id=>6,section_id为系统其他模块展现评论,section_id=>7系列课内部评论.section_id=>11,
     * section_id=>15,section_id=>16=>非发布会系列课12章节课.section_id=>21,section_id=>22,
     * section_id=>23=>发布会章节课.section_id=>26,section_id=>27,section_id=>28等显示为220++评论数。section_id笔记id”
     * @param pid:“ 如果是动评论pid=>0；二级评论 pid为section_id按字面理解;
     *                  三级评论pid为二级评论id(可以这样想,pid=2<父id>就是回复表的id),4级依次类推六级

                    ”
     * @param  puser_id：”如果是动态评论puser_id=>0；二级评论为动态发布者(也就是pid为文章id
    时puser_id就是文章的发布用户id);三级评论为二级评论的用户id,则回复人id四级依次类推六级”
     * 注：一级无puser_id，最终传给后台一级上层id
     * @param content   :“内容”
     */
    public void addColumnSectionComment(String section_id, String pid, String puser_id,String content, String tag) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(section_id)) {
            params.put("section_id", section_id);
        }
        // As with dynamic comments, a "0" pid or puser_id is non-empty and is sent. An empty
        // content drops the content key.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        if (!TextUtils.isEmpty(puser_id)) {
            params.put("puser_id", puser_id);
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }


        params.put("service", "Course.AddSectionComment");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  点赞课程评论 / 笔记评论/ 回复 的回复
     * @param comment_id:“comment_id评论id”
     */
    public void addColumnSectionComment(String comment_id, String tag) {

        // Shares its name with the comment-posting method but takes two arguments and calls
        // Course.SectionCommentLike, so the argument count decides whether a comment is added or
        // liked.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(comment_id)) {
            params.put("comment_id", comment_id);
        }

        params.put("service", "Course.SectionCommentLike");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  获取用户的动态列表
     * @param last_id:“last_id要动态多加了一个分页参数”
     * @param user_id   :“被操作用户id”
     */
    public void getUserHostDynamicList(String user_id, String last_id, String page_size, String tag) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        // Same service and fields as getUserDynamicList; the "/v1.5/" path suffix and the caller's
        // tag are what differ.
        params.put("service", "User.GetUserDynamicList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE+"/v1.5/", params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }

    /**
     *  获取用户的动态列表
     * @param last_id:“last_id要动态多加了一个分页参数”
     * @param user_id   :“被操作用户id”
     */
    public void getUserHostDynamic1List(String user_id, String last_id, String page_size, String tag) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        // Identical to getUserHostDynamicList except for the "/v2.3/" path suffix.
        params.put("service", "User.GetUserDynamicList");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE+"/v2.3/", params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }



    /**
     *  获取用户的收藏列表
     * @param last_id:“last_id要动态多加了一个分页参数”
     */
    public void getUserCollectionDynamic(String last_id, String page_size, String tag) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        if (!TextUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        // Circle collection list on "/v2.0/", paged by last_id and page_size.
        // getUserCollectionList uses a User service paged with num.
        params.put("service", "Circle.GetUserCollection");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE+"/v2.0/", params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }


    /**
     *  获取单个动态数据
     * @param post_id:“post_id动态id”
     */
    public void getUserOneDynamicData(String post_id, String tag) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(post_id)) {
            params.put("post_id", post_id);
        }

        params.put("service", "Circle.GetDynamicOne");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // Sent to the "/v2.0/" path with the caller's tag, which sets it apart from
        // getUserOneDynamic and its fixed tag.
        HttpMethod method = new HttpMethod(FrameConstant.CURRENT_SERVICE+"/v2.0/", params, httpHeader);
        mHttpPublisher.sendRequest(method, tag);
    }



}
