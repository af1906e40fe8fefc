/*
 * Composable lambda that emits a full-size clickable Box with one icon at its center, drawn from a
 * painter resource and tinted by a color resource. Compose calls it with a Composer and a
 * change-flags int. It either creates or reuses the Box layout node and sets the node's measure
 * policy, locals, key hash and modifier, or it skips the group when the flags allow that.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;


public final class ContentBoxComposable implements Function2 {
    public final Function0 content;

    public ContentBoxComposable(Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Integer) o2).intValue();

        // The comparison of the low two flag bits with 2 is passed as the changed signal; when
        // shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Clickable wraps the full-size modifier, so a tap anywhere in the box calls content.
            Modifier modifier3 = ComposeUnits.clickable(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), false, null, null, this.content, 15);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap component3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedKt.c(composer, modifier3);

            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node cannot be emitted without an applier; throw null is reached only if
            // invalidApplier returns.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // The first composition creates the node; later recompositions reuse the node already
            // in the slot table.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // These setters must run between the node start and endNode so that they target this
            // Box, and the icon below then becomes its child.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), component3);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashCode);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);

            IconComposables.b(PainterResources_androidKt.painterResource(2131231483, composer, 0), null, null, ColorResources.a(2131099920, composer), composer, 56, 4);

            // Closes the node opened by startReusableNode; the two calls must pair up or the
            // composition's group structure breaks.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
