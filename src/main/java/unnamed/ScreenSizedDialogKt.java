/*
 * Composable that sizes a dialog to the current screen and wraps its content in a theme copy whose
 * background depends on dark mode. Width is the screen width minus 40 dp, floored at 0 and capped
 * at 420 dp. Height is the screen height minus 80 dp, floored at 0. A square size is the smaller
 * of the two. These sizes, the flag, the settings and both callbacks are captured in a remembered
 * content lambda. A restart scope lets Compose recompose this function later with the same
 * arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenSizedDialogKt {
    public static final List<Integer> dialogThemeIds = ListFactory.listOfArray(new Integer[]{2132018116, 2132018109, 2132018113, 2132018115, 2132018114, 2132018117});

    public static final void ScreenSizedDialog(CalendarSettings calendarSettings, boolean enabled, Function1<? super CalendarSettings, Unit> singleParamCallback, Function0<Unit> thunkCallback, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(808385343);
        // Each parameter adds one of two bits: the higher bit if it changed, the lower if not. For
        // calendarSettings, changed adds 4 and unchanged adds 2.
        int flags = i | (composerImpl.changed(calendarSettings) ? 4 : 2) | (composerImpl.changed(enabled) ? 32 : 16) | (composerImpl.changedInstance(singleParamCallback) ? 256 : 128) | (composerImpl.changedInstance(thunkCallback) ? 2048 : 1024);
        // 1170 is exactly the four unchanged bits with bit 0 clear. Only when every parameter is
        // unchanged, and nothing forces execution, is the body skipped.
        if (composerImpl.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Dp maxDialogWidth = new Dp(420.0f);
            float availableWidth = configuration.screenWidthDp - 40.0f;
            // A 360 dp wide screen gives 320 dp. A 500 dp screen gives 460 dp, which is capped to
            // 420 dp.
            float width = ((Dp) Comparisons.minOf(maxDialogWidth, DpRanges.coerceAtLeast(new Dp(availableWidth), new Dp(0.0f)))).value;
            float availableHeight = configuration.screenHeightDp - 80.0f;
            float height = DpRanges.coerceAtLeast(new Dp(availableHeight), new Dp(0.0f)).value;
            // With width 320 and a 680 dp tall screen, height is 600 and size is 320.
            float size = ((Dp) Comparisons.minOf(new Dp(width), new Dp(height))).value;
            CachedValueFactory cachedValueFactory = LocalContentColor.local;
            // In dark mode the dark calendar color is used; otherwise a fixed ARGB color is used.
            long background = ((ModifierChain) composerImpl.consume(cachedValueFactory)).isDark() ? CalendarColor.DARK : ColorUtils.fromArgb(4279045389L);
            ScreenRecomposeHelper.theme(ModifierChain.copy((ModifierChain) composerImpl.consume(cachedValueFactory), background, 8159), null, null, RememberUtilsKt.rememberLambda(-730657261, true, new ScreenSizedDialogKt$ScreenSizedDialog$1(thunkCallback, width, height, size, enabled, calendarSettings, singleParamCallback), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, the lambda re-invokes the function with the captured arguments
        // and the original flags.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScreenSizedDialogKt$ScreenSizedDialog$2(calendarSettings, enabled, singleParamCallback, thunkCallback, i));
        }
    }
}
