/*
 * Runs a Function0 for the thread that owns the wrapped view's Handler. The action runs inline
 * when the caller is already on that looper and is posted to the handler otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainThreadRunner2 implements Function1 {
    public final TextActionModeCallback viewHolder;

    public MainThreadRunner2(TextActionModeCallback viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 runnable = (Function0) obj;
        View view = viewHolder.view;
        Handler currentHandler = view.getHandler();
        // With no handler the left side is null, so a caller thread that has no Looper also
        // matches and runs the action inline.
        if ((currentHandler != null ? currentHandler.getLooper() : null) == Looper.myLooper()) {
            runnable.invoke();
        } else {
            Handler handler = view.getHandler();
            // This branch is reached when the view has no handler but the caller has a looper, and
            // the action is then not run.
            if (handler != null) {
                handler.post(() -> {
                    runnable.invoke();
                });
            }
        }
        return Unit.INSTANCE;
    }
}
