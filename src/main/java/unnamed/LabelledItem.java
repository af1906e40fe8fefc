/*
 * Composable lambda that draws a 24-unit circular badge with a 16-unit icon centered inside it.
 * The badge is filled with a color resource at 0.07 alpha, and the icon is tinted with the same
 * color at full strength. The badge modifier also receives a Function1 made from the label, which
 * is remembered per label, and a click handler that calls the stored onClick. It emits one layout
 * node by hand and skips its work when Compose reports nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;


public final class LabelledItem implements Function2 {
    public final String $label;
    public final Function0 $onClick;

    public LabelledItem(String label, Function0 onClick) {
        this.$label = label;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        // Work is skipped only when the low two bits of $changed equal 2. For example, $changed 2
        // skips, while 0 or 1 runs the body.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Alignment alignment = Alignment.Companion.getTopEnd();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            // Padding comes before size, clip and background, so the inset lies outside the
            // 24-unit circle and the fill is clipped to the circle.
            Modifier badgeModifier = ComposeUnits.background(ClipKt.clip(ComposeUnits.size(ComposeUnits.padding(boxScope.b(modifier, alignment), 0.0F, 6.0F, 6.0F, 0.0F,
                    9), 24.0F), RoundedCornerShapeKt.getCircleShape()), ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099920, $composer, 0), 0.07F), RectangleShapeKt.getRectangleShape());
            String label = this.$label;
            // The label Function1 is rebuilt only when the label changes or the slot is still
            // empty on first composition. Otherwise the remembered instance is reused, so the
            // modifier input stays stable across recompositions.
            boolean labelChanged = $composer.changed(label);
            Object semantics = $composer.rememberedValue();
            if (labelChanged || semantics == Composer.Companion.getEmpty()) {
                semantics = new LabelSemanticsLambda(label);
                $composer.updateRememberedValue(semantics);
            }
            Modifier clickableModifier = ComposeUnits.clickable(h2t.a(badgeModifier, false, (Function1) semantics), false, null, null, this.$onClick, 15);
            // The box centers its single child, the icon, and does not pass minimum constraints on
            // to it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, clickableModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // invalidApplier() throws, so the throw that follows only marks the end of this
            // branch; the node may only be emitted once an applier exists.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // A fresh node is created on first composition; later passes reuse the node already in
            // the slot table.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The node's measure policy, locals, key hash, deactivation check and modifier are
            // applied in that order before any child is emitted.
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer hashValue = hash;
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Painter icon = PainterResources_androidKt.painterResource(2131231483, $composer, 0);
            long tint = ColorResources_androidKt.colorResource(2131099920, $composer, 0);
            // The icon gets a null content description and a 16-unit size, leaving 4 units on each
            // side inside the 24-unit badge.
            ComposeUnits.icon(icon, null, ComposeUnits.size(modifier, 16.0F), tint, $composer, 440, 0);
            // This closes the single node opened above and must pair with startReusableNode.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // Unit is returned on both the drawn and the skipped path.
        return Unit.INSTANCE;
    }
}
