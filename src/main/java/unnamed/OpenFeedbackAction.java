/*
 * A click callback that passes the captured context and SettingsFeedbackActivity to
 * AlertDialog2.launchIfTrusted, then returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFeedbackAction implements Function0 {

    public final Context $context;

    public OpenFeedbackAction(Context context) {
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        AlertDialog2.launchIfTrusted(this.$context, SettingsFeedbackActivity.class);
        return Unit.INSTANCE;
    }
}
