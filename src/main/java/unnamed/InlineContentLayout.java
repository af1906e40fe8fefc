/*
 * Emits one layout node per inline content entry, each measured by the shared InlineMeasurePolicy
 * and filled by calling that entry's composable with the slice of text it covers. The changed
 * flags let the whole loop be skipped when both arguments are reported unchanged, and the restart
 * scope re-runs the function with the same arguments on recomposition.
 */
package unnamed;


import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposablesKt;

public final class InlineContentLayout {

    /**
     * A pair of two empty lists, for use where there are no placeholders and no inline content.
     */
    public static final Pair<List<TextInputState.AttributeBuilderEntry<InlinePlaceholder>>, List<TextInputState.AttributeBuilderEntry<Function3<String, Composer, Integer, Unit>>>> emptyInlineContent = new Pair<>(EmptyList.a, EmptyList.a);

    public static final void renderInlineContent(TextInputState text, List<TextInputState.AttributeBuilderEntry<Function3<String, Composer, Integer, Unit>>> list, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1794596951);
        int dirty;
        // When the caller left the text bits unset, the composer compares text itself: 4 means
        // changed, 2 means same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same check for the list by instance: 32 changed, 16 same.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(list) ? 32 : 16;
        }
        // Example: with changed 0 and both arguments unchanged, dirty is 2 | 16 = 18, and masking
        // with 0x13 gives 18, so the first argument is false and the body may be skipped; any
        // change, or bit 0 set, makes it true.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                TextInputState.AttributeBuilderEntry entry = list.get(index);
                Function3 content = (Function3) entry.item;
                int start = entry.start;
                int end = entry.end;
                Object remembered = composerImpl.rememberedValue();
                // The policy is stateless, so the first composition stores the singleton and later
                // passes reuse it.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = InlineMeasurePolicy.INSTANCE;
                    composerImpl.updateRememberedValue(remembered);
                }
                MeasurePolicy measurePolicy = (MeasurePolicy) remembered;
                int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedKt.materialize(composerImpl, Modifier.Companion);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                if (composerImpl.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                // A fresh node is created only while inserting; otherwise the existing node at
                // this position is reused.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValues);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));
                NodeUpdater.init(composerImpl, ComposeUiNode.Companion.applyDeferred);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), modifier);
                // Each entry's content receives only the text between its start and end offsets,
                // and the node ends right after, so whatever the content emits belongs to this
                // node.
                content.invoke(text.subSequence(start, end).text, composerImpl, 0);
                composerImpl.endNode();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new InlineContentRestart(text, list, changed));
        }
    }
}
