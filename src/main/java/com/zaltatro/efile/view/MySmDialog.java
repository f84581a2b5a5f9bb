/*
 * Builds a Dialog entirely in code from values that a fluent Builder collects. create() stacks the
 * title, the message and any content view in a padded vertical layout, then adds a row with the
 * positive button before the negative one. Each part appears only when its value was set, and a
 * button with no text is left out. create() shows nothing, so callers call show() on the result.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's small dialog: a title, a message or a content view, and up to two buttons
 * (android.R.id.button1 positive, android.R.id.button2 negative). A button passes the dialog and
 * DialogInterface.BUTTON_POSITIVE/NEGATIVE to its listener; the listener decides whether the
 * dialog closes, as the callers' password checks need.
 */
public class MySmDialog extends Dialog {

    public MySmDialog(Context context) {
        super(context);
        // The builder lays out its own title line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Holds what each setter stores until create(). Calling a setter twice keeps only the last
     * value. If create() is called again, the content view moves into the newer dialog.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            // getText keeps any styling in the resource, unlike the getString used for button
            // labels.
            this.title = context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MySmDialog create() {
            final MySmDialog dialog = new MySmDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // This is 16 density-independent pixels in pixels. At density 2.0 the padding is 32
            // px; at density 1.33 it is 21.28, which the cast cuts to 21.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView tv = new TextView(context);
                // The standard ids let callers find the title and message with findViewById on the
                // created dialog.
                tv.setId(android.R.id.title);
                tv.setText(title);
                root.addView(tv);
            }
            if (message != null) {
                TextView tv = new TextView(context);
                tv.setId(android.R.id.message);
                tv.setText(message);
                root.addView(tv);
            }
            if (contentView != null) {
                // A View can have only one parent, and addView throws for a view still inside
                // another layout. Detaching it first avoids that, for example for a view kept from
                // an earlier create().
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                FrameLayout frame = new FrameLayout(context);
                frame.addView(contentView);
                root.addView(frame);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // button1 is added before button2, so the positive button sits on the left. The row is
            // added even when both buttons are absent, and is then empty.
            addButton(dialog, buttons, android.R.id.button1, positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            addButton(dialog, buttons, android.R.id.button2, negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final MySmDialog dialog, LinearLayout parent, int id, CharSequence text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // Without text there is no button, even if a listener was given.
            if (text == null) {
                return;
            }
            Button b = new Button(context);
            b.setId(id);
            b.setText(text);
            // With a listener, the click does not close the dialog; the listener must call
            // dismiss() itself, so it can keep the dialog open, for example after a wrong entry.
            // Without a listener, the click just closes the dialog.
            b.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            parent.addView(b);
        }
    }
}
