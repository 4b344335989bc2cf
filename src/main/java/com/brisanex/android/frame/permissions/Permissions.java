package com.brisanex.android.frame.permissions;

/**
 * 权限
 */
enum Permissions {

    /**
     * 已通过
     */
    GRANTED,
    /**
     * 已拒绝
     */
    DENIED,

    /**
     * 未找到
     */
    NOT_FOUND
}
