/*
 * Click callback that runs the wrapped action first and only then asks the media selector to
 * launch image capture with the stored context, so the action's effects come first.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionWrapper implements Function0 {
    public final Function0 $action;
    public final Context $context;
    public final MediaSelector $repository;

    public ClickActionWrapper(Function0 action, MediaSelector mediaSelector, Context context) {
        this.$action = action;
        this.$repository = mediaSelector;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        this.$repository.launchImageCapture(this.$context);
        return Unit.INSTANCE;
    }
}
