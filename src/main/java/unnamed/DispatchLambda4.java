/*
 * Packs three unrelated one-argument callbacks into one class, where kind picks the branch and
 * fixes the types that payload and the argument must have. Kind 0 forwards an item event and text
 * to ItemUpdater. Kind 1 scrolls a lazy layout to an index. Any other kind runs a stored callback
 * and ignores the offset it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchLambda4 implements Function1 {

    /**
     * Branch-specific captured value: the text for kind 0, the semantics node for kind 1, and the
     * callback otherwise.
     */
    public final Object payload;

    public final int kind;

    public DispatchLambda4(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.kind;
        Object obj = payload;
        switch (i) {
            case 0:
                String content = (String) obj;
                ItemEvent event = (ItemEvent) object;

                ItemUpdater.update(event, content);
                return Unit.INSTANCE;

            case 1:
                LazyLayoutSemanticsNode node = (LazyLayoutSemanticsNode) obj;
                int index = (Integer) object;

                // The item source is queried fresh on each call, so the bounds check uses the
                // current item count.
                ItemProvider2 itemsProvider = node.itemsSource.invoke();
                // Valid indices run from 0 to size minus 1; with 3 items, index 2 passes, while 3
                // or -1 is reported with a message built from the index and the size 3.
                if (index < 0 || index >= itemsProvider.size()) {
                    ErrorReporter.raise(StringBuilders.withInt(index, "Can't scroll to index ", ", it is out of bounds [0, ").append(itemsProvider.size())
                            .append(')').toString());
                }

                // Scrolling runs in a coroutine launched on the node's scope with default start,
                // so invoke returns true without waiting for the scroll to finish.
                BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LazyLayoutSemanticsNode.ScrollToIndexCoroutine(node, index, null));
                return true;

            default:
                Function0 callback = (Function0) obj;
                // The cast still runs, so an argument that is not an Offset2 throws
                // ClassCastException before the callback is invoked.
                Offset2 offset = (Offset2) object;

                callback.invoke();

                return Unit.INSTANCE;

        }
    }
}
