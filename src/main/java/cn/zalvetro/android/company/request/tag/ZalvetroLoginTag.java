package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签登录模块的请求都存放在此处
 */

public class ZalvetroLoginTag {
	//发送验证码的tag
	public static final String Zalvetro_SendSMS_TAG_0 = "sezing_send_sms_tag_0";
	/**
	 * These values begin with sezing, unlike the zalvetro used in other tag values. Only the numeric
	 * suffix separates the four, so each must stay unique and exact.
	 */
	public static final String Zalvetro_SendSMS_TAG_1 = "sezing_send_sms_tag_1";
	public static final String Zalvetro_SendSMS_TAG_2 = "sezing_send_sms_tag_2";
	public static final String Zalvetro_SendSMS_TAG_3 = "sezing_send_sms_tag_3";
	//注册用户的tag
	public static final String Zalvetro_RegisterUser_TAG = "zalvetro_register_user_tag";
	//登录用户的tag
	public static final String Zalvetro_Login_TAG = "zalvetro_login_tag";
	//第三方登录用户的tag
	public static final String Zalvetro_UserLoginThirdParty_TAG = "zalvetro_third_login_tag";
	//第三方登录平台补全手机号的tag
	public static final String Zalvetro_ThirdLoginPlatAddPhone_TAG = "zalvetro_third_login_plat_tag";
	//编辑个人信息-完善资料
	public static final String Zalvetro_UpdateUserInfo_TAG = "zalvetro_update_user_info_tag";
	//验证短信的tag
	public static final String Zalvetro_ConfirmSMS_TAG = "zalvetro_confirm_sms_tag";
	//忘记密码验证短信tag
	public static final String Zalvetro_Forgot_Pwd_SMS_Tag = "zalvetro_forgot_pwd_sms_tag";

	//忘记密码tag
	public static final String Zalvetro_Forgot_Pwd_Tag = "zalvetro_forgot_pwd_tag";
	//获取用户的信息
	public static final String Get_User_Login_Info_Tag = "get_user_login_info_tag";
}
