package unnamed;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalUpdateAction implements Function1 {
    public final boolean skipWhenLoaded;
    public final boolean forced;
    public final TodoRecord state;
    public final Function2 action;
    public final TodoCardModel owner;

    public ConditionalUpdateAction(
            Function2 action, TodoCardModel owner, TodoRecord state, boolean skipWhenLoaded, boolean forced) {
        this.skipWhenLoaded = skipWhenLoaded;
        this.forced = forced;
        this.state = state;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        boolean completed = (Boolean) value;
        // Skips only when skipWhenLoaded is true and forced is false, so forced overrides the
        // skip.
        if (skipWhenLoaded && !this.forced) {
            return Unit.INSTANCE;
        } else {
            state.setCompleted(completed);
            // The time is the current moment when the record is completed and null when it is
            // reopened.
            state.setCompletedTime(completed ? new Date() : null);
            this.action.invoke(this.owner, this.state);
            return Unit.INSTANCE;
        }
    }

}
