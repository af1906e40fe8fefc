package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt;

/**
 * Rebuilds the session holder's failure handler and options each time it is invoked.
 */
public final class VoiceStateUpdater implements ThunkCallback {

    public final AskTextState sessionHolder;
    public final VoiceSessionState.Failed voiceCallback;
    public final f4m sessionState;
    public final CoroutineScope3 scope;
    public final Context context;
    public final ReorderTracker tracker;
    public final SingleParamCallback stateCallback;
    public final SingleParamCallback errorCallback;
    public final boolean enabled;
    public final String label;

    public VoiceStateUpdater(
            AskTextState askTextState,
            VoiceSessionState.Failed failed,
            f4m mutableState,
            CoroutineScope3 coroutineScope,
            Context context,
            ReorderTracker reorderTracker,
            SingleParamCallback stateCallback,
            SingleParamCallback errorCallback,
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
        f4m mutableState = this.sessionState;
        Context context = this.context;
        // Stays null unless there is a failure whose type is in HANDLED_TYPES.
        VoiceFailureHandler failureHandler = null;
        if (voiceCallback != null) {
            FailureInfo info = VoiceStateKt.toFailureInfo(voiceCallback);
            // Failures of other types get no handler, exactly as when there is no failure.
            if (FailureInfo.HANDLED_TYPES.contains(info.type)) {
                ReorderTracker reorderTracker = this.tracker;
                CoroutineScope3 coroutineScope = this.scope;
                SingleParamCallback stateCallback = this.stateCallback;
                SingleParamCallback errorCallback = this.errorCallback;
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
        // Assigned on every call, so a null here clears any handler left from an earlier state.
        askTextState.failureHandler = failureHandler;
        // Options are replaced with a fresh instance each call, carrying the current enabled flag,
        // label and context.
        askTextState.options = new AskTextOptions(this.enabled, mutableState, this.label, context);
        return UnitValue.UNIT;
    }
}
