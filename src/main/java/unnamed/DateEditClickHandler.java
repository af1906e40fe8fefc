/*
 * Handles a click on the note date edit action. It logs the "note_date_edit_click" event and
 * resets the held more-menu state to its default. It then launches a NoteDateEditCoroutine in the
 * given scope with the view model, record and context. invoke returns at once and the coroutine
 * runs afterwards.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DateEditClickHandler implements Function0 {

    public final CoroutineScope scope;

    public final MutableState stateHolder;

    public final Context context;

    public final NoteDetailViewModel navigator;

    public final NoteRecord repository;

    public DateEditClickHandler(CoroutineScope scope, MutableState stateHolder, NoteDetailViewModel navigator,
                                NoteRecord repository, Context context) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.navigator = navigator;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        EventUtils.logEventSimple(EventUtils.instance, context, "note_date_edit_click");
        MutableState moreMenuState = this.stateHolder;
        // The reset happens before the launch, so the state is already default when the coroutine
        // starts.
        moreMenuState.setValue(NoteDetailMoreMenuState.defaultState());
        NoteDateEditCoroutine coroutine = new NoteDateEditCoroutine(null, this.navigator, this.repository,
                this.context);
        CoroutineLauncher4.launchInScope(this.scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
