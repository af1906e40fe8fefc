/*
 * Adapts a deferred task to Runnable: run() invokes the stored action and discards its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable3 implements Runnable {
    public final Function0 action;

    public ActionRunnable3(DeferredActions$Task action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
