/*
 * Composable lambda that draws SidebarSyncRow. It passes the current value of the enabled state, a
 * remembered TapSyncHandler built from the sync target and threshold, and a remembered reference
 * to the target's tapSync method. Each callback is created again only when its inputs change;
 * otherwise the same instances are reused across recompositions. When the composer lets it skip,
 * the row is not drawn again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TapSyncComposable implements Function2 {
    public final TapSyncTarget syncTarget;
    public final float threshold;
    public final MutableState enabledState;

    public TapSyncComposable(TapSyncTarget tapSyncTarget, float thresholdPx, MutableState enabledState) {
        this.syncTarget = tapSyncTarget;
        this.threshold = thresholdPx;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless the low changed bits equal 2 and the composer allows skipping.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Reading the state during composition makes this lambda recompose when the enabled
            // flag changes.
            boolean booleanValue = (Boolean) this.enabledState.getValue();
            TapSyncTarget syncTarget = this.syncTarget;
            boolean targetChanged = composer.changedInstance(syncTarget);
            float threshold = this.threshold;
            // The non-short-circuit | makes both changed checks run on every composition, keeping
            // the composer's slot positions the same each time.
            boolean changed = targetChanged | composer.changed(threshold);
            Object handler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The handler is rebuilt when the target instance or the threshold changes, or on
            // first composition.
            if (changed || handler == empty) {
                handler = new TapSyncHandler(syncTarget, threshold);
                composer.updateRememberedValue(handler);
            }
            Function0 function0 = (Function0) handler;
            // The second remembered slot holds the toggle action and depends only on the target
            // instance.
            boolean targetChanged2 = composer.changedInstance(syncTarget);
            Object action = composer.rememberedValue();
            if (targetChanged2 || action == empty) {
                // Wraps a reference to syncTarget.tapSync() as a Function0 that takes no
                // arguments.
                ToggleAction toggleAction = new ToggleAction(0, syncTarget, TapSyncTarget.class, "tapSync", "tapSync()V", 0);
                composer.updateRememberedValue(toggleAction);
                action = toggleAction;
            }
            SidebarSyncKt.SidebarSyncRow(booleanValue, function0, (Function0) (FunctionAdapter) action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
