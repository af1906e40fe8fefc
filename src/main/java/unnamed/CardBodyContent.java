/*
 * A Compose content lambda for one sidebar card inside a box scope. It emits a 32-unit centered
 * Box layout node holding the topic's emoji as text. It then draws a CountBadge with the topic
 * name, the view model's loaded count and the selection flag. Each invocation either runs this
 * body or skips the group, depending on the change flags passed in.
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
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;


public final class CardBodyContent implements Function3 {

    public final TopicRecord $listItem;
    public final NoteViewModel2 $viewModel;
    public final boolean $isSelected;

    public CardBodyContent(TopicRecord topicRecord, NoteViewModel2 noteViewModel2, boolean z) {
        this.$listItem = topicRecord;
        this.$viewModel = noteViewModel2;
        this.$isSelected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatFrameMapper boxScope = (FloatFrameMapper) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;

        // If bits 1–2 of the flags are not yet set, they are filled from a change check on the box
        // scope: 4 if it changed, 2 if not. For example, incoming 0 with a changed scope gives 4.
        int changed = (intValue & 6) == 0 ? intValue | (composer.changedInstance(boxScope) ? 4 : 2) : intValue;
        // The body runs unless the masked flags equal 18, which is the case for an unchanged box
        // scope. With changed = 4, 4 & 19 is 4, so the body executes.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            Modifier boxModifier = ComposeUnits.size(Modifier.Companion, 32.0f);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The first composition creates a new layout node; later recompositions reuse the
            // existing node, and the setters below then update it.
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyRememberBoxMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            Integer numValueOf = iHashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), numValueOf);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierMaterialize);
            TopicRecord topicRecord = this.$listItem;
            String rawEmoji = topicRecord.getEmoji();
            // A null emoji is shown as an empty string, so the text call never receives null.
            String emoji = rawEmoji == null ? "" : rawEmoji;
            ComposeUnits.text(emoji, null, 0L, ColorKt.color(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            composer.endNode();
            String name = topicRecord.getName();
            // The count is read from view model state during composition, so the badge is
            // recomposed when loadedCount changes.
            Integer count = (Integer) this.$viewModel.loadedCount.getValue();
            long badgeSize = ColorKt.color(17);
            // Only the box-scope bits of the flags (mask 0xe) are forwarded, so the badge sees the
            // same change information for the scope.
            SidebarRowsKt.CountBadge(boxScope, name, count, this.$isSelected, 0L, 0L, badgeSize, composer, changed & 0xe | 0x180000, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
