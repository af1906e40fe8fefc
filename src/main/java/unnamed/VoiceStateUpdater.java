/*
 * Rebuilds the failure handling and options of an AskTextState each time it is invoked. A
 * VoiceFailureHandler is created only when a Failed state is present and its FailureInfo type is
 * in HANDLED_TYPES. That handler gets the tracker, scope, both callbacks, the shared MutableState,
 * the context and the failed state. The result, possibly null, replaces the state's
 * failureHandler, and a new AskTextOptions built from enabled, the same MutableState, label and
 * context replaces options.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceStateUpdater implements Function0 {

    public final AskTextState sessionHolder;
    /**
     * Null means there is no failure to handle.
     */
    public final VoiceSessionState.Failed voiceCallback;
    public final MutableState sessionState;
    public final CoroutineScope scope;
    public final Context context;
    public final ReorderTracker tracker;
    public final Function1 stateCallback;
    public final Function1 errorCallback;
    public final boolean enabled;
    public final String label;

    public VoiceStateUpdater(
            AskTextState askTextState,
            VoiceSessionState.Failed failed,
            MutableState mutableState,
            CoroutineScope coroutineScope,
            Context context,
            ReorderTracker reorderTracker,
            Function1 stateCallback,
            Function1 errorCallback,
            boolean enabled,
            String label) {
        this.sessionHolder = askTextState;
        this.voiceCallback = failed;
        this.sessionState = mutableState;
        this.scope = coroutineScope;
        this.context = context;
        this.tracker = reorderTracker;
        this.stateCallback = stateCallback;
        this.errorCallback = errorCallback;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        AskTextState askTextState = this.sessionHolder;
        VoiceSessionState.Failed voiceCallback = this.voiceCallback;
        MutableState mutableState = this.sessionState;
        Context context = this.context;
        // Starts as null, so an absent or unmatched failure clears any handler left from an
        // earlier invoke.
        VoiceFailureHandler failureHandler = null;
        if (voiceCallback != null) {
            FailureInfo info = VoiceStateKt.toFailureInfo(voiceCallback);
            // A failure whose type is outside HANDLED_TYPES gets no handler.
            if (FailureInfo.HANDLED_TYPES.contains(info.type)) {
                ReorderTracker reorderTracker = this.tracker;
                CoroutineScope coroutineScope = this.scope;
                Function1 stateCallback = this.stateCallback;
                Function1 errorCallback = this.errorCallback;
                failureHandler = new VoiceFailureHandler(
                        askTextState,
                        reorderTracker,
                        coroutineScope,
                        stateCallback,
                        errorCallback,
                        mutableState,
                        context,
                        voiceCallback);
            }
        }
        askTextState.failureHandler = failureHandler;
        // Options are rebuilt on every invoke, so any earlier AskTextOptions is replaced rather
        // than changed.
        askTextState.options = new AskTextOptions(this.enabled, mutableState, this.label, context);
        return Unit.INSTANCE;
    }
}
