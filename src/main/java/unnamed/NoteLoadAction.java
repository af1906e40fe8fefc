/*
 * No-argument action that builds a note-load callback from the captured scope, view model,
 * navigator, switch state, step state and context, and hands it to the navigator's
 * presentFromHost.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class NoteLoadAction implements Function0 {
    public final SidebarNavigator store;
    public final CoroutineScope repository;
    public final SwitchState prefs;
    public final TopicCreateStepState syncManager;
    public final NoteViewModel2 viewModel;
    public final Context context;


    /**
     * The parameter order differs from the field order: callers pass the scope and view model
     * first, then the navigator.
     */
    public NoteLoadAction(CoroutineScope repository, NoteViewModel2 viewModel, SidebarNavigator store, SwitchState prefs, TopicCreateStepState syncManager, Context context) {

        this.store = store;
        this.repository = repository;
        this.prefs = prefs;
        this.syncManager = syncManager;
        this.viewModel = viewModel;
        this.context = context;

    }

    @Override
    public final Object invoke() {
        CoroutineScope repository = this.repository;
        NoteViewModel2 viewModel = this.viewModel;
        SidebarNavigator store = this.store;
        SwitchState prefs = this.prefs;
        TopicCreateStepState syncManager = this.syncManager;
        Context context = this.context;
        // Each invocation makes a fresh callback from the same six captured values.
        store.presentFromHost(new NoteLoadCallback(repository, viewModel, store, prefs, syncManager, context));
        return Unit.INSTANCE;
    }

}
