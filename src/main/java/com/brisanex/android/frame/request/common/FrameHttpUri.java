package com.brisanex.android.frame.request.common;

/**
 * description: 传递的URI，不包括 service 部分，即httpScheme +  server
 */
public class FrameHttpUri {

    /**
     * Same names as FrameHttpTag, so each request pairs a path with a tag.
     */
    public static final String SEND_VERIFY = "";
    public static final String LOGIN = "";

}
