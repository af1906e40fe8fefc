/*
 * Handles a flash-note-stopped event by logging its reason and message id. It then launches a
 * coroutine in the controller's scope that finishes the capture using the state captured at
 * construction.
 */
package unnamed;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FlashNoteStoppedHandler implements Function1 {
    public final CardRecordingController viewModel;
    public final boolean isActive;
    public final CardSession repository;
    public final int limit;
    public final String title;
    public final String body;
    public final String source;

    public FlashNoteStoppedHandler(CardRecordingController cardRecordingController, boolean z, CardSession cardSession, int i, String str, String str2, String str3) {
        this.viewModel = cardRecordingController;
        this.isActive = z;
        this.repository = cardSession;
        this.limit = i;
        this.title = str;
        this.body = str2;
        this.source = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        FlashNoteStoppedEvent flashNoteStoppedEvent = (FlashNoteStoppedEvent) obj;
        // A null event throws NullPointerException before anything is logged.
        flashNoteStoppedEvent.getClass();
        String str = flashNoteStoppedEvent.reason;
        String str2 = flashNoteStoppedEvent.messageId;
        if (str2 == null) {
            // A missing messageId is logged as the literal unavailable instead of null.
            str2 = "unavailable";
        }
        String strC = KeyBuilder.concat("AskAI terminal trigger=flash_note_stopped reason=", str, " messageId=", str2);
        Timber.Forest forest = Timber.Forest;
        // Timber's tag applies only to the next log call on this thread, so it must come directly
        // before d().
        forest.tag("CardRecord");
        forest.d(strC);
        CardRecordingController cardRecordingController = this.viewModel;
        // Fire-and-forget: invoke returns Unit at once, and the coroutine receives the event along
        // with every captured value.
        BuildersKt.launch(cardRecordingController.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishAskAiCaptureCoroutine(this.isActive, cardRecordingController, this.repository, this.limit, this.title, this.body, this.source, flashNoteStoppedEvent, null));
        return Unit.INSTANCE;
    }
}
