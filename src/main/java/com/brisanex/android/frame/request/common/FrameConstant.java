/*
 * Selects the API base address and the image base address that the request layer reads, based on
 * an integer mode passed to initService. Each mode constant picks a pair of private address
 * constants, and any other mode falls back to the LOCAL pair. A non-empty zalvetro.service system
 * property then overrides both addresses, so it must be set before the call. Code that reads the
 * public static fields before initService runs still sees their initializers.
 */
package com.brisanex.android.frame.request.common;

public class FrameConstant {


    public static final int LOCAL = 0;
    public static final int STAG = 1;
    public static final int PROD = 2;
    public static final int DEMO = 3;

    private static final String LOCAL_SERVICE = "http://api.dev-host.example";
    private static final String STAG_SERVICE = "";
    private static final String PROD_SERVICE = "https://api.app-host.example";
    private static final String DEMO_SERVICE = "";

    private static final String IMG_LOCAL_SERVICE = "http://s.dev-host.example";
    private static final String IMG_STAG_SERVICE = "";
    private static final String IMG_PROD_SERVICE = "https://img.app-host.example/";
    private static final String IMG_DEMO_SERVICE = "";


    /**
     * initService writes this field and CURRENT_IMG_SERVICE; it does not assign
     * CURRENT_PUSH_SERVICE.
     */
    public static String CURRENT_SERVICE = "";
    public static String CURRENT_IMG_SERVICE = "";
    public static String CURRENT_PUSH_SERVICE = "";

    /**
     * Always sets both current addresses together, so calling it again replaces both.
     */
    public static void initService(int mode){
        if (mode== LOCAL){
            CURRENT_SERVICE = LOCAL_SERVICE;
            CURRENT_IMG_SERVICE = IMG_LOCAL_SERVICE;
        }else if (mode==STAG){
            CURRENT_SERVICE = STAG_SERVICE;
            CURRENT_IMG_SERVICE = IMG_STAG_SERVICE;
        }else if (mode==PROD){
            CURRENT_SERVICE = PROD_SERVICE;
            CURRENT_IMG_SERVICE = IMG_PROD_SERVICE;
        }else if (mode ==DEMO){
            CURRENT_SERVICE = DEMO_SERVICE;
            CURRENT_IMG_SERVICE = IMG_DEMO_SERVICE;
        }else{
            // Modes outside 0 to 3, such as 7 or -1, reach this branch and get the LOCAL pair.
            CURRENT_SERVICE = LOCAL_SERVICE;
            CURRENT_IMG_SERVICE = IMG_LOCAL_SERVICE;
        }
        // 本机运行与测试：系统属性 zalvetro.service 把服务地址指向本机，如 http://127.0.0.1:8080
        String service = System.getProperty("zalvetro.service");
        if (service != null && !service.isEmpty()) {
            CURRENT_SERVICE = service;
            CURRENT_IMG_SERVICE = service + "/";
        }

    }




}
