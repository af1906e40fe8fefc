/*
 * Runs one composable pass. After a null check on the content, it folds the content's change state
 * into the changed mask, then either skips the group or emits a single box node. For that node it
 * builds the modifier chain, sets the measure policy, locals, key hash and modifier, and composes
 * the content inside it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import com.lorleto.prirelia.R;
import androidx.compose.ui.graphics.RectangleShapeKt;


/**
 * Composable content lambda: a full-width, clipped card with a background colour and padding
 * whose box hosts the given content.
 */
public final class ProfileCardContent implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj1;
        int changed = (Integer) obj2;

        // Throws NullPointerException for null content before the composer is touched.
        content.getClass();

        // When these bits carry no information about content, the composer is asked: 4 if the
        // instance changed, 2 if it did not.
        if ((changed & 6) == 0) {
            changed |= !composer.changedInstance(content) ? 2 : 4;
        }
        // The body runs unless changed & 0x13 equals 18; for example, changed 0 becomes 2, 2 &
        // 0x13 is 2, so the body runs. The low bit is passed on as well.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // Modifier order matters: full size comes first, then ColorPalette.b.i through
            // ClipKt.c, then the card colour resource with a rectangle shape, so the later steps
            // act on the full-size area.
            Modifier cardModifier = FlowDurationOps.withDelay(
                    ClipKt.c(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorPalette.b.i),
                    ColorResources.a(R.color.discover_card_background_light, composer),
                    RectangleShapeKt.getRectangleShape());
            e4h palette = ColorPalette.a;
            Modifier paddedModifier = ComposeUnits.padding(cardModifier, 16.0F);

            // Children are aligned top-start, and minimum constraints are not passed on to them.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);

            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

            // A node can only be emitted while the composer has an applier.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // Inserting means no node exists yet at this position, so one is created; otherwise
            // the existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyValue = compositeKey;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

            // Forwards only changed & 0xe, the bits filled for content by the check above.
            sjl.b(changed & 0xe, content, composer);

        } else {
            // Skipping leaves the previously emitted node and its content as they were.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
