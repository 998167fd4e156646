/* Stand-in for BottomDialogs: a dialog at the bottom of the screen with a title, a text and a
 * custom view. */
package com.github.javiersantos.bottomdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain Dialog pinned to the window's bottom, with a vertical layout holding the title
 * line, the content line and any custom view. Builder.show() builds and shows it in one call.
 */
public class BottomDialog {
    private final Dialog dialog;

    private BottomDialog(Builder builder) {
        dialog = new Dialog(builder.activity);
        LinearLayout root = new LinearLayout(builder.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        for (CharSequence text : new CharSequence[]{builder.title, builder.content}) {
            TextView line = new TextView(builder.activity);
            line.setText(text);
            root.addView(line);
        }
        if (builder.customView != null) {
            root.addView(builder.customView);
        }
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title;
        private CharSequence content;
        private View customView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public BottomDialog show() {
            BottomDialog bottomDialog = new BottomDialog(this);
            bottomDialog.show();
            return bottomDialog;
        }
    }
}
