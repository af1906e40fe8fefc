/*
 * Compose content function that renders LinkPreferenceItem with the captured item, flag, callback
 * and index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda12 implements Function2 {
    public final ItemState3.NormalItem owner;
    public final boolean flag;
    public final Function0 content;
    public final int index;

    /**
     * The fourth int argument is discarded, and only the fifth is kept, as index.
     */
    public ContentLambda12(ItemState3.NormalItem normalItem, boolean z, Function0 thunkCallback, int i, int i2) {
        this.owner = normalItem;
        this.flag = z;
        this.content = thunkCallback;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed flags are always updateChangedFlags(1), and the stored index goes in the
        // last position.
        AccountDetailsDialogKt.LinkPreferenceItem(this.owner, this.flag, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.index);
        return Unit.INSTANCE;
    }
}
