/*
 * Restart lambda that calls the event editor form again with the same captured arguments, taking
 * the Composer from its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallback implements Function2 {
    public final EventEditor2 context;
    public final boolean expanded;
    /**
     * Changed-flag mask recorded from the call being restarted.
     */
    public final int flags;
    public final Function0 onClick;
    public final CalendarRepository state;
    public final boolean visible;

    public final boolean selected;

    public final int requestCode;

    public ComposeCallback(EventEditor2 eventEditor2, CalendarRepository calendarRepository, boolean z, boolean z2, Function0 onClick, boolean z3, int i, int i2) {
        this.context = eventEditor2;
        this.state = calendarRepository;
        this.expanded = z;
        this.visible = z2;
        this.onClick = onClick;
        this.selected = z3;
        this.flags = i;
        this.requestCode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored flags get their low bit set and pass through updateChangedFlags before they
        // reach the form. requestCode is passed unchanged as the final argument.
        ContactEventForms.EventEditorForm(this.context, this.state, this.expanded, this.visible, this.onClick, this.selected, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.requestCode);
        return Unit.INSTANCE;
    }
}
