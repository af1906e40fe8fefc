/*
 * Activity callback whose body runs at most once per activity, guarded by the activity's
 * initialized flag.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity;

// Срабатывает только при первом вызове для активности
public final class NoteLinkDetailCallback implements yoo {
    public final NoteLinkDetailActivity activity;

    public NoteLinkDetailCallback(NoteLinkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ugc context) {
        BaseNoteLinkDetailActivity base = this.activity;
        if (!base.initialized) {
            // The flag is set before p() is cast, so a failing cast is not retried on later calls.
            // getClass forces the cast and a null check on the result.
            base.initialized = true;
            ((NoteLinkDetailComponent) base.p()).getClass();
        }
    }
}
