/*
 * Click callback that does not do its work inline. invoke launches a MemorySaveToastEffect
 * coroutine in the stored scope and returns at once, so the work lives and is cancelled with that
 * scope rather than with the click.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AttachmentUploadAction implements Function0 {
    public final CoroutineScope scope;
    public final RecordingListViewModel repository;
    public final Context context;
    public final String attachmentId;

    public AttachmentUploadAction(CoroutineScope coroutineScope3, RecordingListViewModel reader, Context context2, String attachmentId2) {
        this.scope = coroutineScope3;
        this.repository = reader;
        this.context = context2;
        this.attachmentId = attachmentId2;
    }

    @Override
    public final Object invoke() {
        // The empty context means the coroutine inherits the scope's dispatcher and job, and
        // DEFAULT start schedules it immediately.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordingActions.MemorySaveToastEffect(this.repository, this.context, this.attachmentId, null));
        return Unit.INSTANCE;
    }
}
