package cn.zalvetro.android.company.moudel.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.zalvetro.android.company.R;

/**
 * 分段录制进度条：按最长时长显示已录总进度，每段结束处画一条分隔线
 */
public class SectionProgressBar extends View {

    private final Paint backgroundPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final Paint breakPaint = new Paint();
    /** 分隔线宽度 px */
    private final float breakWidth;
    /** 每段结束时的累计时长 ms，依次递增 */
    private final List<Long> breakPoints = new ArrayList<>();
    private long maxDurationMs = 1;
    private long currentMs;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.zalvetro_404040));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.zalvetro_00c05a));
        breakPaint.setColor(ContextCompat.getColor(context, R.color.white));
        breakWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void setMaxDuration(long ms) {
        maxDurationMs = ms;
        invalidate();
    }

    /** 录制中的累计时长（含正在录的一段） */
    public void setCurrentDuration(long ms) {
        currentMs = ms;
        invalidate();
    }

    /** 一段录完：在累计时长 ms 处加分隔线 */
    public void addBreakPoint(long ms) {
        breakPoints.add(ms);
        currentMs = ms;
        invalidate();
    }

    /** 删除最后一段：去掉最后的分隔线，进度退回到前一段结束处 */
    public void removeLastBreakPoint() {
        if (breakPoints.isEmpty()) {
            return;
        }
        breakPoints.remove(breakPoints.size() - 1);
        currentMs = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        canvas.drawRect(0, 0, toX(currentMs, width), height, progressPaint);
        for (long point : breakPoints) {
            float x = toX(point, width);
            canvas.drawRect(x - breakWidth, 0, x, height, breakPaint);
        }
    }

    private float toX(long ms, int width) {
        return Math.min(ms, maxDurationMs) * width / (float) maxDurationMs;
    }
}
