/*
 * Stand-in for TextJustify's DocumentView (com.bluejamesbond.text), which no registry serves.
 * Written from this app's calls only: a view that shows (styled) text in a TextView that fills
 * it. The text is not justified. XML text attributes are not read; size and alignment come
 * from getDocumentLayoutParams() / getLayout().getLayoutParams().
 */
package com.bluejamesbond.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DocumentView extends FrameLayout {

    private final TextView textView;
    private final IDocumentLayout layout;

    public DocumentView(Context context) {
        this(context, null);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final IDocumentLayout.LayoutParams params = new IDocumentLayout.LayoutParams(textView);
        layout = new IDocumentLayout() {
            @Override
            public IDocumentLayout.LayoutParams getLayoutParams() {
                return params;
            }
        };
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public IDocumentLayout getLayout() {
        return layout;
    }

    public IDocumentLayout.LayoutParams getDocumentLayoutParams() {
        return layout.getLayoutParams();
    }
}
