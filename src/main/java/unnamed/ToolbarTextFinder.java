/*
 * Toolbar helpers: findTextViews collects the direct TextView children of a MaterialToolbar whose
 * text equals the given text, and topComparator orders views by ascending getTop.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Comparator;

public final class ToolbarTextFinder {
    // Orders views by their top position.
    public static final Comparator topComparator = new Comparator() {
        @Override
        public final int compare(Object view1, Object view2) {
            return ((View) view1).getTop() - ((View) view2).getTop();
        }
    };

    public static ArrayList findTextViews(MaterialToolbar toolbar, CharSequence text) {
        ArrayList views = new ArrayList();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childView = toolbar.getChildAt(i);
            // TextUtils.equals counts two nulls as equal, and views nested inside child layouts
            // are not searched.
            if (childView instanceof TextView && TextUtils.equals(((TextView) childView).getText(), text)) {
                views.add((TextView) childView);
            }
        }
        return views;
    }
}
