/*
 * Zero-argument action that, when invoked, hands one of two coroutine bodies, chosen by kind, to
 * BuildersKt.c together with the stored scope or activity. It returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity$PersistNoteCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class DeferredLaunchAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final CoroutineScope scope;

    public DeferredLaunchAction(int i, CoroutineScope coroutineScope2, Object obj) {
        this.kind = i;
        this.scope = coroutineScope2;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the payload to LinkProcessingState, which throws ClassCastException
                // for any other type. It builds a LinkProcessing$ProcessCoroutine for that state
                // and passes it with the stored scope to BuildersKt.c.
                BuildersKt.c(this.scope, null, null, new LinkProcessing$ProcessCoroutine((LinkProcessingState) this.payload, null), 3);
                return Unit.INSTANCE;
            default:
                // Every other kind requires the scope to be a SearchChatActivity and the payload a
                // Note2, or a ClassCastException follows. The persist-note coroutine is passed
                // together with IoDispatcher.instance.
                SearchChatActivity searchChatActivity = (SearchChatActivity) this.scope;
                Note2 note2 = (Note2) this.payload;
                int defaultFlag = SearchChatActivity.DEFAULT_FLAG;
                CoroutineContext2 coroutineContext2 = Dispatchers2.primaryStyle;
                BuildersKt.c(searchChatActivity, IoDispatcher.instance, null, new SearchChatActivity$PersistNoteCoroutine(searchChatActivity, note2, null), 2);
                return Unit.INSTANCE;
        }
    }
}
