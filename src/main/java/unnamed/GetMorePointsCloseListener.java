/*
 * Click listener that closes the get-more-points activity by finishing it, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity;

public final class GetMorePointsCloseListener implements View.OnClickListener {
    public final GetMorePointsActivity activity;

    public GetMorePointsCloseListener(GetMorePointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
