/*
 * Composes a section as a full-width column holding spacers, a header row, a title text and an
 * image grid of filtered items. The header row draws a circular toggle button only while the
 * expanded state is false. The lambda receives a scope, the Composer and a changed-bits int, and
 * may skip when the Composer reports no change. Each layout node follows one sequence: build a
 * measure policy, read the composite key hash and local map, materialize the modifier, then create
 * or reuse the node, push those values, emit the children and call endNode.
 */
package unnamed;


import java.util.ArrayList;
import java.util.ListIterator;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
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
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

/**
 * Three-argument content lambda whose final fields are captured at construction and read on every
 * recomposition.
 */
public final class ExpandableSectionComposable implements Function3 {
    /**
     * Maps item names to an enabled flag, and a name with no entry counts as enabled.
     */
    public final FlagStateMap enabledMap;
    /**
     * Boolean state that decides whether the header button is drawn; it is also handed to the
     * click action.
     */
    public final StateHolder expanded;
    public final ItemContent itemContent;
    public final MutableItemList items;
    public final SectionCallback onItemClick;
    public final String title;

    public ExpandableSectionComposable(String str, MutableItemList itemList, StateHolder state, SectionCallback callback, FlagStateMap map, ItemContent content) {
        this.title = str;
        this.items = itemList;
        this.expanded = state;
        this.onItemClick = callback;
        this.enabledMap = map;
        this.itemContent = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope3 composeScope3 = (ComposeScope3) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        composeScope3.getClass();
        // For intValue 16, the first argument is false and bit 0 is clear, so the Composer may
        // skip the body. For 0 or 17, the first argument is true.
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierM2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer2, 48);
            int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContextT = composer2.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer2, modifierM2);
            ComposeUiNode.Companion.getClass();
            // The same node constructor is reused for every node emitted below.
            Function0 layoutNode2 = ComposeUiNode.NodeOps.layoutNodeConstructor;
            // Emitting a node needs an applier. When there is none, failInvalidApplier is called,
            // and throw null raises NullPointerException if that call returns.
            if (composer2.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // On first composition a new layout node is created; on recomposition the node already
            // in this slot is reused.
            if (composer2.getInserting()) {
                composer2.createNode(layoutNode2);
            } else {
                composer2.useNode();
            }
            // Node properties are pushed with updateIfChanged in a fixed order, and runCheck sits
            // between the key hash and the modifier.
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.densitySetter, columnPolicy);
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.modifierSetter, compositionContextT);
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.compositeKeyHashSetter, Integer.valueOf(hashCode));
            ReflectFactoryManager.runCheck(composer2, ComposeUiNode.NodeOps.applyCheck);
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.measurePolicySetter, modifierC);
            FieldMath.emitLayoutNode(composer2, SizeModifiers.insetSpacer(modifierCompanion));
            DurationSettings colorPalette = ColorPalette.DEFAULT;
            FieldMath.emitLayoutNode(composer2, ComposeUnits.height(modifierCompanion, 20.0f));
            Modifier modifierI = ComposeUnits.height(modifierCompanion, 44.0f);
            // Header row, 44 high, arranged from the start edge with children aligned to the top.
            MeasurePolicy rowArrangement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer2, 0);
            int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContextT2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer2, modifierI);
            if (composer2.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(layoutNode2);
            } else {
                composer2.useNode();
            }
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.densitySetter, rowArrangement);
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.modifierSetter, compositionContextT2);
            NodeUpdater.setKeyHash(hashCode2, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.measurePolicySetter, modifierC2);
            // A weighted spacer with weight 1 and fill true takes the remaining width, so the
            // button and spacer after it sit at the row's end.
            FieldMath.emitLayoutNode(composer2, new LayoutWeightElement(1.0f, true));
            // Each branch opens its own replace group with a distinct key, so the content is
            // swapped when the state flips. Both branches share the endReplaceGroup below.
            if (((Boolean) this.expanded.getValue()).booleanValue()) {
                composer2.startReplaceGroup(478906796);
            } else {
                composer2.startReplaceGroup(487215478);
                // Button background: full row height, square through aspect ratio 1, clipped to a
                // circle and filled with a color resource at 0.4 alpha.
                Modifier modifierG = FlowDurationOps.background(ClipKt.clip(RatioModifiers.aspectRatio(SizeKt.fillMaxHeight(modifierCompanion, 1.0f), 1.0f), RoundedShape.CIRCLE), CalendarColor.withAlpha(ColorResources_androidKt.colorResource(2131100965, composer2, 0), 0.4f), ShapeDefaults.RECTANGLE);
                SectionCallback callback = this.onItemClick;
                // The click action is rebuilt only when the callback changes or the slot is still
                // empty, so recompositions keep the same instance.
                boolean zQ = composer2.changed(callback);
                Object objP = composer2.rememberedValue();
                if (zQ || objP == Composer.Companion.getEmpty()) {
                    objP = new ToggleClickAction(callback, this.expanded);
                    composer2.updateRememberedValue(objP);
                }
                Modifier modifierB = ComposeUnits.clickable(modifierG, false, null, null, (Function0) objP, 15);
                // The box centers the 30-sized icon inside the circle.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContextT3 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierC3 = ComposedModifierKt.materializeModifier(composer2, modifierB);
                if (composer2.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(layoutNode2);
                } else {
                    composer2.useNode();
                }
                ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.densitySetter, boxMeasurePolicy);
                ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.modifierSetter, compositionContextT3);
                NodeUpdater.setKeyHash(hashCode3, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ReflectFactoryManager.updateIfChanged(composer2, ComposeUiNode.NodeOps.measurePolicySetter, modifierC3);
                Modifier modifierN = ComposeUnits.size(modifierCompanion, 30.0f);
                long jA = ColorResources_androidKt.colorResource(2131099920, composer2, 0);
                IconComposable.icon(ResourcePainter.painterResource(2131231171, composer2, 0), null, modifierN, jA, composer2, 440, 0);
                // Closes the box node opened for the button.
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            FieldMath.emitLayoutNode(composer2, ComposeUnits.width(modifierCompanion, 16.0f));
            // Closes the header row, so the title and grid below are children of the outer column.
            composer2.endNode();
            FieldMath.emitLayoutNode(composer2, ComposeUnits.height(modifierCompanion, 8.0f));
            long textColor = ColorResources_androidKt.colorResource(2131100965, composer2, 0);
            TextDecorationSpan textDecorationSpan = TextDecorationSpan.EMPHASIS;
            // The title uses size 32 in text units, the EMPHASIS decoration and the same color
            // resource as the button.
            long textSize = ColorKt.textUnit(32);
            ComposeUnits.text(this.title, null, textColor, textSize, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
            FieldMath.emitLayoutNode(composer2, ComposeUnits.height(modifierCompanion, 24.0f));
            // Filters items in list order. An item is kept when enabledMap has no entry for its
            // name or maps it to true. For example, a mapped to false and b absent keeps only b.
            ArrayList arrayList = new ArrayList();
            ListIterator iterator = this.items.listIterator();
            while (true) {
                // The iterator is cast to StateListIterator on each pass, so the item list must
                // return that iterator type.
                StateListIterator stateIterator = (StateListIterator) iterator;
                if (!stateIterator.hasNext()) {
                    break;
                }
                Object obj4 = stateIterator.next();
                String nameItem = ((NamedItem) obj4).name();
                Boolean bool = (Boolean) this.enabledMap.get(nameItem);
                if (bool != null ? bool.booleanValue() : true) {
                    arrayList.add(obj4);
                }
            }
            // The grid's content is a restartable lambda over the filtered list, remembered under
            // a fixed key.
            SettingsComposablesKt.ImageGrid(PaddingKt.symmetricPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 32.0f, 0.0f, 2),
                    4, 2, 23.0f, RememberUtilsKt.rememberRestartable(1114401568, true, new ItemListContent2(arrayList, this.itemContent), composer2), composer2, 28086, 0);
            DurationSettings colorPalette2 = ColorPalette.DEFAULT;
            FieldMath.emitLayoutNode(composer2, ComposeUnits.height(modifierCompanion, 20.0f));
            // Closes the outer column opened at the top.
            composer2.endNode();
        } else {
            // Skipping leaves the nodes emitted earlier in place.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
