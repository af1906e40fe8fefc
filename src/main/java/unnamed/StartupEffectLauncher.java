/*
 * Composable content lambda that draws two buttons, labeled from StartupButtonLabels, whose click
 * handlers capture the same state, action callback and context. Each handler is remembered in the
 * composition and rebuilt only when one of those three instances changes, so other recompositions
 * reuse the same handler object.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class StartupEffectLauncher implements Function3 {

    public final MutableState state;
    public final ActionCallback actionCallback;
    public final Context context;

    public StartupEffectLauncher(MutableState mutableState, ActionCallback actionCallback, Context context) {
        this.state = mutableState;
        this.actionCallback = actionCallback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // shouldExecute decides from the changed bits whether to draw; when it declines, the whole
        // group is skipped with skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            MutableState state = this.state;
            boolean changed = composer.changedInstance(state) | false | composer.changedInstance(this.actionCallback);
            Context context = this.context;
            boolean anyChanged = changed | composer.changed((Object) context);
            // Remembered values are read in slot order, so the primary handler must be read before
            // the deferred one on every pass. An empty slot on first composition forces the
            // handler to be created.
            Object onStart = composer.rememberedValue();
            if (anyChanged || onStart == Composer.Companion.getEmpty()) {
                onStart = new StartupSettingsTask(state, this.actionCallback, context);
                composer.updateRememberedValue(onStart);
            }
            Function0 thunkCallback = (Function0) onStart;
            SurfaceHelper.button(thunkCallback, null, false, null, StartupButtonLabels.primaryLabel, composer, 196608, 30);
            boolean changedAgain = composer.changedInstance(state) | composer.changedInstance(this.actionCallback) | composer.changed((Object) context);
            Object onDefer = composer.rememberedValue();
            if (changedAgain || onDefer == Composer.Companion.getEmpty()) {
                onDefer = new DeferredActionTask(0, state, this.actionCallback, context);
                composer.updateRememberedValue(onDefer);
            }
            // The secondary button gets a DeferredActionTask with 0 as its first argument, and the
            // same button flags as the primary.
            SurfaceHelper.button((Function0) onDefer, null, false, null, StartupButtonLabels.secondaryLabel, composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
