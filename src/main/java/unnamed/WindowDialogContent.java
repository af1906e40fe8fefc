/*
 * A composable lambda that looks for a Window through the hosting view's parent and records a
 * remembered WindowAction for it as a side effect. It then lays out a decorated surface with a
 * rounded shape whose content is ShadowedCardContent built from the captured fields. The action is
 * rebuilt only when the window instance changes or nothing has been remembered yet, so a
 * recomposition with the same window reuses it.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WindowDialogContent implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float offset;
    public final boolean enabled;
    public final CalendarSettings colorScheme;
    public final Function1 content;

    public WindowDialogContent(final float horizontalPadding, final float verticalPadding, final float offset, final boolean enabled, final CalendarSettings colorScheme, final Function1 content) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.offset = offset;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (int) o2;
        // The low two bits of the changed flags equal 2 when nothing changed, so the whole body
        // may be skipped. Bit 0 is passed along as the second argument.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // The hosting view's parent provides the dialog window, if there is one
            final ViewParent parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
            final aue windowProvider;
            if (parent instanceof aue) {
                windowProvider = (aue) parent;
            }
            else {
                windowProvider = null;
            }
            Window window = null;
            // When the parent is not an aue, window stays null, and that null is what gets
            // compared and remembered below.
            if (windowProvider != null) {
                window = windowProvider.getWindow_2();
            }
            // changedInstance compares this window with the one from the previous composition. A
            // null window is handled the same way, so WindowAction may be built with null.
            final boolean windowChanged = composer.changedInstance(window);
            Object remembered = composer.rememberedValue();
            if (windowChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new WindowAction(window);
                composer.updateRememberedValue(remembered);
            }
            final Function0 activityCallback = (Function0) remembered;
            final CompositionScope activity = PreferenceEffects.activity;
            // Recording the callback as a side effect makes it run after the composition is
            // applied, not during this call.
            composer.recordSideEffect(activityCallback);
            // horizontalPadding is used twice, as the width given to the modifier and again inside
            // ShadowedCardContent. offset, enabled, colorScheme and content are only forwarded to
            // the inner content.
            DecorKt.a(ComposeUnits.heightIn(ComposeUnits.width(PaddingKt.f(Modifier.companion.instance, 20.0f), this.horizontalPadding), 0.0f, this.verticalPadding, 1), RoundedShape.b(28.0f), ((ModifierChain) composer.consume(idc.a)).g(), 0L, 0.0f, RememberUtilsKt.c(-343425312, true, new ShadowedCardContent(this.offset, this.horizontalPadding, this.enabled, this.colorScheme, this.content), composer), composer, 1572864, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
