/*
 * Composable content that shows an AnimatedPanel, given onClose, SyncOptions(3) and dialog content
 * built from the stored sizes, enabled flag, settings and onChange callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedPanelLambda implements Function2 {
    public final Function0 onClose;
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final boolean enabled;
    public final CalendarSettings settings;
    public final Function1 onChange;

    public ThemedPanelLambda(Function0 thunkCallback, float f, float f2, float f3, boolean z, CalendarSettings calendarSettings, Function1 singleParamCallback) {
        this.onClose = thunkCallback;
        this.firstSize = f;
        this.secondSize = f2;
        this.thirdSize = f3;
        this.enabled = z;
        this.settings = calendarSettings;
        this.onChange = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // Runs when the change flags' low two bits differ from 2 or the composer cannot skip;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            Function0 thunkCallback = this.onClose;
            SyncOptions syncOptions = new SyncOptions(3);
            // Wraps WindowDialogContent in a remembered composable lambda keyed by a fixed
            // integer, which ties its identity to this call site.
            ComposableContent content = ComposableLambdas.rememberLambda(-464937828, true, new WindowDialogContent(this.firstSize, this.secondSize, this.thirdSize, this.enabled, this.settings, this.onChange), composer);
            AnimatedPanel.show(thunkCallback, syncOptions, content, composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
