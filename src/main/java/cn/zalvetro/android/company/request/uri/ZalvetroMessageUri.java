package cn.zalvetro.android.company.request.uri;

/**
 * @explain All User Message URi_Define
 */

public class ZalvetroMessageUri {

    /**
     * 读取消息
     */
    public static final String READ_USER_NOTICE = "Notice.ReadNotice";


    /**
     * 获取用户消息列表
     */
    public static final String GET_USER_NOTICE = "Notice.GetNotice";



    /**
     * 清除所有信息提示
     */
    public static final String CLEAR_ALL_MESSAGE_NUM = "Notice.AllNoticeRead";


    /**
     * 删除用户的消息列表中的一项
     */
    public static final String DELETE_USER_NOTICE = "Notice.DelNotice";
}
