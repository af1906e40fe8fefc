/*
 * A composable body that draws a 24-unit icon clipped to a circle, inside a box that responds to
 * clicks. The click handler is a ClickLaunchAction built from the held coroutine scope and
 * PositionSourceState. It is remembered across recompositions, so it is rebuilt only when one of
 * those two changes. The icon's color resource depends on whether a Tint was supplied.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;


public final class ClickableIcon implements Function2 {
    public final CoroutineScope scope;
    public final PositionSourceState onClick;
    public final Tint tint;

    public ClickableIcon(CoroutineScope coroutineScope, PositionSourceState positionSourceState, Tint tint) {
        this.scope = coroutineScope;
        this.onClick = positionSourceState;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Shape shape = RoundedShape.CIRCLE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = ComposeUnits.size(ClipKt.clip(companion, shape), 24.0f);
            CoroutineScope coroutineScope3 = this.scope;
            // changed is checked for both inputs and the results are OR-ed, so a new handler is
            // built if either input differs from the last composition. The Empty sentinel covers
            // the first composition, when nothing has been remembered yet.
            boolean changed = composer.changed(coroutineScope3);
            PositionSourceState state = this.onClick;
            boolean changed2 = changed | composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ClickLaunchAction(0, coroutineScope3, state);
                // Storing the new action lets later recompositions with the same scope and state
                // reuse it, which keeps the clickable callback the same object.
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ComposeUnits.clickable(iconModifier, false, null, null, (Function0) rememberedValue, 15);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedKt.materialize(composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting the box needs an applier. Without one the composer reports the failure and
            // the method throws instead of writing node properties.
            if (composer.getApplier() != null) {
                composer.startNode();
                // Inserting is true on first composition, so a node is created. Otherwise the
                // existing node is reused and only updated by the setters that follow.
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
                Integer keyHash = hashCode;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composed);
                // The icon fills the box, and the box takes its 24-unit circular size from the
                // clickable modifier.
                Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
                // A non-null tint selects one color resource and a null tint selects the other.
                IconRenderer.render(PainterResources_androidKt.painterResource(2131231373, composer, 0), null, fillModifier, ColorResources_androidKt.colorResource(this.tint != null ? 2131099755 : 2131099922, composer, 0), composer, 440, 0);
                composer.endNode();
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            // When no relevant input changed, the group is skipped and the earlier node stays as
            // it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
