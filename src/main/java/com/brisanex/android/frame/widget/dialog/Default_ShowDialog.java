/*
 * Builds a centered, fixed-width alert dialog from the values collected on a Builder. The Builder
 * setters only store fields. create inflates the layout, fills in the title and message, wires
 * both buttons through setUpButton and sizes the window. Each create call returns a new dialog, so
 * one Builder can produce several dialogs with the same settings. No listener dismisses the dialog
 * for you: a button that has a listener leaves the dialog open unless that listener closes it.
 */
package com.brisanex.android.frame.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brisanex.android.R;

/**
 * Alert-style dialog with a title, a message and a negative and a positive button, built with
 * {@link Builder}. It cannot be cancelled by back or outside touches: the buttons decide, and a
 * button's listener is responsible for dismissing the dialog.
 */
public class Default_ShowDialog extends Dialog {

    public Default_ShowDialog(Context context) {
        super(context, R.style.dialog_nor);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A button without text is hidden. A button without listener dismisses the dialog.
         */
        public Default_ShowDialog create() {
            // Views are looked up on the inflated layout before it is attached, so all text and
            // listeners are in place before setContentView.
            final Default_ShowDialog dialog = new Default_ShowDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.default_show_dialog, null);
            TextView titleView = (TextView) layout.findViewById(R.id.default_show_dialog_title);
            TextView messageView = (TextView) layout.findViewById(R.id.default_show_dialog_message);
            // Only a null title hides the title view. An empty string keeps it visible with no
            // text.
            if (title == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            // A null message is passed as is, which leaves the message view empty.
            messageView.setText(message);
            // The which argument carries the standard DialogInterface constants, so one listener
            // shared by both buttons can tell them apart.
            setUpButton(dialog, (Button) layout.findViewById(R.id.default_show_dialog_positive),
                    positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setUpButton(dialog, (Button) layout.findViewById(R.id.default_show_dialog_negative),
                    negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);

            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager windowManager = dialog.getWindow().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Example: a display 1080 px wide gives a dialog 952 px wide. Because the window is
            // centered, that leaves 64 px on each side.
            lp.width = display.getWidth() - 128; // 屏幕宽度减去128px
            // The changed attributes take effect only when they are written back to the window.
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }

        private void setUpButton(final Default_ShowDialog dialog, Button button, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            // A button with null text is hidden and gets no click handler. An empty string still
            // shows the button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. The
                    // dialog is dismissed only when no listener was given.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
