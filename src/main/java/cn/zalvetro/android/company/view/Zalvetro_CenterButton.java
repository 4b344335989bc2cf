/*
 * Button that centres its left compound drawable, or the right one if there is no left drawable,
 * together with its text. It measures the icon, padding and text, then sets a right padding that
 * squeezes the content into that width. It then shifts the canvas by half the leftover space
 * before the normal draw.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class Zalvetro_CenterButton extends Button {

    public Zalvetro_CenterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Zalvetro_CenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Zalvetro_CenterButton(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(getTopCanvas(canvas));
    }


    private Canvas getTopCanvas(Canvas canvas) {
        Drawable drawable = null;
        float textWidth = 0;
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Falls back to the right drawable only when there is no left one.
            drawable = drawables[0];// 获取左边的图形的对象
            if (drawable == null) {
                drawable = drawables[2];// 获取右边的图形的对象
            }
            textWidth = this.getPaint().measureText((getText().toString()));
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Example: a width of 300, text of 100, drawable of 40 and padding of 10 gives a body
            // of 150, a right padding of 150 and a shift of 75.
            int size= (int) (this.getWidth() - bodyWidth);
            // setPadding also zeroes the left, top and bottom padding.
            this.setPadding(0, 0, size, 0);
            canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
        }
        return canvas;

    }
}
