/*
 * Renders a dialog body as a Compose lambda over a Modifier, a Composer and change flags. It first
 * shows a title whose resource id depends on isError and errorCode. It then lays out a column
 * through ScanContent with a fixed spacing of 12. That column's content is a StatusOverlayContent
 * that receives the same error state and both callbacks.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ErrorDialogComposable implements Function3 {
    public final boolean isError;
    public final Integer errorCode;
    public final Function0 onDismiss;
    public final CaptionStatus dialogState;
    public final Function0 content;

    public ErrorDialogComposable(boolean isError, Integer errorCode, Function0 thunkCallback, CaptionStatus dialogState, Function0 thunkCallback2) {
        this.isError = isError;
        this.errorCode = errorCode;
        this.onDismiss = thunkCallback;
        this.dialogState = dialogState;
        this.content = thunkCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier3 = (Modifier) obj;
        Composer $composer = (Composer) obj2;
        int $default = (Integer) obj3;
        modifier3.getClass();
        // The whole body is skipped through skipToGroupEnd when the flags masked with 17 equal 16
        // and shouldExecute allows the skip.
        if (!$composer.shouldExecute(($default & 17) != 16, $default & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        boolean isError = this.isError;
        Integer num = errorCode;
        // isError takes precedence. Otherwise codes 11329 and 11330 share one id, and every other
        // code, including null, uses the third. For example, isError false with code 11330 gives
        // 2132017321.
        int i = isError ? 2132019160 : (num != null && num.intValue() == 11329) || (num != null && num.intValue() == 11330) ? 2132017321 : 2132017319;
        ErrorTitle.show(StringResources.g(i, $composer), $composer, 0);

        DurationSettings dimens = ColorPalette.DEFAULT;
        Arrangement.RowSpacingFixed columnArrangement = new Arrangement.RowSpacingFixed(12.0F, true, new RtlCenterAlignment());

        ScanLayoutKt.ScanContent(
                null,
                columnArrangement,
                null,
                null,
                0,
                0,
                RememberUtilsKt.rememberRestartable(-1817604357, true, new StatusOverlayContent(isError, num, onDismiss, dialogState, content), $composer),
                $composer,
                1572864,
                61);

        return Unit.INSTANCE;
    }
}
