/*
 * Sets a view's background from a drawable resource id, and does nothing when the view is null or
 * the id is -1.
 */
package cn.zalvetro.android.company.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ZalvetroChangeViewBg {
    public static void setViewBg(View view,int drawable){
        if(view==null){return;}
        if(drawable==-1){return;}
        Resources resources = view.getContext().getResources();
        Drawable draw=resources.getDrawable(drawable);
        view.setBackgroundDrawable(draw);
    }
}
