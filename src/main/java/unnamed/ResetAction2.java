/*
 * No-argument callback whose kind picks the effect. Kinds 0 and 1 set the target MutableState to
 * false, and any other kind releases the target AudioPlayerViewModel. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetAction2 implements NoParamCallback {

    public final int kind;
    /**
     * Its type must match the kind: a MutableState for 0 and 1, and an AudioPlayerViewModel
     * otherwise, or invoke() throws ClassCastException.
     */
    public final Object target;

    public ResetAction2 (Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke()
    {
        int i = this.kind;
        Object obj = this.target;
        switch (i)
        {
            case 0:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 1:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            default:
                ((AudioPlayerViewModel) obj).release();
                return Unit.INSTANCE;

        }
    }
}
