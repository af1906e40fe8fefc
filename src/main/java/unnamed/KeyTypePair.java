/*
 * Interval entry that holds index-to-key, index-to-type and item factory functions plus composable
 * content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyTypePair implements IntervalList2.IntervalSpec {
    public final Function1<Integer, Object> key;
    public final Function1<Integer, SpanInfo> itemFactory;
    public final Function1<Integer, Object> type;
    public final ComposableContent spec;

    /**
     * The second argument becomes type and the third becomes itemFactory, the reverse of the field
     * order above.
     */
    public KeyTypePair(Function1 singleParamCallback, Function1 singleParamCallback2, Function1 singleParamCallback3, ComposableContent composableContent) {
        this.key = singleParamCallback;
        this.type = singleParamCallback2;
        this.itemFactory = singleParamCallback3;
        this.spec = composableContent;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.type;
    }
}
