/*
 * Stand-in for TextJustify's IDocumentLayout (com.bluejamesbond.text), which no registry serves.
 * Written from this app's calls only: the layout of a DocumentView, whose LayoutParams set the
 * text size and alignment of the shown text.
 */
package com.bluejamesbond.text;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.bluejamesbond.text.style.TextAlignment;

public interface IDocumentLayout {

    LayoutParams getLayoutParams();

    /**
     * Applies each setting at once to the TextView that shows the document.
     */
    class LayoutParams {

        private final TextView textView;

        LayoutParams(TextView textView) {
            this.textView = textView;
        }

        /**
         * @param size text size in sp
         */
        public void setTextSize(float size) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        public void setTextAlignment(TextAlignment alignment) {
            int horizontal;
            switch (alignment) {
                case CENTER:
                    horizontal = Gravity.CENTER_HORIZONTAL;
                    break;
                case RIGHT:
                    horizontal = Gravity.RIGHT;
                    break;
                default:
                    horizontal = Gravity.LEFT;
                    break;
            }
            textView.setGravity(horizontal | Gravity.TOP);
        }
    }
}
