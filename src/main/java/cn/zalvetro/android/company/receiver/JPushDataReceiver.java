/*
 * When a custom push message arrives, it logs the bundle, sets the stored "message_has_changed"
 * flag and the application's notice flag, then broadcasts an intent whose action is the
 * unReadNotice string resource. Screens registered for that action can then show an unread mark.
 * Incoming and opened notifications are left without handling.
 */
package cn.zalvetro.android.company.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.receiver.BaseJPushReceiver;
import com.brisanex.android.frame.utils.logger.L;

public class JPushDataReceiver extends BaseJPushReceiver {
	public static final String PUSH_STATUS = "msg";

	/**
	 * 自定义推送，保存本地通知提示
	 */
	@Override
	public void handleCustomMessage(Context context, Bundle bundle) {

		L.d(bundle.toString());
		SharedPrePublisher.getInstance().put("message_has_changed", true);

		ZalvetroApplication.getApplication().setNoticeNumber(true);


		/**打开标志*/
		Intent intent = new Intent(context.getResources().getString(R.string.unReadNotice));

		context.sendBroadcast(intent);
	}


	/**
	 * 处理通知
	 */
	@Override
	public void handNotification(Context context, Bundle bundle) {

	}

	/**
	 * 打开通知
	 */
	@Override
	public void openNotification(Context context, Bundle bundle) {

	}
}
