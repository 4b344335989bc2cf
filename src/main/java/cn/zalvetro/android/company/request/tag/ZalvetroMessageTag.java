package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签消息模块的请求都存放在此处
 */

public class ZalvetroMessageTag {
	//获取用户的消息
	public static final String GET_USER_NOTICE_TAG = "get_user_notice_tag";
	//读取用户的消息，增加已读状态
	public static final String READ_USER_NOTICE_TAG = "read_user_notice_tag";
	//删除用户的消息
	public static final String DELETE_USER_NOTICE_TAG = "delete_user_notice_tag";

	//把自己的个人消息数量清零
	public static final String CLEAR_ALL_MESSAGE_NUM_TAG = "clear_all_message_num_tag";
}
