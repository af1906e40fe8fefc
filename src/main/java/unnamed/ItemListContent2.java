package unnamed;


import java.util.ArrayList;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Item content for one index into items: a row holding a rounded, tinted box for that item's
 * section, a spacer, and the item's title.
 */
public final class ItemListContent2 implements Function3 {
    public final ArrayList<ItemKind> items;
    public final AssistantPageState pageState;

    public ItemListContent2(ArrayList arrayList, AssistantPageState assistantPageState) {
        this.items = arrayList;
        this.pageState = assistantPageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = (Integer) obj;
        Composer composer = (Composer) obj2;
        int intValue2 = (Integer) obj3;
        // If the caller passed no change state for the index (bits 1 and 2 clear), ask the
        // composer and record 4 for changed or 2 for unchanged.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // Runs the body unless the flags, masked with 19, equal 18. That value means the index is
        // unchanged and nothing forces recomposition.
        if (composer.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(ComposeUnits.height(companion, 184.0f), 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 54);
            int currentCompoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionContext build = composer.buildContext();
            Modifier materializeIfNeeded = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.apply;
            // Nodes can only be emitted while an applier exists. The throw ends this path so no
            // node is created without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created. On recomposition the node already in
            // this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Node properties go in this order: measure policy, locals, key hash, apply check,
            // then modifier. The box below keeps the same order.
            NodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
            ComposeUiNode.Companion.SetLocalMap setLocalMap = ComposeUiNode.Companion.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, build);
            Integer valueOf = currentCompoundKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, valueOf);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materializeIfNeeded);
            ArrayList<ItemKind> items = this.items;
            // An index past the end renders an empty row instead of throwing. The else branch
            // still opens a group, so the shared endReplaceableGroup below stays balanced.
            if (intValue <= items.size() - 1) {
                composer.startReplaceableGroup(1508376284);
                ItemKind item = items.get(intValue);
                Modifier boxModifier = BackgroundModifier.background(
                        ClipKt.clip(ComposeUnits.size(companion, 158.0f), RoundedShapes.rounded(22.0f)),
                        ColorResources_androidKt.colorResource(2131099795, composer, 0), RectangleShapes.RECTANGLE);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionContext boxBuild = composer.buildContext();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, boxBuild);
                NodeUpdater.setKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                // Dispatches on enum position: 0 is the intro, 1 is the widget echo with page
                // state, 2 is reminders, and any other ordinal throws. Reordering ItemKind
                // constants changes which section renders. Each branch has its own group key, so
                // switching kinds does not reuse another branch's slots.
                int ordinal = item.ordinal();
                if (ordinal == 0) {
                    composer.startReplaceableGroup(1827424903);
                    AssistantPageKt.IntroSection(0, composer);
                    composer.endReplaceableGroup();
                } else if (ordinal == 1) {
                    composer.startReplaceableGroup(1827616359);
                    AssistantPageKt.SmartWidgetShellEcho(this.pageState, composer, 0);
                    composer.endReplaceableGroup();
                } else if (ordinal == 2) {
                    composer.startReplaceableGroup(1827232548);
                    AssistantPageKt.ReminderSection(0, composer);
                    composer.endReplaceableGroup();
                } else {
                    throw Errors2.createError(751677530, composer);
                }
                // Closes the box node. The spacer and title below are siblings of the box inside
                // the row.
                composer.endNode();
                SettingsEntry settings = DurationSettings.INSTANCE;
                FieldMath.emitLayoutNode(composer, ComposeUnits.height(companion, 4.0f));
                String title = item.title;
                long fontSize = TextUnitKt.getSp(12);
                // The trailing ints are change and default bitmasks tied to argument positions.
                // Moving or adding an argument means updating them.
                TextComponents.text(title, null, ColorResources_androidKt.colorResource(2131100965, composer, 0), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
            } else {
                composer.startReplaceableGroup(1497459448);
            }
            // Closes whichever replaceable group either branch opened.
            composer.endReplaceableGroup();
            composer.endNode();
        } else {
            // Nothing changed, so the previous output for this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
