/*
 * Composes one lazy-list item: a full-width row holding a tinted 18-unit icon, a 4-unit spacer and
 * a 12 sp medium-weight caption. The invoke method receives the item scope, the Composer and the
 * change flags. It either emits the row node or, when the flags allow skipping, skips the whole
 * group. The row node is built by hand: its measure policy, composition locals, key hash and
 * modifier are applied between startReusableNode and endNode, and the children are emitted before
 * endNode closes it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;


public final class AnimationCardContent implements Function3 {

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        LazyItemScope columnScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        // The first argument is false only when the masked bits equal 16, e.g. changed = 16 (bit 4
        // set, bit 0 clear). Then the composer may skip the group. Values such as 0 or 17 make the
        // row run again.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // Start arrangement and top alignment: children are placed one after another from the
            // row's start and aligned to its top edge.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.b;
            // A node can only be emitted when the composer has an applier; without one,
            // invalidApplier is called and the method ends with a throw.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition, while inserting, a new node is created with the ComposeUiNode
            // constructor; on recomposition the node already in the slot table is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            // Properties are applied in a fixed order: measure policy, resolved composition
            // locals, composite key hash, the deactivated-node check, and the materialized
            // modifier last.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The icon comes from a drawable resource, is tinted with a color resource and is
            // sized 18 through ComposeUnits.size.
            Modifier iconModifier = ComposeUnits.size(companion, 18.0F);
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231531, composer, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099923, composer, 0), composer, 440, 0);
            SpacerKt.Spacer(ComposeUnits.width(companion, 4.0F), composer, 0);
            // Caption text in a second color resource at 12 sp and medium weight; it must be
            // emitted before endNode so that it becomes a child of this row.
            ComposeUnits.text("Study the importance of animation and motion in product design.", null, ColorResources_androidKt.colorResource(2131099922, composer, 0),
                    TextUnitKt.getSp(12), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199686, 3120,
                    120786);
            composer.endNode();
        } else {
            // Skipped branch: the previous output is kept as it is and no node calls are made.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
