package cn.zalvetro.android.company.moudel.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.zalvetro.android.company.R;

/**
 * 点击对焦提示：在点击处显示一个圆框，对焦中为白色，成功变绿，失败变红，随后隐藏。
 * 坐标是父布局中的坐标，所以它要和预览放在同一个父布局里、左上角对齐。
 */
public class FocusIndicator extends View {

    private static final long HIDE_DELAY_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    /** 以 (x, y) 为中心显示，开始对焦 */
    public void focusStart(int x, int y) {
        removeCallbacks(hide);
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setColor(R.color.white);
        setVisibility(VISIBLE);
    }

    public void focusEnd(boolean success) {
        setColor(success ? R.color.zalvetro_00c05a : R.color.zalvetro_ff595f);
        postDelayed(hide, HIDE_DELAY_MS);
    }

    private void setColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
