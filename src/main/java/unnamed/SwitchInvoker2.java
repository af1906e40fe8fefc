/*
 * Zero-argument function whose kind picks the action on target: list size, boolean toggle,
 * snapshot value or string resource lookup.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchInvoker2 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Target must match the kind: an ArrayList for 0, a MutableState holding a Boolean for 1, a
     * StateSnapshot for 2 and a String otherwise.
     */
    public SwitchInvoker2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return Integer.valueOf(((ArrayList) obj).size());
            case 1:
                MutableState mutableState = (MutableState) obj;
                // Flips the stored Boolean, so false becomes true, and returns Unit.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                return ((StateSnapshot) obj).data.value;
            default:
                String str = (String) obj;
                int ignored = VoiceKeyboardTryActivity.DEFAULT_VALUE;
                return StringResources.resolve(str);
        }
    }
}
