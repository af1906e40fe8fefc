/*
 * A callback that shows PointsInfoDialog with an empty argument bundle, using the activity's
 * support fragment manager and the tag "PointsInfoDialog".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPointsInfoAction implements Function0 {

    public final Context $context;

    public ShowPointsInfoAction(Context context) {
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // A context that is not a FragmentActivity has no fragment manager here, so the call does
        // nothing and still returns Unit.
        if (context instanceof FragmentActivity) {
            PointsInfoDialog pointsInfoDialog = new PointsInfoDialog();
            pointsInfoDialog.setArguments(new Bundle());
            pointsInfoDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "PointsInfoDialog");
        }
        return Unit.INSTANCE;
    }
}
