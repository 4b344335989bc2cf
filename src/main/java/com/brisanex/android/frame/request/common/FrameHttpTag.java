/*
 * String tags for the send-verify and login requests.
 */
package com.brisanex.android.frame.request.common;

public class FrameHttpTag {

    public static final String SEND_VERIFY = "send_verify";
    public static final String LOGIN = "login";

}
