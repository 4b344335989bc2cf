/* Stand-in for the Pgyer SDK (com.pgyersdk.update), which no registry serves: the update check
 * callback, with the helpers the app calls from it. Written from this app's calls only. */
package com.pgyersdk.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** Reads a result of the form {"downloadURL": "..."}; anything else gives an empty bean. */
    public static AppBean getAppBeanFromString(String result) {
        AppBean bean = new AppBean();
        try {
            bean.setDownloadURL(new JSONObject(result).optString("downloadURL", null));
        } catch (JSONException e) {
            // leave the bean empty
        } catch (NullPointerException e) {
            // leave the bean empty
        }
        return bean;
    }

    /** Opens the download address with whatever app handles it. */
    public static void startDownloadTask(Context context, String downloadURL) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
