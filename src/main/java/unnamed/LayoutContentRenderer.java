/*
 * Restart lambda that calls HotWordsSheets.PreviewSheet again each time it is invoked with a
 * Composer and an Integer. It passes the attachment state, the two booleans, the callback and the
 * flag ints it captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutContentRenderer implements Function2 {

    public final AttachmentState attachmentState;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    public LayoutContentRenderer(AttachmentState attachmentState, boolean z, boolean z2, Function1 singleParamCallback, int i, int i2) {
        this.attachmentState = attachmentState;
        this.firstOption = z;
        this.secondOption = z2;
        this.callback = singleParamCallback;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but unused. The captured changed flags get their lowest
        // bit set and go through updateChangedFlags before the call, while defaults are passed
        // unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HotWordsSheets.PreviewSheet(this.attachmentState, this.firstOption, this.secondOption, this.callback, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
