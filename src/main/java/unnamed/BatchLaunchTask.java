/*
 * Delays starting a coroutine until the task is invoked. When run, it builds a
 * TranscriptionItemsLoader from the captured items, item list, attachment state, position and
 * context, and launches it in the captured scope. Each invoke starts a new, independent launch.
 * Nothing is awaited, and only Unit is returned.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BatchLaunchTask implements Function0 {
    public final CoroutineScope scope;
    public final ArrayList items;
    public final StateItemList itemList;
    public final AttachmentState attachmentState;
    /**
     * Index handed to the loader unchanged.
     */
    public final int position;
    public final Context context;

    public BatchLaunchTask(CoroutineScope coroutineScope3, ArrayList arrayList, StateItemList stateItemList, AttachmentState attachmentState, int position, Context context) {
        this.scope = coroutineScope3;
        this.items = arrayList;
        this.itemList = stateItemList;
        this.attachmentState = attachmentState;
        this.position = position;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The empty coroutine context adds nothing to the scope's own context.
        // CoroutineStart.DEFAULT schedules the loader at once rather than waiting for a start
        // call.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranscriptionItemsLoader(this.items, this.itemList, this.attachmentState, this.position, this.context, null));
        return Unit.INSTANCE;
    }
}
