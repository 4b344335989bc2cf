/*
 * Tracks runtime permission requests until the system answers them.
 * requestPermissionsIfNecessaryForResult asks only for permissions not yet granted and queues the
 * request. The activity forwards each answer to notifyPermissionsChange, which settles every
 * queued request whose permissions all appear in the answer and calls its action.
 */
package com.brisanex.android.frame.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限管理：检查权限，必要时请求，并在结果返回后回调 PermissionsResultAction
 */
public class PermissionsManager {

    /**
     * One code serves every request; answers are matched to requests by permission name, not by
     * this code.
     */
    private static final int REQUEST_CODE = 0x7f01;
    private static PermissionsManager instance;
    private final List<PendingRequest> mPending = new ArrayList<>();

    private static class PendingRequest {
        String[] permissions;
        PermissionsResultAction action;
    }

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all permissions are already granted, the action runs at once and nothing is queued;
        // an empty permissions array also lands here.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        PendingRequest request = new PendingRequest();
        request.permissions = missing.toArray(new String[missing.size()]);
        request.action = action;
        mPending.add(request);
        ActivityCompat.requestPermissions(activity, request.permissions, REQUEST_CODE);
    }

    /**
     * 由 Activity 的 onRequestPermissionsResult 转交结果
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        for (Iterator<PendingRequest> it = mPending.iterator(); it.hasNext(); ) {
            PendingRequest request = it.next();
            String denied = null;
            boolean answered = true;
            for (String permission : request.permissions) {
                Permissions state = stateOf(permission, permissions, results);
                // A permission missing from the answer keeps the whole request queued; with an
                // empty results array, every request stays queued.
                if (state == Permissions.NOT_FOUND) {
                    answered = false;
                } else if (state == Permissions.DENIED && denied == null) {
                    denied = permission;
                }
            }
            if (!answered) {
                continue;
            }
            // The request is removed through the iterator before its callback, so this method runs
            // each action only once.
            it.remove();
            if (denied == null) {
                request.action.onGranted();
            } else {
                request.action.onDenied(denied);
            }
        }
    }

    private static Permissions stateOf(String permission, String[] permissions, int[] results) {
        // Stops at the shorter of the two arrays, so names past the end of results count as not
        // found.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            if (permission.equals(permissions[i])) {
                return results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
            }
        }
        return Permissions.NOT_FOUND;
    }
}
