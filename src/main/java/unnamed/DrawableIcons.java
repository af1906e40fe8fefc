/*
 * Composable helpers that show an Android Drawable, or an Icon loaded into one, inside a box of
 * fixed size. drawableContent remembers a draw callback for each drawable and draws through a
 * size-limited Box. iconContent loads the icon's drawable once per icon and context pair and
 * delegates to drawableContent, drawing nothing when loading yields null. Each helper registers a
 * restart action so Compose can run it again with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;

public final class DrawableIcons {
    public static final DrawableIcons INSTANCE = new DrawableIcons();

    public final void drawableContent(Drawable drawable, Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(257732500);
        // Changed bits for the parameter: 4 when the drawable instance differs from the last call,
        // 2 when it is the same; these are OR-ed with the caller's bits.
        int i2 = !restartComposer.changedInstance(drawable) ? 2 : 4;
        int i3 = i | i2;
        if (restartComposer.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            Modifier modifier = ComposeUnits.size(Modifier.Companion, LayoutConstants.spacingLarge);
            boolean changed = restartComposer.changedInstance(drawable);
            Object remembered = restartComposer.rememberedValue();
            // The draw callback is rebuilt only when the drawable has changed or nothing has been
            // remembered yet.
            if (changed || remembered == unnamed.ComposerCompanion.empty) {
                remembered = new DrawableDrawer(drawable);
                restartComposer.updateRememberedValue(remembered);
            }
            BoxKt.Box(DrawModifiers.drawWith(modifier, (Function1) remembered), restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // When the scope is invalidated, the restart action calls drawableContent again with
            // the same drawable and caller bits.
            scope.updateScope(new DrawableLayerAction(this, drawable, i));
        }
    }

    public final void iconContent(Icon icon, Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(2116504409);
        int i2 = !restartComposer.changedInstance(icon) ? 2 : 4;
        int i3 = i | i2;
        ScopeUpdate scope;
        Function2 action;
        // Mask 19 covers bits 0, 1 and 4; skipping is possible only when they read 18, meaning the
        // icon's bits say unchanged and the caller has set bit 4.
        if (restartComposer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The drawable is reloaded when either the icon or the current Context instance
            // changes, because loadDrawable resolves it through that context.
            boolean changed = restartComposer.changedInstance(icon) | restartComposer.changedInstance(context);
            Object remembered = restartComposer.rememberedValue();
            if (changed || remembered == unnamed.ComposerCompanion.empty) {
                // loadDrawable may return null; a null result is remembered too, so it is not
                // retried until the icon or the context changes.
                remembered = icon.loadDrawable(context);
                restartComposer.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;
            // With no drawable, nothing is drawn: the group is closed here and an
            // IconMissingAction is registered as the restart block in place of IconContentAction.
            if (drawable == null) {
                scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    action = new IconMissingAction(this, icon, i);
                    scope.updateBlock = action;
                    return;
                }
                return;
            }
            drawableContent(drawable, restartComposer, 48);
        } else {
            restartComposer.skipToGroupEnd();
        }
        scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        action = new IconContentAction(this, icon, i);
        scope.updateBlock = action;
    }
}
