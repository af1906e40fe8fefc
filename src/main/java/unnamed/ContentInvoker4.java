/*
 * Holds every argument of a ScheduledTaskRepeatSheetKt.RepeatSheetContent call so that Compose can
 * restart that composable. invoke passes the stored values through unchanged, together with the
 * Composer it is given, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Invoker for RepeatSheetContent
public final class ContentInvoker4 implements Function2 {
    public final boolean flag;
    public final Object value;
    public final int width;
    public final int height;
    public final int padding;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function1 onChange;
    public final Function1 onValueChange;
    public final Function0 label;
    /**
     * Change mask from the original call; it is fed back into the restart below.
     */
    public final int changedMask;

    public ContentInvoker4(boolean flag, Object value, int width,
                    int height, int padding,
                    Function0 leading, Function0 trailing,
                    Function1 onChange,
                    Function1 onValueChange,
                    Function0 label, int changedMask) {
        this.flag = flag;
        this.value = value;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.leading = leading;
        this.trailing = trailing;
        this.onChange = onChange;
        this.onValueChange = onValueChange;
        this.label = label;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Integer) o2).intValue();

        // OR-ing in 1 sets bit 0 of the stored mask before updateChangedFlags adjusts it, and this
        // result replaces the Integer that was read above. For example, a stored mask of 0 becomes
        // updateChangedFlags(1).
        changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // Arguments go in the same order the constructor received them, with the composer and
        // flags last.
        ScheduledTaskRepeatSheetKt.RepeatSheetContent(
                flag, value,
                width, height, padding,
                leading, trailing,
                onChange, onValueChange, label,
                composer, changed
        );
        return Unit.INSTANCE;
    }
}
