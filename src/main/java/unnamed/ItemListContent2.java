/*
 * Composable content lambda that, for one index, lays out a fixed-height column holding a rounded
 * card for that AssistantSection with its title beneath; indices past the list end produce an
 * empty column. Layout nodes are emitted by hand through the Composer. Each node is started,
 * created or reused, given its measure policy, locals, key hash and modifier, then ended, and the
 * card's box node nests inside the column node.
 */
package unnamed;


import com.lorleto.prirelia.R;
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
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class ItemListContent2 implements Function3 {
    public final ArrayList<AssistantSection> items;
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
        // Bits 2 and 4 record whether the index is unchanged or changed; they are computed only
        // when the caller left them unset.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18: index reported unchanged, the bit worth 16
        // set and force bit 1 clear. Flags 18 skip; 19 or 20 run the body.
        if (composer.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Outer column: fixed height of 184, full width, children stacked top-start.
            Modifier rowModifier = SizeKt.fillMaxWidth(ComposeUnits.height(companion, 184.0f), 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 54);
            int currentCompoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap build = composer.getCurrentCompositionLocalMap();
            Modifier materializeIfNeeded = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier aborts composition.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused and only updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setter functions are kept in locals because the inner box node reuses the same
            // ones below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, build);
            Integer valueOf = currentCompoundKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, valueOf);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materializeIfNeeded);
            ArrayList<AssistantSection> items = this.items;
            // The index must fall within the list. An empty list or too large an index takes the
            // else branch, while a negative index would reach items.get and throw.
            if (intValue <= items.size() - 1) {
                // Both branches open a group, each with its own key, that the shared
                // endReplaceableGroup below closes, keeping the group stack balanced.
                composer.startReplaceableGroup(1508376284);
                AssistantSection item = items.get(intValue);
                // Card: size 158, clipped to corners of radius 22, filled with the dialog
                // background color; the clip is what rounds the rectangle fill.
                Modifier boxModifier = ComposeUnits.background(
                        ClipKt.clip(ComposeUnits.size(companion, 158.0f), ComposeUnits.roundedCornerShape(22.0f)),
                        ColorResources_androidKt.colorResource(R.color.dialog_background, composer, 0), RectangleShapeKt.getRectangleShape());
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxBuild = composer.getCurrentCompositionLocalMap();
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
                // Sets the key hash and runs the deactivation check in one call, the same two
                // steps done separately for the column.
                NodeUpdater.setKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                // Dispatches on enum position: 0 is the intro, 1 is the widget echo with page
                // state, 2 is reminders, and any other ordinal throws. Reordering AssistantSection
                // constants changes which section renders. Each branch has its own group key, so
                // switching kinds does not reuse another branch's slots.
                int ordinal = item.ordinal();
                if (ordinal == 0) {
                    composer.startReplaceableGroup(1827424903);
                    AssistantPageKt.IntroSection(composer, 0);
                    composer.endReplaceableGroup();
                } else if (ordinal == 1) {
                    composer.startReplaceableGroup(1827616359);
                    AssistantPageKt.SmartWidgetShellEcho(this.pageState, composer, 0);
                    composer.endReplaceableGroup();
                } else if (ordinal == 2) {
                    composer.startReplaceableGroup(1827232548);
                    AssistantPageKt.ReminderSection(composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // Closes the box node so the spacer and title become further column children under
                // it.
                composer.endNode();
                // A gap of 4 separates the card from its 12 sp title in the text_on_primary color.
                SpacerKt.Spacer(ComposeUnits.height(companion, 4.0f), composer, 0);
                String title = item.title;
                long fontSize = TextUnitKt.getSp(12);
                ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(R.color.text_on_primary, composer, 0), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
            } else {
                composer.startReplaceableGroup(1497459448);
            }
            composer.endReplaceableGroup();
            // Closes the column node opened at the top.
            composer.endNode();
        } else {
            // Skipping keeps the previously emitted column and card untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
