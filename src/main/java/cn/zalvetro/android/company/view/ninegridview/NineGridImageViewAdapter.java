package cn.zalvetro.android.company.view.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Tells a NineGridImageView how to make and fill its image cells and what a tap on one does.
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * Shows item (the position-th entry of the grid's data) in imageView.
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, int position, T item);

    /**
     * Makes one cell; by default a plain ImageView that crops its image to fill the cell.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * A tap on the cell at index; list is the grid's data (an ArrayList). Does nothing by default.
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }
}
