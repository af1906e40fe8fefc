/*
 * Compose content lambda for HomeSketchActivity that renders SketchPanel with two callbacks bound
 * to the activity. Each callback is kept in the composition's slot table. It is rebuilt only when
 * the activity instance changes or nothing has been stored yet, so recompositions reuse the same
 * callback objects.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.HomeSketchActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeSketchComposable implements Function2 {
    public final HomeSketchActivity activity;

    public HomeSketchComposable(final HomeSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        final int stability = HomeSketchActivity.stability;
        // When the low two bits of the flags equal 2, shouldExecute gets false as its first
        // argument and may skip the body. Any other value passes true, so the body runs.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final HomeSketchActivity activity = this.activity;
            final boolean changed = composer.changed(activity);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Comparing against Composer's empty marker tells an unset slot apart from a stored
            // value.
            if (changed || rememberedValue == empty) {
                rememberedValue = new ClosePanelAction(activity, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function0 thunkCallback = (Function0) rememberedValue;
            final boolean changed2 = composer.changed(activity);
            Object rememberedValue2 = composer.rememberedValue();
            // rememberedValue() reads the next slot, so this read must come after the first and
            // pair with its own update in the same order on every composition.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new SketchDismissAction(activity);
                composer.updateRememberedValue(rememberedValue2);
            }
            final Function3 triFunction = (Function3) rememberedValue2;
            SketchPanelKt.SketchPanel(thunkCallback, triFunction, composer, 0);
        } else {
            // Skipping leaves the previously emitted panel as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
