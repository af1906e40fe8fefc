/*
 * No-argument action that needs a contact record. With one, it launches an
 * OpenContactEditorContinuation on the captured scope, with the editor state, record, audio
 * section controller, count and context, and returns the Job. With a null record, it launches
 * nothing and returns null.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedLaunchAction3 implements Function0 {
    public final ContactRecord session;
    public final CoroutineScope scope;
    public final ContactEditorState repository;
    public final AudioSectionController store;
    public final int count;
    public final Context context;

    public ScopedLaunchAction3(ContactRecord session, CoroutineScope scope, ContactEditorState repository, AudioSectionController store, int count, Context context) {
        this.session = session;
        this.scope = scope;
        this.repository = repository;
        this.store = store;
        this.count = count;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (this.session != null) {
            OpenContactEditorContinuation job = new OpenContactEditorContinuation(this.repository, this.session, this.store, this.count, this.context, null);
            // An empty extra context and default start mean the coroutine runs in the scope's
            // context and is scheduled at once, without this call waiting for it.
            return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        }
        return null;
    }
}
