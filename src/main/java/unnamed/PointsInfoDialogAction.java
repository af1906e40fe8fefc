/*
 * Shows a PointsInfoDialog with an empty Bundle, tagged "PointsInfoDialog", in the activity's
 * support fragment manager.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;

public final class PointsInfoDialogAction implements Function0 {
    public final Context context;

    public PointsInfoDialogAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context localContext = this.context;
        // Any context that is not a FragmentActivity is ignored, so the call does nothing and
        // still returns Unit.
        if (localContext instanceof FragmentActivity) {
            PointsInfoDialog dialog = new PointsInfoDialog();
            dialog.U(new Bundle());
            FragmentActivity activity = (FragmentActivity) localContext;
            dialog.Y(activity.getSupportFragmentManager(), "PointsInfoDialog");
        }
        return Unit.INSTANCE;
    }
}
