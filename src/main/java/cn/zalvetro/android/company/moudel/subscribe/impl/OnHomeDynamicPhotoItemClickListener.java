/*
 * Callback for tapping one photo in a dynamic item; it receives the photo views, their string
 * list, the tapped index and the dynamic's details.
 */
package cn.zalvetro.android.company.moudel.subscribe.impl;

import android.widget.ImageView;

import java.util.ArrayList;

public interface OnHomeDynamicPhotoItemClickListener {
    void homeDynamicPhotoItemClickListener(ImageView[] iv_photos, ArrayList<String> photos, int position,
                                           String userName, boolean hasvshow, int id,
                                           String dynamic_id, String dynamic_content);
}
