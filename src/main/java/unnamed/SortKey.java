/*
 * An orderable key ranked first by its priority level's rank, then by order. The second
 * constructor fixes order at 3 and text as empty, and also records a parent level and the checked
 * and selected flags. None of these extra fields affect comparison or equality.
 */
package unnamed;

public final class SortKey implements Comparable {

    public final SortPriority.Level priority;

    public final int order;

    public CharSequence text;

    public SortPriority.Level parent;

    public boolean checked;

    public boolean selected;

    public SortKey(SortPriority.Level priority, CharSequence charSequence, int order) {
        this.priority = priority;
        this.order = order;
        this.text = charSequence;
    }

    public SortKey(SortPriority.Level priority, boolean selected, SortPriority.Level parent, boolean checked) {
        this.priority = priority;
        this.selected = selected;
        this.parent = parent;
        this.checked = checked;
        this.order = 3;
        this.text = "";
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortKey sortKey = (SortKey) obj;
        // Example: if both ranks are 2 and the orders are 1 and 3, the result is 1 - 3 = -2, so
        // this key sorts first.
        int i = this.priority.rank - sortKey.priority.rank;
        return i != 0 ? i : this.order - sortKey.order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SortKey)) {
            return false;
        }
        SortKey sortKey = (SortKey) obj;
        int i = this.priority.rank - sortKey.priority.rank;
        // Two keys are equal exactly when compareTo would return 0 for them.
        return (i == 0 ? this.order - sortKey.order : i) == 0;
    }

    @Override
    public final int hashCode() {
        return this.priority.hashCode() + this.order;
    }
}
