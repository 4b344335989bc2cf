/*
 * Gates the home activity's popup behind the CAMERA permission. showPopuUtilsWithCheck calls
 * showPopuUtils at once if the permission is held, or else asks the system with request code 2.
 * When the activity passes its permission result to onRequestPermissionsResult, the deferred popup
 * is shown only if that result grants the permission.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ZalvetroHomeActivityPermissionsDispatcher
{
    private static final String[] PERMISSION_SHOWPOPUUTILS = new String[] {android.Manifest.permission.CAMERA};

    private static final int REQUEST_SHOWPOPUUTILS = 2;

    private ZalvetroHomeActivityPermissionsDispatcher()
    {
    }

    static void showPopuUtilsWithCheck(ZalvetroHomeActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPOPUUTILS))
        {
            target.showPopuUtils();
        } else
        {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPOPUUTILS, REQUEST_SHOWPOPUUTILS);
        }
    }

    static void onRequestPermissionsResult(ZalvetroHomeActivity target, int requestCode, int[] grantResults)
    {
        switch(requestCode)
        {
        case REQUEST_SHOWPOPUUTILS:
            // The && pair binds first. With a target SDK below M, the permission is checked again
            // directly. In every case, a grant array that does not verify as granted stops the
            // popup.
            if(PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPOPUUTILS) || !PermissionUtils.verifyPermissions(grantResults))
                break;
            target.showPopuUtils();
            break;
        }
    }
}
