/*
 * Builds and sends signed account requests: sending and checking SMS codes, registration, profile
 * update, third-party login and its phone supplement, password login, password reset, and fetching
 * login info. Each method fills a parameter map, adds the service name, signs the map as it
 * stands, appends the sign, and passes an HttpMethod to the static publisher set by initialize. No
 * field here is checked for emptiness, so a null argument becomes a null map value. Password login
 * and both reset methods build HttpMethod without the header map; the rest send the header
 * captured in initialize.
 */
package cn.zalvetro.android.company.provider;

import cn.zalvetro.android.company.utils.ZalvetroNetUtils;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.request.common.FrameConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName:LoginProvider
 */
public class LoginProvider {

    private static LoginProvider instance;
    /**
     * Static and shared; it stays null until initialize runs, and any request method called before
     * then throws NullPointerException at sendRequest.
     */
    private static HttpPublisher mHttpPublisher;
    private Map<String, String> httpHeader;

    private LoginProvider() {
    }

    public static LoginProvider getInstance() {
        if (instance == null) {
            instance = new LoginProvider();
        }
        return instance;
    }

    public LoginProvider initialize(HttpPublisher publisher) {
        mHttpPublisher = publisher;

        //初始化请求头
        ZalvetroHeaderParams.getInstance();
        // If there is no user info at this point, the stored header is null, and every method
        // below that passes httpHeader sends null.
        httpHeader = ZalvetroHeaderParams.getHeaderParams();

        return this;
    }


    /**
     * 注册发送短信
     * @param type 短信类型
     */
    public void getLoginRegisterSMS(String telPhone, int type, String tag) {
        Map<String, String> params = new HashMap<>();

        params.put("tel", telPhone);
        // type + "" turns the int into its decimal text; for example 1 becomes "1".
        params.put("type", type + "");
        params.put("service", "Tools.SendSMS");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        // The tag comes from the caller, whereas every other method in this class uses a fixed
        // tag.
        mHttpPublisher.sendRequest(httpMethod, tag);
    }

    /**
     * 填写验证码验证
     */
    public void confirmPhoneCode(String telPhone, String code) {
        Map<String, String> params = new HashMap<>();

        params.put("tel", telPhone);
        params.put("code", code);
        params.put("service", "User.BeforeReg");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "zalvetro_confirm_sms_tag");
    }

    /**
     * 注册用户信息
     * @param device_type 设备类型
     */
    public void registerUserInfo(String tel, String code, String password, int device_type) {
        Map<String, String> params = new HashMap<>();

        params.put("tel", tel);
        params.put("code", code);
        params.put("password", password);
        // device_type is passed in by the caller here, while login and password reset hard-code
        // "2".
        params.put("device_type", device_type + "");
        params.put("service", "User.Reg");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "zalvetro_register_user_tag");
    }


    /**
     * 修改用户信息
     */
    public void updateUserInfo( String nickname, int sex, String user_sign, int target) {

        Map<String, String> params = new HashMap<>();

        // All four fields are always sent; a null nickname or user_sign is stored as a null value
        // rather than skipped.
        params.put("nickname", nickname);
        params.put("sex", sex + "");
        params.put("user_sign", user_sign);
        params.put("target", target + "");
        params.put("service", "User.UpdateUserInfo");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "zalvetro_update_user_info_tag");
    }


    /**
     * 第三方登录接口
     * 传相应参数
     */
    public void thirdPlatLogin( Map<String, String> params) {
        // A null map sends nothing and reports nothing. Otherwise the caller's own map is changed
        // in place, so afterwards it also holds service and sign, and reusing it would fold the
        // old sign into the next signature.
        if(params != null) {

            params.put("service", "User_Login.ThirdParty");
            String sign = ZalvetroNetUtils.getSignParams(params);
            params.put("sign", sign);

            HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
            mHttpPublisher.sendRequest(httpMethod, "zalvetro_third_login_tag");
        }
    }


    /**
     * 第三方登录补充手机号码
     * 传相应参数
     */
    public void thirdPlatAddPhoneNum( Map<String, String> params) {

        // The caller's map is changed in place exactly as in thirdPlatLogin, with a different
        // service and tag.
        if(params != null) {

            params.put("service", "User_Register.Supplement");
            String sign = ZalvetroNetUtils.getSignParams(params);
            params.put("sign", sign);

            HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
            mHttpPublisher.sendRequest(httpMethod, "zalvetro_third_login_plat_tag");
        }
    }


    /**
     * 用手机号或者邮箱登录
     * @param username 用户名，手机号或邮箱
     * @param password 密码
     */
    public void loginWithPhoneOrEmail( String username,  String password) {
        Map<String, String> params = new HashMap<>();

        params.put("username", username);
        params.put("password", password);
        // The fixed device type "2" matches forgetPwdReset; registerUserInfo takes the device type
        // as an argument instead.
        params.put("device_type", "2");
        params.put("service", "User.Login");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        // The two-argument HttpMethod attaches no header map, so accessid and userid are not sent
        // with this request.
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params);
        mHttpPublisher.sendRequest(httpMethod, "zalvetro_login_tag");
    }

    /**
     * 忘记密码重置
     * @param tel 手机号码
     * @param code 验证码
     */
    public void forgotPwdReset( String tel, String code) {
        Map<String, String> params = new HashMap<>();

        params.put("tel", tel);
        params.put("code", code);
        // This sends only tel and code; the new password goes through forgetPwdReset under
        // User.ResetPassword, and the two method names differ by a single letter.
        params.put("service", "User.ForgetPassword");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params);
        mHttpPublisher.sendRequest(httpMethod, "zalvetro_forgot_pwd_sms_tag");
    }

    /**
     * 忘记密码重置密码
     * @param tel  手机号码
     * @param code  验证码
     * @param password  重置密码
     */
    public void forgetPwdReset( String tel,  String code,  String password) {
        Map<String, String> params = new HashMap<>();

        params.put("tel", tel);
        params.put("code", code);
        params.put("password", password);
        params.put("device_type", "2");
        params.put("service", "User.ResetPassword");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);

        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params);
        mHttpPublisher.sendRequest(httpMethod, "zalvetro_forgot_pwd_tag");
    }
    /**
     * 获取用户的角色信息
     */
    public void getUserLoginInfo() {
        Map<String, String> params = new HashMap<>();
        // There are no parameters beyond service and sign, so accessid and userid reach the server
        // only through the header map.
        params.put("service", "User_Login.GetLoginInfo");
        String sign = ZalvetroNetUtils.getSignParams(params);
        params.put("sign", sign);
        HttpMethod httpMethod = new HttpMethod(FrameConstant.CURRENT_SERVICE, params, httpHeader);
        mHttpPublisher.sendRequest(httpMethod, "get_user_login_info_tag");
    }

}
