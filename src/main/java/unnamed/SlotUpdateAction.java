/*
 * Function1 whose variant picks one of two roles: variant 0 stores a new TextFieldValue in a
 * ContactEditorState's text state, while any other variant picks an index from an IntState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.IntState;

public final class SlotUpdateAction implements Function1 {
    public final int variant;
    public final Object $this_clearIcon;

    public SlotUpdateAction(Object thisObj, int classId) {
        this.variant = classId;
        this.$this_clearIcon = thisObj;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.variant != 0) {
            IntState thisObj = (IntState) this.$this_clearIcon;
            ItemProvider itemProvider = (ItemProvider) value;
            itemProvider.getClass();
            int intValue = thisObj.getIntValue();
            Integer integer = intValue;
            // A negative stored value counts as unset, so the result falls back to the middle: for
            // getCount 7 and stored -1 it returns 7 / 2 = 3; for stored 4 it returns 4.
            if (intValue < 0) {
                integer = null;
            }
            return integer != null ? integer.intValue() : itemProvider.getCount() / 2;
        }
        ContactEditorState thisObj2 = (ContactEditorState) this.$this_clearIcon;
        TextFieldValue newValue = (TextFieldValue) value;
        newValue.getClass();
        thisObj2.textState.setValue(newValue);
        return Unit.INSTANCE;
    }
}
