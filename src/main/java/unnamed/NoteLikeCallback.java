/*
 * Listener that runs when the activity's context becomes available. On the first call it sets the
 * activity's injected flag and touches its generated component, cast to NoteLikeInjector.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.like.NoteLikeActivity;

public final class NoteLikeCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final NoteLikeActivity activity;

    public NoteLikeCallback(NoteLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        NoteLikeActivity activity = this.activity;
        // Runs the injection step only once.
        if (!activity.injected) {
            activity.injected = true;
            ((NoteLikeInjector)activity.generatedComponent()).getClass();
        }

    }
}
