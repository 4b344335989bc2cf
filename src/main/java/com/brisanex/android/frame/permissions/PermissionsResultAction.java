/*
 * onGranted is called when all permissions are granted; otherwise onDenied gets the first refused
 * one.
 */
package com.brisanex.android.frame.permissions;

/**
 * 权限请求的结果回调
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
