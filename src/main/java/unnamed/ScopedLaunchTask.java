/*
 * Callback that, when invoked, launches a speaker transcription coroutine in the given scope with
 * the captured editor state, contact, audio section and context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedLaunchTask implements NoParamCallback {
    public final CoroutineScope scope;
    public final Context context;
    public final ContactEditorState state;
    public final AudioSectionController section;
    public final ContactRecord contact;

    public ScopedLaunchTask(CoroutineScope scope, ContactEditorState state, ContactRecord contact, AudioSectionController section, Context context) {
        this.scope = scope;
        this.state = state;
        this.contact = contact;
        this.section = section;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a fresh coroutine object, so repeated calls start separate
        // coroutines.
        SpeakerTranscriptionCoroutine speakerTranscriptionCoroutine = new SpeakerTranscriptionCoroutine(state, contact, section, context, null);
        // With DEFAULT start the coroutine is scheduled at once in the scope's context; invoke
        // returns Unit without waiting, and cancelling the scope cancels it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, speakerTranscriptionCoroutine);
        return Unit.INSTANCE;
    }
}
