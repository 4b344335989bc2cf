/*
 * Guards inviteContactFriends behind the READ_CONTACTS runtime permission.
 * inviteContactFriendsWithCheck calls it directly when the permission is held, shows the rationale
 * when the system says to, and otherwise asks the system with request code 3. The activity must
 * forward onRequestPermissionsResult here so that the user's answer reaches the matching callback.
 * The rationale request object lets the flow continue or cancel later without keeping the activity
 * alive.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class Mine_InviteFriendActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INVITECONTACTFRIENDS = new String[]{"android.permission.READ_CONTACTS"};
    /**
     * onRequestPermissionsResult ignores any other request code.
     */
    private static final int REQUEST_INVITECONTACTFRIENDS = 3;

    private Mine_InviteFriendActivityPermissionsDispatcher() {
    }

    static void inviteContactFriendsWithCheck(Mine_InviteFriendActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INVITECONTACTFRIENDS)) {
            target.inviteContactFriends();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INVITECONTACTFRIENDS)) {
            target.storageRationale(new InviteContactFriendsPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INVITECONTACTFRIENDS, REQUEST_INVITECONTACTFRIENDS);
        }
    }

    static void onRequestPermissionsResult(Mine_InviteFriendActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INVITECONTACTFRIENDS:
                // For a target SDK below 23 the grant array is not relied on; the current
                // permission state is checked directly, and if the permission is absent the flow
                // stops with storageDenied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INVITECONTACTFRIENDS)) {
                    target.storageDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.inviteContactFriends();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INVITECONTACTFRIENDS)) {
                    target.storageAsk();
                } else {
                    target.storageDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class InviteContactFriendsPermissionRequest implements PermissionRequest {
        /**
         * Held weakly, so a pending request does not keep a finished activity alive; proceed and
         * cancel do nothing once the activity is collected.
         */
        private final WeakReference<Mine_InviteFriendActivity> weakTarget;

        private InviteContactFriendsPermissionRequest(Mine_InviteFriendActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            Mine_InviteFriendActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_INVITECONTACTFRIENDS, REQUEST_INVITECONTACTFRIENDS);
            }

        }

        @Override
        public void cancel() {
            Mine_InviteFriendActivity target = this.weakTarget.get();
            if (target != null) {
                target.storageDenied();
            }

        }
    }
}
