/*
 * Composes a padded horizontal row holding a small icon followed by a one-line message. The lambda
 * receives the composer and change flags. It skips when told nothing changed, and otherwise emits
 * one row node and its two children directly into the composer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;


public final class IconMessageContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // A value of 2 for (i & 3) means the caller passed no changes and did not force; only then
        // is the previous row kept through skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Padding of 16 on every side; children are start-aligned and vertically centered.
            Modifier modifierPadding = ComposeUnits.padding(Modifier.Companion, 16.0f);
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            // The key hash is stored on the node so saved state can be matched to this position in
            // the composition.
            int i2 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPadding);
            ComposeUiNode.companionRef.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier stops here instead of emitting a node into the wrong tree.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // startNode must come before createNode or useNode, and the endNode below closes the
            // row only after both children are emitted.
            composer.startNode();
            // The first composition builds the node; later compositions reuse it and only reapply
            // the properties.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyRowMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalScopeCurrentCompositionLocalScope);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(i2));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierMaterialize);
            // Icon of size 20 with no content description.
            IconComposables.Icon(PainterResources_androidKt.painterResource(2131231218, composer, 0), (String) null, ComposeUnits.size(Modifier.Companion, 20.0f), ColorResources_androidKt.colorResource(2131099922, composer, 0), composer, 440, 0);
            // Text at 13 sp, tinted with the same color resource as the icon. Its string comes
            // from TextFormatter.formatText with 10.0f.
            ComposeUnits.text(TextFormatter.formatText(10.0f, 2132018465, composer, composer, Modifier.Companion), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
