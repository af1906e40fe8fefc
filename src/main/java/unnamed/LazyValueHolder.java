package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class LazyValueHolder<Input> {
    public final Object lock = new Object();
    public Job2 pendingJob;
    public Job2 loadJob;
    public volatile ErrorEvent source;
    public volatile Input input;

    public final void startLoading(AudioRecorder2 coroutineScope, CoroutineContextType2 coroutineContextType2, AudioRecordReleaser loadInput, boolean justRunOnLoad, CoroutineStartType coroutineStartType) {
        synchronized (this.lock) {
            if (this.loadJob == null) {
                // The volatile fields are read once here, so the job body gets one consistent set
                // of values.
                ErrorEvent errorEvent = this.source;
                Input currentInput = this.input;
                Job2 currentJob = this.pendingJob;
                (this.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, StartMode.LAZY, new LoadingJobBody(errorEvent, justRunOnLoad, this, coroutineContextType2, currentInput, currentJob, loadInput, coroutineStartType, null))).start();
            }
        }
    }
}
