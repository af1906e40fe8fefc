/*
 * Coroutine block that replaces the speaker page's contact list with a fetched one. invoke builds
 * a fresh copy bound to the given continuation and runs it at once; the body has no suspension
 * points, so it completes in that single step.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.speaker.SettingsSpeakerViewModel$fetchContact$2", f = "SettingsSpeakerViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ContactFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeakerPageState pageState;
    public final List<ContactRecord> contactList;

    // Arity 2 matches the scope and continuation arguments that invoke takes.
    public ContactFetchContinuation(SpeakerPageState speakerPageState, List<ContactRecord> list, Continuation<? super ContactFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.pageState = speakerPageState;
        this.contactList = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactFetchContinuation(this.pageState, this.contactList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not used by the body.
        return ((ContactFetchContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, before the list is touched.
        ResultKt.throwOnFailure(obj);
        SnapshotStateList<ContactRecord> snapshotStateList = this.pageState.contacts;
        // Clearing first makes the list end up equal to contactList instead of growing with each
        // fetch; the return value is addAll's boolean, true only when contactList was non-empty.
        snapshotStateList.clear();
        return snapshotStateList.addAll(this.contactList);
    }
}
