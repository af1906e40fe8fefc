/*
 * Backs a toggleable input node that keeps the checked flag and the change callback. It gives a
 * ToggleSceneBackground built from both to the base gesture handler, and reports toggle state,
 * role and autofill value as semantics.
 */
package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleNode extends PointerGestureHandler2 {
    public final ToggleVisibilityAction autofillDelegate;
    public boolean checked;
    public Function1<? super Boolean, Unit> onCheckedChange;

    // Not meant to be used; always fails.
    public ToggleNode() {
        super();
        throw null;
    }

    public ToggleNode(boolean checked, boolean enabled, boolean focusable, EditorState editorState, Function1<? super Boolean, Unit> onCheckedChange) {
        super(null, null, enabled, focusable, null, editorState, new ToggleSceneBackground(onCheckedChange, checked));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        // The delegate is created last, after checked and onCheckedChange are assigned, and holds
        // a reference to this node.
        this.autofillDelegate = new ToggleVisibilityAction(this);
    }

    @Override // unnamed.PointerGestureHandler2
    public final void applySemantics(PropertyReceiver receiver) {
        // The toggle state and the autofill value both read checked at call time, so they reflect
        // whatever it holds when applySemantics runs.
        receiver.set(PropertyKeys.TOGGLE_STATE, this.checked ? ToggleState.On : ToggleState.Off);
        receiver.set(PropertyKeys.ROLE, ControlRole.DEFAULTS.toggle);
        receiver.set(PropertyKeys.AUTOFILL_VALUE, new AutofillHolder(AutofillValue.forToggle(this.checked)));
        ItemUpdater.setAction(receiver, new ToggleSettingAction(receiver));
    }
}
