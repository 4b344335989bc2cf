/*
 * Builds the header map sent with provider requests from the application's current user info, the
 * header_net_version string resource, and a stored registration id. Each getHeaderParams call
 * creates a new map, so providers that kept an earlier result do not see later changes.
 */
package cn.zalvetro.android.company.provider;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName:ZalvetroHeaderParams
 * 初始化公共的访问参数，(accessid,userid,clientVersion)
 */
public class ZalvetroHeaderParams {

    private static ZalvetroHeaderParams headerParams;
    private static Map<String, String> httpHeader;

    public static final String USER_JPUSH_ALIA_ID = "user_jpush_alia_id";

    private ZalvetroHeaderParams() {
    }

    public static ZalvetroHeaderParams getInstance() {

        if (headerParams == null) {
            headerParams = new ZalvetroHeaderParams();
        }

        return headerParams;
    }

    /**
     * 访问参数(accessid,userid,clientVersion)
     * @return 未登录时返回null
     */
    public static Map<String, String> getHeaderParams() {
        // The static field is replaced on every call, even when the method ends up returning null.
        httpHeader = new HashMap<>();
        Mine_RegisterUserInfo zalvetroUserInfo = ZalvetroApplication.getApplication().getUserInfo();

        // Without user info no header is produced and null is returned; the providers store that
        // null and pass it on.
        if(zalvetroUserInfo != null) {

            String accessid = zalvetroUserInfo.getAccessid();
            String userid = zalvetroUserInfo.getUser_id();

            PackageInfo versionPack = ZalvetroApplication.getApplication().getPackageInfo();
            String clientVersion = versionPack.versionName;

            httpHeader.put("accessid", accessid);
            httpHeader.put("userid", userid);

            // The clientVersion header takes its value from the header_net_version string
            // resource.
            clientVersion = ZalvetroApplication.getApplication().getString(R.string.header_net_version);
            httpHeader.put("clientVersion", clientVersion);

            // JPush注册id
            String jpushID = SharedPrePublisher.getInstance().getString(USER_JPUSH_ALIA_ID, "");
            // Only a non-empty stored value is sent; when nothing is stored, the default "" leaves
            // the registrationID header out.
            if (!TextUtils.isEmpty(jpushID)) {
                httpHeader.put("registrationID", jpushID);
            }

            return httpHeader;
        }

        return null;
    }
}
