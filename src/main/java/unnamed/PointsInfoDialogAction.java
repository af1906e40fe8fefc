package unnamed;

import android.content.Context;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointsInfoDialogAction implements Function0 {
    public final Context context;

    public PointsInfoDialogAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context localContext = this.context;
        // For contexts that are not v7h this does nothing. Otherwise the dialog gets an empty
        // Bundle and is shown with tag "PointsInfoDialog".
        if (localContext instanceof v7h) {
            PointsInfoDialog dialog = new PointsInfoDialog();
            dialog.U(new Bundle());
            v7h activity = (v7h) localContext;
            dialog.Y(activity.H(), "PointsInfoDialog");
        }
        return Unit.INSTANCE;
    }
}
