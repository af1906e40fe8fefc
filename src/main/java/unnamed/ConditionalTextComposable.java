/*
 * Composable decoration that lays out a top-start Box and places the supplied inner content in it.
 * When the captured value string is empty, the captured text is drawn first in a resource color at
 * 17 sp. Otherwise only the inner content appears. The Box's layout node is built by hand: the
 * node is created or reused, then measure policy, composition locals, key hash and modifier are
 * pushed, and then the children are emitted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.unit.TextUnitKt;


public final class ConditionalTextComposable implements Function3 {
    public final String value;
    public final String text;

    public ConditionalTextComposable(String label, String text) {
        this.value = label;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Function2 content = (Function2)object;
        Composer composer = (Composer)object2;
        int n = (Integer)object3;
        content.getClass();
        // If the caller's mask does not yet say whether content changed, it is checked here: 4
        // marks it changed and 2 marks it unchanged.
        int dirtyFlags = (n & 6) == 0 ? n | (composer.changed(content) ? 4 : 2) : n;
        // The body is skipped only when skipping is allowed and nothing tracked by the mask has
        // changed.
        if (composer.shouldExecute((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionContext compositionLocalMap = composer.buildContext();
            Modifier companion = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted under an applier; without one, composition fails
            // here.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // On first composition a new node is created; on later passes the existing node is
                // reused in place.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The node's properties are pushed in this order: measure policy, composition
                // locals, key hash, then the resolved locals are reconciled before the modifier is
                // set.
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.SetCompositionLocalMap, compositionLocalMap);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), (Object)hashCode);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), companion);
                // The text is only drawn while the value is empty.
                if (this.value.length() == 0) {
                    // The two branches use different group keys, so Compose can tell the with-text
                    // and without-text structures apart when the value switches between empty and
                    // non-empty.
                    composer.startReplaceableGroup(0x43FE8D92);
                    long textColor = ColorResources_androidKt.colorResource(0x7F060113, composer, 0);
                    long fontSize = TextUnitKt.getSp(0x11);
                    ComposeUnits.text(this.text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xC00, 0, 0x1FFF2);
                } else {
                    composer.startReplaceableGroup(0x420F77A5);
                }
                composer.endReplaceableGroup();
                // Only the content's own changed bits (mask 0xE) are passed on. Because the
                // content is emitted after the optional text, the Box draws it on top.
                ContentHelper.render(dirtyFlags & 0xE, content, composer);
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
