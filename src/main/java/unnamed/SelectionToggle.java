package unnamed;

import java.util.Set;

public final class SelectionToggle implements zah {
    public final boolean selected;
    public final bbh onChange;
    public final Set selection;
    public final int value;

    public SelectionToggle(boolean selected, bbh onChange, Set selection, int value) {
        this.selected = selected;
        this.onChange = onChange;
        this.selection = selection;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        boolean selected = this.selected;
        bbh onChange = this.onChange;
        Set selection = this.selection;
        int value = this.value;
        // An unselected value is added through bdt.g. A selected value with only one entry left
        // does nothing.
        if (!selected) {
            // onChange receives the result of bdt.g or bdt.d, never the set itself.
            onChange.invoke(bdt.g(selection, value));
        } else if (selection.size() > 1) {
            // the last selected entry cannot be removed
            onChange.invoke(bdt.d(selection, value));
        }
        return jvx.a;
    }
}
