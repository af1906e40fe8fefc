/*
 * Composable body that emits a full-width column node holding two export-channel rows with a
 * divider between them; each row's click action is built from the held context. Compose calls
 * invoke with the composer and change flags, and the whole group is skipped when the composer
 * allows it. Node setup follows the composer's fixed order: start a reusable node, create or reuse
 * it, set the measurer, composition locals, key hash, init and modifier, emit the children, then
 * end the node.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;


public final class ChannelSectionContent implements Function2 {
    public final Context context;

    public ChannelSectionContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        Object empty = Composer.Companion.getEmpty();
        // Example: flags 2 gives (2 & 3) == 2, so the first argument is false and the composer may
        // skip. Any other value of the low two bits asks it to execute.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            LayoutMeasurer measurer = ColumnLayouts.measurer(Arrangement.defaultVertical, Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposerUtils.materialize(composer, fillModifier);
            Function0 nodeFactory = UiNodeFactory.Setters.nodeFactory;
            // Emitting a node needs an applier. Without one, invalidApplier is called before any
            // node is started.
            if (!(composer.getApplier() != null)) {
                ApplierErrors.invalidApplier();
                throw null;
            }
            // createNode runs only while inserting; on recomposition the existing node is reused.
            // The endNode call at the end must pair with this start.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeFactory.Setters.setMeasurer, measurer);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.init(composer, UiNodeFactory.Setters.initNode);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            Context context = this.context;
            // The row action is remembered per context. A new action is built only when the
            // context changed or the slot is still empty, so recompositions keep the same lambda
            // instance.
            boolean changed = composer.changed(context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new NotionRowAction(context, 1);
                composer.updateRememberedValue(remembered);
            }
            AgentChannelScreens.AgentChannelRow(ExportTargets.notion, "Notion", 0L, (Function0) remembered, composer, 54, 4);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            // Remembered slots are read in call order, so this second lookup must stay after the
            // first row to keep the slot positions stable.
            boolean changed2 = composer.changed(context);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ObsidianRowAction(context, 1);
                composer.updateRememberedValue(remembered2);
            }
            AgentChannelScreens.AgentChannelRow(ExportTargets.obsidian, "Obsidian", 0L, (Function0) remembered2, composer, 54, 4);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
