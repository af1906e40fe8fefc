/*
 * Coroutine context element with a mutable checked flag. It is stored under the single shared KEY,
 * so a context holds at most one of them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ViewStateItem extends ContextElementBase {

    public static final ViewStateKey KEY = new ViewStateKey();
    public boolean checked;

    /**
     * Key for [ViewStateItem] instances.
     */
    public static final class ViewStateKey implements CoroutineContext.Key<ViewStateItem> {
    }

    public ViewStateItem() {
        super(KEY);
    }
}
