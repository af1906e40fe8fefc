/*
 * Runs one of two navigation actions picked by kind. Kind 0 opens InviteActivity with entryPoint
 * "my_account". Any other kind finishes the context, which must then be an InviteImageActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.invite.InviteActivity;
import com.lorleto.prirelia.common.ui.invite.InviteImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextNavigationAction implements Function0 {
    public final int kind;
    public final Context context;

    public ContextNavigationAction(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }

    public final Object invoke() {
        int i = this.kind;
        Context context2 = this.context;
        switch (i) {
            case 0:
                Intent intent = new Intent(context2, InviteActivity.class);
                intent.putExtra("entryPoint", "my_account");
                context2.startActivity(intent);
                return Unit.INSTANCE;
            default:
                // The cast throws ClassCastException if the stored context is any other type.
                Activity activity = (InviteImageActivity) context2;
                int defaultKey = InviteImageActivity.DEFAULT_KEY;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
