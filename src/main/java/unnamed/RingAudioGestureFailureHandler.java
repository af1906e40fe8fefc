/*
 * Handles the background recorder's rejection of a ring audio gesture by logging the failure and
 * filing a failed request for the session. It first checks whether the stored uid and access token
 * still resolve through the session's token resolver. It logs that result with the session id and
 * the error message. It then commits a RequestFailed error through the processor's retry
 * dispatcher, passing uid and token providers and whether the app is in the foreground.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class RingAudioGestureFailureHandler implements Function1 {
    public final RingAudioGestureProcessor viewModel;
    public final CoroutineScope coroutineScope;
    public final MutexRunner recordingSession;

    public RingAudioGestureFailureHandler(
            RingAudioGestureProcessor ringAudioGestureProcessor,
            CoroutineScope coroutineScope,
            MutexRunner mutexRunner) {
        this.viewModel = ringAudioGestureProcessor;
        this.coroutineScope = coroutineScope;
        this.recordingSession = mutexRunner;
    }

    @Override
    public final Object invoke(Object throwable) {
        CachedTokenResolver tokenResolver = this.recordingSession.handler;
        Throwable error = (Throwable)throwable;
        ConfigManager config = ConfigManager.Companion.getInstance(this.viewModel.appContext);
        boolean accountValid;
        Object result;
        // Any exception thrown while resolving is caught and treated as a Failure, so the account
        // is reported invalid and the handler does not throw.
        try {
            result = tokenResolver.resolve(config.uid(), config.getAccessToken());
        } catch (Throwable e) {
            result = new Result2.Failure(e);
        }
        accountValid = !(result instanceof Result2.Failure);

        String sessionId = this.recordingSession.key;
        String failureMessage;
        // A null error, or one with no message, is logged as not_ready.
        if (error == null || (failureMessage = error.getMessage()) == null) {
            failureMessage = "not_ready";
        }
        DebugLog.logMessage(StringConcat.concat("RingAudioGestureProcessor background recorder rejected: sessionId=", sessionId,
                ", accountValid=", ", error=", accountValid).append(failureMessage).toString(), "OnPrireLia");
        ResultDispatcher dispatcher = this.viewModel.retryTimer;
        String _sessionId = this.recordingSession.key;
        // These providers read config each time they are called, so a later call sees the uid and
        // token current at that moment.
        Function0 uidProvider = () -> config.uid();
        Function0 accessTokenProvider = () -> config.getAccessToken();
        TranscriptionErrorUtils.commitRequest(dispatcher, tokenResolver, _sessionId, ErrorReason.RequestFailed, uidProvider, accessTokenProvider,
                        ((Boolean)ForegroundState.isForeground.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
