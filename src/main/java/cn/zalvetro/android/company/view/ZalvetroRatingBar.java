/*
 * A row of star ImageViews that shows a rating by swapping fill, half and empty drawables, and can
 * turn taps into a rating. The constructor reads drawables, sizes, counts and flags from XML, then
 * adds starNum filled stars that ignore taps followed by starCount empty stars that take taps. A
 * tap, while mClickable is on, derives a rating from the tapped child's index, redraws through
 * setStar and passes the same value to the optional listener. The drawable setters affect later
 * redraws, while the size and padding setters affect only stars created afterwards.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;

public class ZalvetroRatingBar extends AutoLinearLayout {

    // 半星模式下点击次数，奇数次显示半星，偶数次显示整星
    private int clickCount = 1;

    private boolean isEmpty = true; //默认星星没有装满

    private Drawable starHalfDrawable;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;

    private float starImageSize;
    private float starImageWidth;
    private float starImageHeight;
    private float starImagePadding;
    private float starImageLeftMargin;
    private float starImageRightMargin;
    private float starImageTopMargin;
    private float starImageBottomMargin;
    private int starCount; //星星的个数
    /**
     * Count of leading filled stars placed before the tappable ones; setStar treats starNum +
     * starCount as the total number of children.
     */
    private int starNum;
    private boolean mClickable; //设置当前的star是否可以点击
    private boolean halfstart;



    public ZalvetroRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        // 获取自定义属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZalvetroRatingBar);
        @SuppressWarnings("unused")
        float density = context.getResources().getDisplayMetrics().density;

        starHalfDrawable = mTypedArray.getDrawable(R.styleable.ZalvetroRatingBar_starHalf);
        starEmptyDrawable = mTypedArray.getDrawable(R.styleable.ZalvetroRatingBar_starEmpty);
        starFillDrawable = mTypedArray.getDrawable(R.styleable.ZalvetroRatingBar_starFill);


        // Each dimension is read as a float, truncated to int and passed through
        // AutoDensityUtil.px2width; the defaults are 120, 60, 120 and 15, and 0 for every margin.
        starImageSize = AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageSize, 120));
        starImageWidth =AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageWidth, 60));
        starImageHeight =AutoDensityUtil.px2width(context, (int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageHeight, 120));
        starImagePadding = AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImagePadding, 15));

        starImageLeftMargin = AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageLeftMargin, 0));
        starImageRightMargin =AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageRightMargin, 0));
        starImageTopMargin =AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageTopMargin,0));
        starImageBottomMargin =AutoDensityUtil.px2width(context,(int) mTypedArray.getDimension(R.styleable.ZalvetroRatingBar_starImageBottomMargin,0));

        // Without attributes the row has five tappable stars, no leading filled stars, ignores
        // taps and uses whole stars.
        starCount = mTypedArray.getInteger(R.styleable.ZalvetroRatingBar_starCount, 5);
        starNum = mTypedArray.getInteger(R.styleable.ZalvetroRatingBar_starNum, 0);

        mClickable = mTypedArray.getBoolean(R.styleable.ZalvetroRatingBar_starClickable, false);
        halfstart = mTypedArray.getBoolean(R.styleable.ZalvetroRatingBar_starHalfStart, false);
        mTypedArray.recycle();


        // Leading filled stars get no click listener.
        for (int i = 0; i < starNum; i++) {
            ImageView imageView = getStarImageView(context, false);

            addView(imageView);
        }
        for (int i = 0; i < starCount; i++) {
            // isEmpty is never changed from true, so these stars start with the empty drawable.
            ImageView imageView = getStarImageView(context, isEmpty);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mClickable) {

                        if (halfstart) {

                            // clickCount starts at 1 and is shared by all stars, so repeated taps
                            // on child 2 give 2.5, then 3.0, then 2.5 again; tapping a different
                            // star continues the same alternation.
                            if (clickCount % 2 == 0) {
                                setStar(indexOfChild(v) + 1.0f);
                            } else {
                                setStar(indexOfChild(v)  + 0.5f);
                            }
                            // clickCount advances on every tap, whether or not a rating listener
                            // is set.
                            if (onRatingChangeListener != null) {
                                // The listener gets the same value setStar drew, computed before
                                // clickCount advances.
                                if (clickCount % 2 == 0) {
                                    onRatingChangeListener.onRatingChange(indexOfChild(v) + 1.0f);
                                } else {
                                    onRatingChangeListener.onRatingChange(indexOfChild(v) + 0.5f);
                                }
                            }
                            clickCount++;

                        } else {
                            // indexOfChild counts the leading filled stars, so with starNum 2 a
                            // tap on the first tappable star gives 3.0.
                            setStar(indexOfChild(v) + 1.0f);
                            if (onRatingChangeListener != null)
                                onRatingChangeListener.onRatingChange(indexOfChild(v) + 1.0f);
                        }
                    }
                }
            });
            addView(imageView);
        }

    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {

        // Stored only; the half drawable appears at the next setStar call with a fractional
        // rating.
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Checked when a tap happens, so the change applies to stars that already exist.
     */
    public void setmClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    public void halfStar(boolean halfstart) {
        // The half-star parity in clickCount carries over from any earlier taps.
        this.halfstart = halfstart;
    }

    /**
     * 设置star样式
     *
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {

        // Stars already on screen keep their drawable until setStar redraws them; stars created
        // later use the new one.
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {

        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarImageSize(float starImageSize) {

        // Size and padding setters only affect stars built afterwards by getStarImageView.
        this.starImageSize = starImageSize;
    }

    public void setStarImageWidth(float starImageWidth) {

        this.starImageWidth = starImageWidth;
    }


    public void setStarImageHeight(float starImageHeight) {

        this.starImageHeight = starImageHeight;
    }

    /**
     * starCount 需要控件上星星的个数
     */
    public void setStarCount(int starCount) {

        this.starCount = starCount;
        // A raised count gets its missing stars (empty, taking no taps), so setStar finds a child
        // at every index; a lowered count keeps its children.
        for (int i = getChildCount(); i < starNum + starCount; i++) {
            addView(getStarImageView(getContext(), isEmpty));
        }
    }

    /**
     * starPadding 每个星星之间的间隔
     */
    public void setImagePadding(float starPadding) {

        this.starImagePadding = starPadding;
    }

    /**
     * Builds one star of starImageWidth by starImageHeight, rounded to whole pixels, with the four
     * margins truncated to int and starImagePadding as right padding, which spaces the star from
     * its right neighbour.
     */
    private ImageView getStarImageView(Context context, boolean isEmpty) {
        ImageView imageView = new ImageView(context);

        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                Math.round(starImageWidth), Math.round(starImageHeight));

        para.setMargins((int)starImageLeftMargin, (int)starImageTopMargin,(int)starImageRightMargin,(int)starImageBottomMargin);
        imageView.setLayoutParams(para);
        imageView.setPadding(0, 0, Math.round(starImagePadding), 0);
        if (isEmpty) {
            imageView.setImageDrawable(starEmptyDrawable);
        } else {
            imageView.setImageDrawable(starFillDrawable);
        }
        return imageView;
    }

    /*显示星星*/
    public  void setStar(float star) {
        // Example: star 2.5 gives wholeStars 2 and fraction 0.5. Children 0 and 1 are filled, child
        // 2 is half, and children 3..starCount-1 are empty.
        int wholeStars = (int) star;
        float fraction;
        BigDecimal exactStar = new BigDecimal(Float.toString(star));//exactStar   3.135
        BigDecimal wholePart = new BigDecimal(Integer.toString(wholeStars));//wholePart   3
        // Going through the decimal strings makes 2.5f minus 2 come out as exactly 0.5.
        fraction = exactStar.subtract(wholePart).floatValue();
        int i;
        float length = 0;
        // The filled count is capped at the number of stars and floored at 0. A negative rating
        // such as -0.5 truncates to 0, its fraction is not positive, and every star ends up empty.
        if (wholeStars > starNum + starCount) {
            length = starNum + starCount;
        } else {
            length = wholeStars;//整数

        }
        if (length < 0) {
            length = 0;
        }
        for (i = 0; i < length; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }

        // The half star sits at index wholeStars, so emptying starts one past it. A whole rating
        // starts emptying at length.
        if (fraction > 0) {
            ((ImageView) getChildAt(wholeStars)).setImageDrawable(starHalfDrawable);
            for (i = starNum + starCount - 1; i >= length + 1; --i) {
                ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);

            }
        } else {
            // Example with five stars and star 3: children 0 to 2 are filled, then children 4 and
            // 3 are emptied.
            for (i = starNum + starCount - 1; i >= length; --i) {
                ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);

            }
        }
    }


    private OnRatingChangeListener onRatingChangeListener;

    /**
     * Ratings are in star units and include any leading filled stars, for example 3.5.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
