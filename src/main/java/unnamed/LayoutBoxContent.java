/*
 * Composable content block that places its content in a full-size box clipped to the stored shape.
 * The box gets a background colour from resources and 18 units of padding. It follows Compose's
 * change-flag protocol, so it can skip all its work when nothing has changed. When it does run, it
 * emits one layout node with a start-aligned box measure policy and calls the content lambda
 * inside that node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;


public final class LayoutBoxContent implements Function3 {
    /**
     * Despite its name, this field holds the Shape the box is clipped to.
     */
    public final Shape modifier;

    public LayoutBoxContent(Shape shape) {
        this.modifier = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasurePolicy measurePolicy;
        Function2 function2 = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        function2.getClass();
        // When the caller has not already decided whether the content lambda changed (bits 1 and 2
        // both clear), this asks the composer: 4 means changed and 2 means the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(function2) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18. For example, flags 0 with a
        // changed lambda become 4, and 4 & 19 = 4, which is not 18, so the body runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Modifier modifier3 = Modifier.Companion;
            Modifier b = SizeKt.fillMaxSize(modifier3, 1.0f);
            Shape shape = this.modifier;
            // Clipping is applied before the background, so the colour fills only the shape.
            Modifier withDelay = FlowDurationOps.withDelay(ClipKt.clip(b, shape), ColorResources_androidKt.colorResource(2131099795, composer, 0), BasicShapes.rectangle);
            float f = 18;
            Modifier padding = PaddingKt.padding(withDelay, f);
            measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getStart(), false);
            // Layout nodes are keyed by the composer's composite key hash, cut down to an int.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A null applier cannot host layout nodes, so that path fails through
            // failInvalidApplier.
            if (composer.getApplier() != null) {
                composer.startNode();
                // A node is created only when inserting for the first time; on recomposition the
                // existing node is reused and only its properties are updated.
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, companion.densitySetter, measurePolicy);
                NodeUpdater.set(composer, companion.modifierSetter, compositionContext);
                NodeUpdater.set(composer, companion.compositeKeyHashSetter, Integer.valueOf(hashCode));
                NodeUpdater.reconcile(composer, companion.applyCheck);
                NodeUpdater.set(composer, companion.measurePolicySetter, materialize);
                // Only the content lambda's bits (mask 14) are passed on, so the content sees its
                // own changed state.
                ContentLayoutHelper.invokeContent(intValue & 14, function2, composer);
                // endNode has to pair with startNode above, or the composer's node tree loses
                // balance.
                composer.endNode();
                return Unit.INSTANCE;
            }
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        // Skipping jumps over this group's contents, leaving the node built in an earlier
        // composition unchanged.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
