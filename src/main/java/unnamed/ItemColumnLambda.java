/*
 * Re-invokes ItemColumnContent with the arguments captured at construction, shaped as a function
 * taking a Composer and an int.
 */
package unnamed;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemColumnLambda implements Function2 {
    public final boolean $enabled;
    public final ComposableLambdaImpl $content;
    public final PagerItem $horizontalArrangement;
    public final Object $itemKey;
    public final Map $itemTag;
    /**
     * Flags captured with the original call, passed on again at each re-invocation.
     */
    public final int $$changed;
    public final Modifier this$0;

    public ItemColumnLambda(Modifier modifier4, Object obj, PagerItem pagerItem, Map map, boolean z, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.this$0 = modifier4;
        this.$itemKey = obj;
        this.$horizontalArrangement = pagerItem;
        this.$itemTag = map;
        this.$enabled = z;
        this.$content = composableLambdaImpl;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int argument is only null-checked; the flags passed on come from the captured
        // $$changed with its low bit set, run through ChangedFlags.update.
        int i2 = ChangedFlags.update(this.$$changed | 1);
        ItemColumnComposable.ItemColumnContent(this.this$0, this.$itemKey, this.$horizontalArrangement, this.$itemTag, this.$enabled, this.$content, composer, i2);
        return Unit.INSTANCE;
    }
}
