/*
 * Content for one settings row inside a column. It shows a labelled action whose subtitle displays
 * the app URL taken from the context. A click runs ServerSettingsClick with the captured coroutine
 * scope, loading guard and context. The click handler is remembered and rebuilt only when one of
 * those three instances changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ServerSettingsContent implements Function3 {
    public final Context context;
    public final CoroutineScope state;
    public final LoadingStateGuard callbacks;

    public ServerSettingsContent(CoroutineScope coroutineScope3, LoadingStateGuard loadingStateGuard, Context context) {
        this.context = context;
        this.state = coroutineScope3;
        this.callbacks = loadingStateGuard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // Under mask 17 the call can skip only when the caller's bits read 16; a set bit 0 always
        // forces execution.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Context context = this.context;
            // The URL is read again on each execution and wrapped in ServerUrlText for display.
            String appUrl = BuildUtilsKt.getAppUrl(context);
            ServerUrlText urlText = new ServerUrlText(appUrl);
            // The URL text is wrapped in a composable lambda with a fixed key, so its slot stays
            // stable across recompositions.
            SingleFlickerView singleFlickerView = ComposableLambdas.create(889797881, true, urlText, composer);
            CoroutineScope coroutineScope3 = this.state;
            // Non-short-circuit | ensures every changedInstance call runs and records its slot on
            // every pass.
            boolean changed = composer.changedInstance(coroutineScope3) | composer.changedInstance(context);
            LoadingStateGuard loadingStateGuard = this.callbacks;
            boolean changed2 = changed | composer.changedInstance(loadingStateGuard);
            Object remembered = composer.rememberedValue();
            if (changed2 || remembered == unnamed.ComposerCompanion.empty) {
                remembered = new ServerSettingsClick(coroutineScope3, loadingStateGuard, context);
                composer.updateRememberedValue(remembered);
            }
            SettingsComposables.LabeledAction("服务器设置", 0L, 0L, false, null, singleFlickerView, (Function0) remembered, composer, 1572912, 61);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
