/*
 * Click handler that resets the note's more-menu state, logs the appendix-select click, then opens
 * the view model's media selector with the captured context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAppendixAction implements Function0 {

    public final Context context;

    public final NoteDetailViewModel viewModel;
    public final StateCell state;

    public SelectAppendixAction(StateCell state, NoteDetailViewModel viewModel, Context context) {
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        StateCell state = this.state;
        ((NoteDetailMoreMenuState) state.getValue()).getClass();
        state.setValue(NoteDetailMoreMenuState.defaultState());

        Analytics3 analytics = Analytics3.instance;
        Context ctx = context;
        String str = "click_location";
        String str2 = "sketch";
        String str3 = "note_appendix_select_click";
        // The arguments go in the order two strings, the analytics instance, the context, then the
        // third string.
        AnalyticsLogger.logEvent(str, str2, analytics, ctx, str3);

        viewModel.getMediaSelector().open(ctx);

        return Unit.INSTANCE;
    }
}
