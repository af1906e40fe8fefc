/*
 * Composable lambda that draws a card container whose body is a restartable lambda built from the
 * eight captured values.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableContent3 implements Function2 {
    public final boolean dark;
    public final CoroutineScope theme;
    public final FetchState shape;
    public final Function0 header;
    public final boolean enabled;
    public final Function0 content;
    public final Context context;
    public final Function0 footer;

    public ComposableContent3(boolean dark, CoroutineScope theme, FetchState shape, Function0 header, boolean enabled, Function0 content, Context context, Function0 footer) {
        this.dark = dark;
        this.theme = theme;
        this.shape = shape;
        this.header = header;
        this.enabled = enabled;
        this.content = content;
        this.context = context;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low bits of the changed mask decide whether this call must run. When the inputs are
        // unchanged and skipping is allowed, skipToGroupEnd reuses the previous output instead of
        // rebuilding the card.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // A new ConfirmActionsContent is built each time this runs, and rememberRestartable
            // stores it in the composition under a fixed key, together with every captured flag,
            // scope, state and callback.
            AccountDetailsDialogKt.CardContainer(null, 0.0f, RememberUtilsKt.rememberRestartable(63884069, true, new ConfirmActionsContent(this.dark, this.theme, this.shape, this.header, this.enabled, this.content, this.context, this.footer), composer), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
