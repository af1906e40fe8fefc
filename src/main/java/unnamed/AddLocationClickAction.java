/*
 * Handles a tap on the add-location control in chat. Each invoke logs one analytics event and then
 * starts SelectionSubmitLauncher in the given scope, using the stored repository, navigator and
 * context. It returns at once without waiting for the coroutine. The event is logged before the
 * launch, so it is recorded even if the coroutine later fails or is cancelled.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddLocationClickAction implements Function0 {
    public final Context context;
    public final String entryPoint;
    public final CoroutineScope scope;
    public final AttachmentViewModel repository;
    public final Navigator navigator;

    public AddLocationClickAction(Context context,
                                  String entryPoint,
                                  CoroutineScope scope,
                                  AttachmentViewModel repository,
                                  Navigator navigator) {
        this.context = context;
        this.entryPoint = entryPoint;
        this.scope = scope;
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The entry_point value is whatever string the creator passed in; click_location is fixed
        // to note.
        EventUtils.instance.logEvent(this.context, "chat_add_location_click", MapsKt.mapOf(
                new Pair<>("entry_point", this.entryPoint),
                new Pair<>("click_location", "note")));

        SelectionSubmitLauncher coroutine = new SelectionSubmitLauncher(repository, navigator, context, null);
        // Launches in the caller's scope, so cancelling that scope cancels the submit.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
