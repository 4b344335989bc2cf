/*
 * Runs HomeActivity's showPopuUtils only once camera permission is held. The check method runs it
 * at once or asks the system. The activity's result callback must forward here, where request code
 * 1 links the answer back.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HomeActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWPOPUUTILS = 1;

    private static final String[] PERMISSION_SHOWPOPUUTILS = new String[]{"android.permission.CAMERA"};

    private HomeActivityPermissionsDispatcher() {

    }

    /**
     * If camera permission is missing, the popup waits for onRequestPermissionsResult.
     */
    static void showPopuUtilsWithCheck(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPOPUUTILS)) {
            target.showPopuUtils();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPOPUUTILS, REQUEST_SHOWPOPUUTILS);
        }
    }

    static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWPOPUUTILS:
                // Apps targeting below SDK 23 must also hold the permission now, besides every
                // grant succeeding.
                if ((PermissionUtils.getTargetSdkVersion(target) >= 23 || PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPOPUUTILS)) && PermissionUtils.verifyPermissions(grantResults))
                    target.showPopuUtils();
                break;
            default:
                break;
        }
    }
}
