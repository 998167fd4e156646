/* Stand-in for SwitchMultiButton: a row of tabs, one selected; selecting one (by a tap or by
 * setSelectedTab) reports its position and text. */
package lib.kingja.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwitchMultiButton extends LinearLayout {
    private OnSwitchListener listener;
    private int selected;

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    public SwitchMultiButton setText(String... texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setPadding(24, 16, 24, 16);
            final int position = i;
            tab.setOnClickListener(v -> setSelectedTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mark();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
        return this;
    }

    public SwitchMultiButton setSelectedTab(int position) {
        selected = position;
        mark();
        if (listener != null) {
            listener.onSwitch(position, ((TextView) getChildAt(position)).getText().toString());
        }
        return this;
    }

    private void mark() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
            getChildAt(i).setBackgroundColor(i == selected ? 0xFF1B5E20 : 0xFFE0E0E0);
            ((TextView) getChildAt(i)).setTextColor(i == selected ? 0xFFFFFFFF : 0xFF212121);
        }
    }
}
