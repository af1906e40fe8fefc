/*
 * Click callback that opens KeyboardSmartSwitchActivity from the captured context and returns
 * Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.root.KeyboardSmartSwitchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSmartSwitchAction implements Function0 {
    public final Context $context;

    public OpenSmartSwitchAction(Context context) {
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        Intent intent = new Intent(context, (Class<?>) KeyboardSmartSwitchActivity.class);
        // A context that is not an Activity gets an extra intent flag before startActivity. An
        // Activity context launches the intent unchanged.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
