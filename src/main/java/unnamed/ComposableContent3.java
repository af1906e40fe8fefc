package unnamed;

import android.content.Context;

/**
 * Composable lambda that draws a card container around confirm-actions content built from the
 * captured values.
 */
public final class ComposableContent3 implements TwoParamCallback {
    public final boolean dark;
    public final CoroutineScope3 theme;
    public final FetchState shape;
    public final ThunkCallback header;
    public final boolean enabled;
    public final ThunkCallback content;
    public final Context context;
    public final ThunkCallback footer;

    public ComposableContent3(boolean dark, CoroutineScope3 theme, FetchState shape, ThunkCallback header, boolean enabled, ThunkCallback content, Context context, ThunkCallback footer) {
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
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Passes bit 0 of the flags, and a second argument that is true unless the low two bits
        // equal 2 (6 gives false, 7 gives true).
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            AccountDetailsDialogKt.CardContainer(null, 0.0f, RememberUtilsKt.rememberRestartable(63884069, true, new ConfirmActionsContent(this.dark, this.theme, this.shape, this.header, this.enabled, this.content, this.context, this.footer), composer), composer, 384, 3);
        } else {
            composer.skipGroup();
        }
        return UnitValue.UNIT;
    }
}
