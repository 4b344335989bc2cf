package cn.zalvetro.android.company.request.uri;

/**
 * @explain 登录模块的接口请求 URI 定义
 */
public class ZalvetroLoginUri {

    /********************************************************** 登录模块 S **********************************************************/
    /**
     * Send SMS
     */
    public static final String Zalvetro_SendSMS = "Tools.SendSMS";



    /**
     * Confirm SMS Before Register
     */
    public static final String Zalvetro_ConfirmSMS = "User.BeforeReg";


    /**
     * To Register
     */
    public static final String Zalvetro_RegisterUser  = "User.Reg";


    /**
     * To Login
     */
    public static final String Zalvetro_Login = "User.Login";


    /**
     * User ForgotPassword
     */
    public static final String Zalvetro_ForgotPwd = "User.ResetPassword";


    /**
     * User ForgotPassword_GetSMS
     */
    public static final String Zalvetro_ForgotPwd_SMS = "User.ForgetPassword";


    /**
     * User ThirdParty Login And update information
     */
    public static final String Zalvetro_ThirdLoginParty = "User_Login.ThirdParty";


    /**
     * User ThirdParty Upload users mobile
     */
    public static final String Zalvetro_ThirdLoginPlatAddPhone = "User_Register.Supplement";


    /**
     * UpdateUserInfo
     */
    public static final String Zalvetro_UpdateUserInfo = "User.UpdateUserInfo";

    /**
     * get User Login Info
     */
    public static final String GetUserLoginInfo = "User_Login.GetLoginInfo";


    /********************************************************** 登录模块 E**********************************************************/

}
