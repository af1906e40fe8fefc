/*
 * One Function2 class acts as two composable lambdas, chosen by the mode fixed in the constructor.
 * Mode 0 draws a BaseActivity's content with the given composer. Mode 1 reads the config
 * activity's config model and its saving and empty flags, then draws the widget configuration
 * screen. That screen gets dismiss and save-selection callbacks bound to the activity, each kept
 * in the composer's remembered slots and rebuilt only when the activity instance changes or the
 * slot is empty.
 */
package unnamed;

import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity;
import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity.FinishUnlessReady;
import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity.SelectionHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuickOpenWidgetContent implements Function2 {
    public final int mode;
    public final ActivityEvent target;

    /**
     * Mode 0 form; invoke casts target back to BaseActivity.
     */
    public QuickOpenWidgetContent(BaseActivity activity, int index) {
        this.mode = 0;
        this.target = activity;
    }

    public QuickOpenWidgetContent(QuickOpenWidgetConfigActivity activity) {
        this.mode = 1;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer;
        Object dismissHandler;
        int mode = this.mode;
        ActivityEvent target = this.target;
        switch (mode) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) target;
                composer = (Composer) o;
                // updateChangedFlags(1) sets the lowest changed bit, so Content runs instead of
                // skipping.
                BaseActivityContentKt.Content(baseActivity, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                QuickOpenWidgetConfigActivity activity = (QuickOpenWidgetConfigActivity) target;
                composer = (Composer) o;
                int value = (Integer) o1;
                int flags = QuickOpenWidgetConfigActivity.NO_FLAGS;
                // Skipped only when the low two bits of the changed flags equal 2 and bit 1 allows
                // it.
                if (composer.shouldExecute((value & 3) != 2, value & 1)) {
                    QuickOpenConfigModel configModel = (QuickOpenConfigModel) activity.configState.getValue();
                    boolean saving = (Boolean) activity.isSaving.getValue();
                    boolean empty = (Boolean) activity.isEmptyState.getValue();
                    boolean z4 = composer.changedInstance(activity);
                    dismissHandler = composer.rememberedValue();
                    // The two rememberedValue calls read consecutive slots, so the dismiss handler
                    // must stay before the selection handler for each to get back its own stored
                    // value.
                    if (z4 || dismissHandler == Composer.Companion.getEmpty()) {
                        dismissHandler = new FinishUnlessReady(0, activity, QuickOpenWidgetConfigActivity.class, "dismiss", "dismiss()V", 0);
                        composer.updateRememberedValue(dismissHandler);
                    }
                    Function0 dismissHandlerAdapter = (Function0) (poj) dismissHandler;
                    boolean z5 = composer.changedInstance(activity);
                    Object selectionHandler = composer.rememberedValue();
                    if (z5 || selectionHandler == Composer.Companion.getEmpty()) {
                        // Wraps the activity's saveSelection, which takes a QuickOpenType and a
                        // String, so the screen can call it through the Function2 cast below.
                        selectionHandler = new SelectionHandler(2, activity, QuickOpenWidgetConfigActivity.class, "saveSelection", "saveSelection(Lcom/lorleto/prirelia/common/glance/QuickOpenType;Ljava/lang/String;)V", 0);
                        composer.updateRememberedValue(selectionHandler);
                    }
                    QuickOpenWidgetConfigScreenKt.QuickOpenWidgetConfigScreen(configModel, saving, empty, dismissHandlerAdapter, (Function2) (poj) selectionHandler, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
