/*
 * Single no-argument callback for a home-screen request to record video.
 */
package cn.zalvetro.android.company.moudel.subscribe.impl;

public interface OnHomeRecordVideoListener {
    void homeRecordVideoListener();
}
