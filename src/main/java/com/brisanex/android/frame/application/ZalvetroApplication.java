/*
 * Sets up the app on launch: it initializes HTTP, sharing, push, crash reporting and logging, then
 * keeps the signed-in user as one JSON string in shared preferences under USER_SHARED. getUserInfo
 * and setUserInfo are the only read and write path for that string, and the unread-notice
 * counters, login check and push alias are all built on them. Each change is therefore a full
 * parse, modify and re-serialize round trip. The class also stores the activities that have shown
 * a guide as a pipe-joined string, plus a checked-message count.
 */
package com.brisanex.android.frame.application;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.pgyersdk.crash.PgyCrashManager;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.user.provider.FrameUserProvider;
import com.brisanex.android.frame.utils.common.MD5Utils;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.utils.net.NetUtil;

import java.util.Set;
import java.util.UUID;

public class ZalvetroApplication extends BaseApplication {
    public static final String MESSAGE_NOTIFICATION = "message notification";
    /**
     * Set once in onCreate from NetUtil; nothing in this class refreshes it later.
     */
    public static int mNetWorkState;
    protected static final String TAG = "ZalvetroApplication";
    public static final String USER_SHARED = "userShared";
    protected static ZalvetroApplication application;
    protected FrameUserProvider mFrameUserProvider;
    public static final String MESSAGE_CHECKED_SIZE = "message checked  size";
    /**
     * Cached count, overwritten by getCheckedMessageSize whenever a non-empty value is stored.
     */
    private int CheckedMessageSize=0;

    /**
     * Returns the instance stored in onCreate, so this is null before onCreate has run.
     */
    public static ZalvetroApplication getApplication() {
        return application;
    }

    public void onCreate() {
        setDebugMode(true);
        super.onCreate();
        application = this;
        HttpPublisher.init(this);
        mNetWorkState = NetUtil.getNetworkState(this);

        // 初始化分享模块
        ShareSDK.initSDK(application);
        //初始化极光推送
        JPushInterface.init(this);

        // 注册崩溃实时上传服务
        PgyCrashManager.register(this);


        FrameConstant.initService(2);

        /**极光推送*/
        JPushInterface.setDebugMode(false);     // 设置开启日志,发布时请关闭日志


        //初始化日志打印的库
        Logger.init("zalvetro")
                .methodCount(3)
                .logLevel(LogLevel.NONE)        // none为不打印；full为全部打印
                .methodOffset(2);

        //初始化 获取用户信息
        mFrameUserProvider = FrameUserProvider.getInstance();
        // Runs after HttpPublisher.init so the provider gets the inherited mHttpPublisher.
        mFrameUserProvider.initialize(mHttpPublisher);
    }

    @SuppressLint("NewApi")
    public Mine_RegisterUserInfo getUserInfo() {
        // Returns null when nothing is stored or the stored string is empty; otherwise fastjson
        // builds a fresh object on every call, so edits to it are lost unless passed back to
        // setUserInfo.
        Mine_RegisterUserInfo mFrameUserInfo = null;
        String userShared = mSharedPublisher.getString(USER_SHARED);
        if (userShared == null || userShared.isEmpty()) {
            return mFrameUserInfo;
        }
        mFrameUserInfo = JSON.parseObject(userShared, Mine_RegisterUserInfo.class);
        return mFrameUserInfo;
    }

    public void setUserInfo(Mine_RegisterUserInfo frameUserInfo) {
        // Serializes the whole object, replacing the previously stored user.
        mSharedPublisher.put(USER_SHARED, JSON.toJSONString(frameUserInfo));
    }

    public void clearUserInfo() {
        // After this, getUserInfo returns null, so isLogin reports false.
        mSharedPublisher.clearByTag(ZalvetroApplication.USER_SHARED);
    }

    /**
     * 修改未读通知数
     * add   true 为加一      false 减一
     */
    public void setNoticeNumber(boolean add) {
        // Does nothing when there is no user or the unread count is empty.
        Mine_RegisterUserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            String mNumber = userInfo.getUnread_notice();
            if (!TextUtils.isEmpty(mNumber)) {
                // A non-numeric count throws NumberFormatException inside this try, and the stored
                // value stays unchanged.
                try {
                    int number = 0;
                    if (add) {
                        number = Integer.parseInt(mNumber) + 1;
                    } else {
                        // Only the literal "0" is held at zero, so a decrement from zero does not
                        // go below it; for example "3" becomes "2" and "0" stays "0".
                        if ("0".equals(mNumber)) {
                            number = 0;
                        } else {
                            number = Integer.parseInt(mNumber) - 1;
                        }
                    }
                    userInfo.setUnread_notice(number + "");
                    setUserInfo(userInfo);
                } catch (Exception e) {

                }
            }
        }
    }

    public void setNoticeNumber(String number) {
        // Stores the string as given without a numeric check, so a non-numeric value later reads
        // back as 0 from getNoticeNumber.
        if (!TextUtils.isEmpty(number)) {
            Mine_RegisterUserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                try {
                    userInfo.setUnread_notice(number + "");
                    setUserInfo(userInfo);
                } catch (Exception e) {

                }
            }
        }
    }


    public void clearAllNoticeNumber() {
        int number = getNoticeNumber();
        // Writes only when the parsed count is positive, which avoids a preference write when it
        // is already zero or unreadable.
        if (number > 0) {
            Mine_RegisterUserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                String mNumber = userInfo.getUnread_notice();
                if (!TextUtils.isEmpty(mNumber)) {
                    try {
                        userInfo.setUnread_notice("0");
                        setUserInfo(userInfo);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    public int getNoticeNumber() {
        // Yields 0 when there is no user, the count is empty, or it does not parse as an int.
        int number = 0;
        Mine_RegisterUserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            String mNumber = userInfo.getUnread_notice();
            if (!TextUtils.isEmpty(mNumber)) {
                try {
                    number = Integer.parseInt(mNumber);
                } catch (Exception e) {
                    number = 0;
                }
            }
        }

        return number;
    }


    public FrameUserProvider getmFrameUserProvider() {
        return mFrameUserProvider;
    }

    public void setmFrameUserProvider(FrameUserProvider mFrameUserProvider) {
        this.mFrameUserProvider = mFrameUserProvider;
    }

    public boolean isLogin() {
        // Login state means a stored user JSON exists; its contents are not checked.
        if (getUserInfo() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Never returns null: if the lookup fails, an empty PackageInfo with default field values is
     * returned.
     */
    public PackageInfo getPackageInfo() {
        // 获取包信息
        PackageInfo mInfo = null;
        try {
            mInfo = getPackageManager().getPackageInfo(getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            L.e(TAG, "getPackageInfo NameNotFoundException :" + e);
        }

        if (mInfo == null) {
            mInfo = new PackageInfo();
        }
        return mInfo;
    }

    /**
     * 设置极光别名
     */
    public void setJPushAlias() {
        try {
            Mine_RegisterUserInfo user = getUserInfo();
            if (user != null) {
                // The alias is the MD5 of the user id rather than the raw id.
                String alias = MD5Utils.MD5(user.getUser_id());
                JPushInterface.setAlias(this, alias, new TagAliasCallback() {

                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        // JPush reports the outcome through this callback; code 0 means success,
                        // and only then is the registration ID saved under "user_jpush_alia_id".
                        if (responseCode == 0) {
                            L.i("设置别名成功! -- alias : " + alias);
                            // 调用JPush API成功保存本地
                            String mRegistrationID = JPushInterface.getRegistrationID(ZalvetroApplication.this.getApplicationContext());
                            SharedPrePublisher.getInstance().put("user_jpush_alia_id", mRegistrationID);
                        } else {
                            L.e("设置别名失败---失败状态码： " + responseCode);
                        }
                    }
                });
            } else {
                L.e("设置别名失败");
            }
        } catch (Exception e) {
            L.e("设置别名失败");
        }
    }


    public int getCheckedMessageSize() {
        String checkedSize = mSharedPublisher.getString(MESSAGE_CHECKED_SIZE);
        if(!TextUtils.isEmpty(checkedSize)){
            // The value written by setCheckedMessageSize is the JSON of an int, for example 5
            // becomes "5", so it parses back; a non-numeric value would throw
            // NumberFormatException here.
            CheckedMessageSize = Integer.valueOf(checkedSize);
        }

        return CheckedMessageSize;
    }


    public void setCheckedMessageSize(int size) {
        CheckedMessageSize = size;
        // Updates the cached field and the preference together so later reads agree.
        mSharedPublisher.put(MESSAGE_CHECKED_SIZE,JSON.toJSONString(CheckedMessageSize));
    }
    public NotificationManager getNotificationManager() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE);
        return mNotificationManager;
    }

    public String getUniqueId() {
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Prefixing with "" turns a null result into the text "null", so the hashCode calls below
        // cannot throw.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The most significant bits come from the Android ID hash. The least significant bits
        // combine the device-ID hash shifted into the upper 32 bits with the SIM-serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();

        // A UUID string is never empty, so the result is always the MD5 of it.
        if(!TextUtils.isEmpty(uniqueId)){
            uniqueId = MD5Utils.MD5(uniqueId);
        }

        return uniqueId;
    }

    /**
     * 判断 activity是否已被引导页显示过
     */
    public boolean activityIsGuided(Context context, String activityName) {
        boolean result = false;
        // A null context, a null name or an empty name skips the lookup and returns false.
        if (context != null && activityName != null && !"".equalsIgnoreCase(activityName)) {
            String activitiesStr = SharedPrePublisher.getInstance().getString("guide_activity","");
            // The pipe is escaped because split takes a regex. For example "|Main|Detail" splits
            // into "", "Main" and "Detail", and names are compared ignoring case.
            for (String activitie : activitiesStr.split("\\|")) {
                if (activityName.equalsIgnoreCase(activitie)) {
                    result = true;
                    break;
                }
            }
        }
        return result;

    }

    public void setIsGuided(Context context, String activityName) {
        if (context != null && activityName != null && !"".equalsIgnoreCase(activityName)) {
            String activities = "";
            String activitiesStr = SharedPrePublisher.getInstance().getString("guide_activity", "");
            // Appends without checking for duplicates, and the first entry gives a leading pipe as
            // in "|Main"; the empty segment never matches because lookups require a non-empty
            // name.
            activities =new StringBuilder(activitiesStr).append("|").append(activityName).toString();
            SharedPrePublisher.getInstance().put("guide_activity", activities);
        }
    }




    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when an active network exists, reports itself connected and is in the
        // CONNECTED state.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // for the initialization code.
        MultiDex.install(base);
    }
}
