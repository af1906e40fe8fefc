/*
 * Configures an ItemEvent with a title, an open action and a list holding one labeled action. The
 * open action is a StateSetAction over openState, and the single urd pairs actionLabel with a
 * RunLazyAction over actionState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultSheetConfigurer implements Function1 {
    public final String title;
    public final String actionLabel;
    public final MutableState openState;
    public final MutableState actionState;

    public ResultSheetConfigurer(String title, String actionLabel, MutableState openState,
            MutableState actionState) {
        this.title = title;
        this.actionLabel = actionLabel;
        this.openState = openState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object event) {
        ItemEvent itemEvent = (ItemEvent) event;
        // getClass only null-checks the event.
        itemEvent.getClass();
        ItemUpdater.setTitle(itemEvent, this.title);
        MutableState mutableState = this.openState;
        // Each invoke creates new action objects, but they all share the same captured
        // MutableState instances.
        ItemUpdater.setOpenAction(itemEvent, new StateSetAction(mutableState));
        RunLazyAction runLazyAction = new RunLazyAction(this.actionState);
        String str = this.actionLabel;
        ItemUpdater.setActions(itemEvent,
                ListFactory.listOf(new urd(str, runLazyAction)));
        return Unit.INSTANCE;
    }
}
