/*
 * Puts a drawable resource into the compound-drawable slots of ZalvetroTextView and ZalvetroButton
 * views, or clears those slots. Each entry point loads the drawable from the view's resources and
 * fixes its bounds through AutoDensityUtil.px2width, using either the given size or the drawable's
 * minimum size. It then calls setCompoundDrawables, which draws using those bounds. A resource id
 * of -1 means clear all four slots, and any other view type is left unchanged.
 */
package cn.zalvetro.android.company.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvetro.android.company.view.ZalvetroButton;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;

public class ZalvetroDrawableChange {

    /**
     * Places the drawable on the left at its own minimum size, because passing -1 for both sizes
     * selects the fallback branch.
     */
    public static void setViewDrawable(View view ,int drawable){
        setViewDrawable(view,drawable,-1,-1);
    }

    /**
     * Always uses the left slot, and each setCompoundDrawables call replaces all four slots, so
     * any top, right or bottom drawable is removed. The view must be non-null unless drawable is
     * -1, because the other branch reads its context.
     */
    public static void setViewDrawable(View view ,int drawable,int resWidh,int resHeight){

        // An id of -1 is the clear request; views of neither type are left unchanged, and view may
        // be null on this path.
        if(drawable==-1){
            // clear
            if(view instanceof ZalvetroTextView){
                ((TextView)view).setCompoundDrawables(null,null,null,null);
            }else if(view instanceof ZalvetroButton){
                ((Button)view).setCompoundDrawables(null,null,null,null);
            }

        }else {
            Drawable draw = view.getContext().getResources().getDrawable(drawable);
            // Both sizes must differ from -1 to be used; if either is -1, the drawable's minimum
            // size is used for both. For example, sizes 40 and -1 fall through to the else branch.
            if(resWidh!=-1&&resHeight!=-1) {
                // Bounds must be set here because setCompoundDrawables draws with the drawable's
                // existing bounds; the height goes through px2width just as the width does.
                draw.setBounds(0, 0, AutoDensityUtil.px2width(view.getContext(),resWidh), AutoDensityUtil.px2width(view.getContext(),resHeight));
                if (view instanceof ZalvetroTextView) {
                    ((TextView) view).setCompoundDrawables(draw, null, null, null);
                } else if (view instanceof ZalvetroButton) {
                    ((Button) view).setCompoundDrawables(draw, null, null, null);
                }
            }else {
                // The fallback size comes from getMinimumWidth and getMinimumHeight, passed
                // through the same px2width conversion.
                draw.setBounds(0, 0, AutoDensityUtil.px2width(view.getContext(),draw.getMinimumWidth()), AutoDensityUtil.px2width(view.getContext(),draw.getMinimumHeight()));
                if (view instanceof ZalvetroTextView) {
                    ((TextView) view).setCompoundDrawables(draw, null, null, null);
                } else if (view instanceof ZalvetroButton) {
                    ((Button) view).setCompoundDrawables(draw, null, null, null);
                }
            }
        }
    }


    /**
     * Chooses which of the four compound-drawable slots setViewDrawableDir fills.
     */
    public enum Dir{
        CHANGE_LEFT,
        CHANGE_TOP,
        CHANGE_RIGHT,
        CHANGE_BOTTOM;

    }
    /**
     * Uses the same sizing rules as setViewDrawable but places the drawable in the slot named by
     * direction; the other three slots are set to null, so only one side shows a drawable after
     * the call.
     */
    public static void setViewDrawableDir(View view ,int drawable,int resWidh,int resHeight,Dir direction){
        // Clearing ignores direction and empties all four slots.
        if(drawable==-1){
            // clear
            if(view instanceof ZalvetroTextView){
                ((TextView)view).setCompoundDrawables(null,null,null,null);
            }else if(view instanceof ZalvetroButton){
                ((Button)view).setCompoundDrawables(null,null,null,null);
            }
        }else {
            Drawable draw = view.getContext().getResources().getDrawable(drawable);
            if(resWidh!=-1&&resHeight!=-1) {
                draw.setBounds(0, 0, AutoDensityUtil.px2width(view.getContext(),resWidh), AutoDensityUtil.px2width(view.getContext(),resHeight));
                if (view instanceof ZalvetroTextView) {
                    // Left, top, right and bottom follow the argument order of
                    // setCompoundDrawables.
                    switch (direction){
                        case CHANGE_LEFT:
                            ((ZalvetroTextView) view).setCompoundDrawables(draw, null, null, null);
                            break;
                        case CHANGE_TOP:
                            ((ZalvetroTextView) view).setCompoundDrawables(null,draw, null, null);
                            break;
                        case CHANGE_RIGHT:
                            ((ZalvetroTextView) view).setCompoundDrawables(null, null,draw, null);
                            break;
                        case CHANGE_BOTTOM:
                            ((ZalvetroTextView) view).setCompoundDrawables(null, null,null,draw);
                            break;
                    }
                } else if (view instanceof ZalvetroButton) {
                    switch (direction){
                        case CHANGE_LEFT:
                            ((ZalvetroButton) view).setCompoundDrawables(draw, null, null, null);
                            break;
                        case CHANGE_TOP:
                            ((ZalvetroButton) view).setCompoundDrawables(null,draw, null, null);
                            break;
                        case CHANGE_RIGHT:
                            ((ZalvetroButton) view).setCompoundDrawables(null, null,draw, null);
                            break;
                        case CHANGE_BOTTOM:
                            ((ZalvetroButton) view).setCompoundDrawables(null, null,null,draw);


                            break;
                    }

                }
            }else {
                // This is the minimum-size path; the switches below repeat the slot choice above
                // for both view types.
                draw.setBounds(0, 0, AutoDensityUtil.px2width(view.getContext(),draw.getMinimumWidth()), AutoDensityUtil.px2width(view.getContext(),draw.getMinimumHeight()));
                if (view instanceof ZalvetroTextView) {
                    switch (direction){
                        case CHANGE_LEFT:
                            ((ZalvetroTextView) view).setCompoundDrawables(draw, null, null, null);
                            break;
                        case CHANGE_TOP:
                            ((ZalvetroTextView) view).setCompoundDrawables(null,draw, null, null);
                            break;
                        case CHANGE_RIGHT:
                            ((ZalvetroTextView) view).setCompoundDrawables(null, null,draw, null);
                            break;
                        case CHANGE_BOTTOM:
                            ((ZalvetroTextView) view).setCompoundDrawables(null, null,null,draw);
                            break;
                    }
                } else if (view instanceof ZalvetroButton) {
                    switch (direction){
                        case CHANGE_LEFT:
                            ((ZalvetroButton) view).setCompoundDrawables(draw, null, null, null);
                            break;
                        case CHANGE_TOP:
                            ((ZalvetroButton) view).setCompoundDrawables(null,draw, null, null);
                            break;
                        case CHANGE_RIGHT:
                            ((ZalvetroButton) view).setCompoundDrawables(null, null,draw, null);
                            break;
                        case CHANGE_BOTTOM:
                            ((ZalvetroButton) view).setCompoundDrawables(null, null,null,draw);
                            break;
                    }

                }
            }
        }
    }
}
