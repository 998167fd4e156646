/* Stand-in for AwesomeDialog's AwesomeWarningDialog: a dialog with a coloured circle holding an
 * icon, a title, a message and one button that closes it and runs its Closure. */
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeWarningDialog {
    private final Context context;
    private final Dialog dialog;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button button;
    private Closure closure;

    public AwesomeWarningDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);
        icon = new ImageView(context);
        title = new TextView(context);
        message = new TextView(context);
        button = new Button(context);
        button.setText("Ok");
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (closure != null) {
                closure.exec();
            }
        });
        root.addView(icon);
        root.addView(title);
        root.addView(message);
        root.addView(button);
        dialog.setContentView(root);
    }

    public AwesomeWarningDialog setTitle(int stringRes) {
        title.setText(stringRes);
        return this;
    }

    public AwesomeWarningDialog setMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public AwesomeWarningDialog setColoredCircle(int colorRes) {
        // This stub colours the icon view's rectangular background, whereas the library draws a
        // coloured circle behind the icon.
        icon.setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }

    public AwesomeWarningDialog setDialogIconAndColor(int drawableRes, int colorRes) {
        icon.setImageResource(drawableRes);
        icon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(colorRes)));
        return this;
    }

    public AwesomeWarningDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AwesomeWarningDialog setButtonText(String text) {
        button.setText(text);
        return this;
    }

    public AwesomeWarningDialog setButtonTextColor(int colorRes) {
        button.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public AwesomeWarningDialog setButtonBackgroundColor(int colorRes) {
        button.setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }

    public AwesomeWarningDialog setWarningButtonClick(Closure closure) {
        this.closure = closure;
        return this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
