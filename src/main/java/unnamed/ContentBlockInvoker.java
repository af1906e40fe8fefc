package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays a DocumentOpener.show call with its captured arguments when the composer invokes this
 * function with a composer. The second argument passed to invoke is ignored, and the stored
 * defaults mask is forwarded unchanged.
 */
public final class ContentBlockInvoker
        implements Function2 {
    public final NoteDetailViewModel stateHolder;
    public final Function2 content;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 actions;
    public final Object value;
    public final Function0 onValueChange;
    public final int defaults;

    /**
     * The changed argument is not stored; only the last int becomes the defaults mask.
     */
    public ContentBlockInvoker(
            NoteDetailViewModel stateHolder,
            Function2 content,
            Function0 leadingIcon,
            Function0 trailingIcon,
            Function0 actions,
            Object value,
            Function0 onValueChange,
            int changed,
            int n2) {
        this.stateHolder = stateHolder;
        this.content = content;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actions = actions;
        this.value = value;
        this.onValueChange = onValueChange;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Show always receives the flags derived from the constant 1, whatever flags the first
        // call carried.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        DocumentOpener.show(stateHolder, content, leadingIcon, trailingIcon, actions, value, onValueChange, composer, n2, defaults);
        return Unit.INSTANCE;
    }
}
