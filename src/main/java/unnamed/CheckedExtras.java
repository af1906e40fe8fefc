/*
 * Holds a shared, typed Boolean key for the checked-state extra.
 */
package unnamed;

public final class CheckedExtras {
    public static final Extras.Key<Boolean> checkedKey = new Extras.Key<Boolean>("android.widget.extra.CHECKED");
}
