/*
 * Keeps a RenderSurfaceView in step with a lifecycle, reading the view from observable state at
 * each event. On pause it records whether playback is running, then pauses the playback and the
 * view. On resume it resumes the view, asks for a frame, and restarts playback only if it was
 * running before.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRendererObserver implements LifecycleEventObserver {
    public final ObservableState rendererState;

    public LifecycleRendererObserver(ObservableState mutableState) {
        this.rendererState = mutableState;
    }

    @Override // androidx.lifecycle.l
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event aVar) {
        // Dispatch uses the Lifecycle.Event ordinal: 2 is ON_RESUME and 3 is ON_PAUSE. Every other
        // event is ignored.
        switch (aVar.ordinal()) {
            case 3:
                // Remember whether playback was running, then pause it with the view
                RenderSurfaceView paused = (RenderSurfaceView) this.rendererState.getValue();
                if (paused != null) {
                    Playback playback = paused.playback;
                    // wasPlaying is read before pause() is called, so it reflects the state before
                    // the pause. A missing playback counts as not playing.
                    paused.wasPlaying = playback != null ? playback.isPlaying() : false;
                    Playback currentPlayback = paused.playback;
                    if (currentPlayback != null) {
                        currentPlayback.pause();
                    }
                    paused.onPause();
                    return;
                }
                return;
            case 2:
                RenderSurfaceView resumed = (RenderSurfaceView) this.rendererState.getValue();
                if (resumed != null) {
                    resumed.onResume();
                    // A frame is requested right after onResume. Playback resumes only when an
                    // earlier pause set wasPlaying to true.
                    resumed.requestRender();
                    if (resumed.wasPlaying) {
                        Playback resumedPlayback = resumed.playback;
                        if (resumedPlayback != null) {
                            resumedPlayback.resume();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
