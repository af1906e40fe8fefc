/*
 * Shows each string of the array as a row made of a radio button followed by a label, building the
 * row views in code. A recycled view is reused only when it is a LinearLayout; only the label text
 * then changes per position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioListAdapter extends ArrayAdapter<String> {
    public final Context activity;

    /**
     * The first context builds the row views; the second is passed only to ArrayAdapter.
     */
    public RadioListAdapter(String[] strArr, Context context, Context context2) {
        super(context2, android.R.layout.simple_list_item_1, strArr);
        this.activity = context;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout linearLayout = view instanceof LinearLayout ? (LinearLayout) view : null;
        if (linearLayout == null) {
            Context context = this.activity;
            linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(0);
            linearLayout.setGravity(16);
            // 16 and 56 are density-independent sizes turned into pixels; at density 2.0 the
            // padding is 32 px and the minimum height is 112 px.
            int i2 = (int) (16 * linearLayout.getResources().getDisplayMetrics().density);
            linearLayout.setPadding(i2, 0, i2, 0);
            linearLayout.setMinimumHeight((int) (56 * linearLayout.getResources().getDisplayMetrics().density));
            RadioButton radioButton = new RadioButton(context);
            radioButton.setClickable(false);
            radioButton.setFocusable(false);
            // Value 2 is the platform's "no" setting, so the radio button, which also ignores
            // clicks and focus, is left out of accessibility.
            radioButton.setImportantForAccessibility(2);
            linearLayout.addView(radioButton);
            TextView textView = new TextView(context);
            textView.setTextSize(16.0f);
            textView.setPadding(i2, 0, 0, 0);
            // Width 0 with weight 1 lets the label take all space left after the radio button.
            linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        }
        // the label sits after the radio button
        View childAt = linearLayout.getChildAt(1);
        ((TextView) childAt).setText(getItem(i));
        return linearLayout;
    }
}
