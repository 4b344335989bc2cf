/*
 * Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config), which no registry
 * serves. Written from this app's calls only: the selection modes and the request code the app
 * uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Pick one item: the stand-in picker returns the first one it finds. */
    public static final int SINGLE = 1;

    /** Pick up to maxSelectNum items. */
    public static final int MULTIPLE = 2;

    /** Request code the app passes to forResult and checks in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
