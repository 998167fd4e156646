/* Stand-in for CookieBar2 (old 1.0.x API, CookieBar.Build(Activity)): a bar with a title and a
 * message laid over the top of the activity's content until it is tapped or the next one comes. */
package org.aviran.cookiebar2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CookieBar {
    public static Builder Build(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private int backgroundColor = android.R.color.black;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View old = content.findViewWithTag(CookieBar.class);
            if (old != null) {
                content.removeView(old);
            }
            LinearLayout bar = new LinearLayout(activity);
            bar.setTag(CookieBar.class);
            bar.setOrientation(LinearLayout.VERTICAL);
            bar.setBackgroundColor(activity.getResources().getColor(backgroundColor));
            bar.setPadding(24, 24, 24, 24);
            for (String text : new String[]{title, message}) {
                if (text != null) {
                    TextView line = new TextView(activity);
                    line.setText(text);
                    line.setTextColor(0xFFFFFFFF);
                    bar.addView(line);
                }
            }
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            bar.setOnClickListener(view -> content.removeView(bar));
        }
    }
}
