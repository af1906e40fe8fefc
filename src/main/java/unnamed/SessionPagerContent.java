/*
 * Composable content that draws a row with two text labels and then a box of height 220. The box
 * holds a highlight bar and two number pickers of equal weight, side by side. Each layout node is
 * built by hand: get a measure policy, read the key hash and composition locals, and materialize
 * the modifier. Then the node is created or reused, and its policy, locals, key hash and modifier
 * are set in that order. The first picker shows pages through a remembered loader. The second
 * lists NumberPicker entries labelled from items.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;

public final class SessionPagerContent implements Function2 {
    /**
     * Joined with expanded to key both movable picker groups, so a change in either makes Compose
     * treat the pickers as new.
     */
    public final Object value;
    public final boolean expanded;
    public final int initialPage;
    public final int pageCount;
    /**
     * Wrapped in a remembered PageLoaderLambda that is rebuilt only when this function instance
     * changes.
     */
    public final Function1 pageLoader;
    public final int columnCount;
    public final Function1 onPageChange;
    public final List items;

    public SessionPagerContent(Object value, boolean expanded, int initialPage, int pageCount, Function1 pageLoader, int columnCount, Function1 onPageChange, List items) {
        this.value = value;
        this.expanded = expanded;
        this.initialPage = initialPage;
        this.pageCount = pageCount;
        this.pageLoader = pageLoader;
        this.columnCount = columnCount;
        this.onPageChange = onPageChange;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2, the first argument is false and the composer
        // may skip this body. In that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierFillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement arrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical verticalCenter = Alignment.Companion.verticalCenter;
            // Row policy with space-between arrangement and vertical centering.
            MeasurePolicy horizontalHelper = RowLayout.row(arrangement, verticalCenter, composer, 6);
            // The 64-bit compound key is folded to an int with Long.hashCode so it can be stored
            // on the node.
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifierFillWidth);
            ComposeUiNode.lock.getClass();
            // One node constructor is fetched here and reused for all five nodes created below.
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier no node can be inserted, so composition stops here with an error.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is created; on recomposition the node already at this
            // position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // This setter is ComposeUiNode's measure-policy setter. It and the setters fetched
            // next are reused for every later node.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, horizontalHelper);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, currentCompositionLocalMap);
            Integer valueOf = compositeKeyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, valueOf);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // Passes the deactivated-node assertion to NodeUpdater.reconcile before the modifier
            // is set.
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            // The modifier is set last, after measure policy, locals and key hash, the same order
            // used for every node here.
            NodeUpdater.set(composer, measurePolicySetter, materializeModifier);
            // The two texts come from string resources and share one color resource. With
            // space-between arrangement, the first sits at the start of the row and the second at
            // the end.
            ComposeUnits.text(Field25519.stringResource(2132020354, composer), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131066);
            ComposeUnits.text(Field25519.stringResource(2132020363, composer), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131066);
            PaddingLayout.placePadded(composer, modifier, 12.0F, composer);

            // Full width and height 220: the area that holds the highlight bar and both pickers.
            Modifier modifierHeight = ComposeUnits.height(SizeKt.fillMaxWidth(modifier, 1.0F), 220.0F);

            // Box holding the picker rows
            MeasurePolicy boxHelper = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHashBox = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierHeight);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, boxHelper);
            NodeUpdater.set(composer, modifierSetter, currentCompositionLocalMap1);
            // setKeyHash combines the key-hash set and the deactivated-node check that the first
            // node did in two separate calls.
            NodeUpdater.setKeyHash(compositeKeyHashBox, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, materializeModifier2);
            // Highlight bar behind the selected row
            BoxKt.Box(FlowDurationOps.background(ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                    48.0F), ColorPalette.Defaults.surfaceVariant), CalendarColor.copy(ColorResources_androidKt.colorResource(2131099920, composer, 0), 0.05F), ShapeDefaults.defaultShape), composer, 0);

            // The inner row fills the whole box and lays the pickers out from the start, centered
            // vertically.
            Modifier fillHelper = SizeKt.fillMaxSize(modifier, 1.0F);
            MeasurePolicy rowLayout = RowLayout.row(Arrangement.INSTANCE.getStart(), verticalCenter, composer, 0);
            int compositeKeyHashBox2 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, fillHelper);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, rowLayout);
            NodeUpdater.set(composer, modifierSetter, currentCompositionLocalMap2);
            NodeUpdater.setKeyHash(compositeKeyHashBox2, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, materializeModifier3);

            // Inlined weight check; the constant 1.0 always passes, so the failure branch never
            // runs.
            if (!(1.0F > 0.0)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1.0 is clamped to Float.MAX_VALUE only when it is larger, so it stays 1.0.
            // With fill true and the same weight on the second column, the two columns split the
            // row width evenly.
            LayoutWeightElement rowColumnParentData = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            Alignment topStart = Alignment.Companion.getTopStart();

            // First picker column
            MeasurePolicy boxHelper2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int compositeKeyHashCode3 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer, rowColumnParentData);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, boxHelper2);
            NodeUpdater.set(composer, modifierSetter, currentCompositionLocalMap3);
            NodeUpdater.setKeyHash(compositeKeyHashCode3, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, materializeModifier4);

            boolean expanded = this.expanded;
            Boolean key = expanded;
            Object value = this.value;
            // Keyed by value and expanded, so changing either one discards this picker's
            // remembered state instead of reusing it.
            composer.startMovableGroup(-237652580, composer.joinKey(value, key));
            // The picker gets pageCount - 1: for 12 pages that is 11, the last index when counting
            // from 0.
            int pageCountLocal = pageCount - 1;
            Function1 pageLoader = this.pageLoader;
            // The loader wrapper is rebuilt only when pageLoader changes or nothing is remembered
            // yet. Otherwise the same wrapper is reused across recompositions.
            boolean changed3 = composer.changed(pageLoader);
            Object pageContent = composer.rememberedValue();
            if (changed3 || pageContent == Composer.Companion.getEmpty()) {
                pageContent = new PageLoaderLambda(pageLoader);
                composer.updateRememberedValue(pageContent);
            }
            Function1 pageLoaderLambda = (Function1) pageContent;
            // A new index formatter is created on every composition, unlike the remembered loader.
            PageIndexLambda indexLambda = new PageIndexLambda();
            NumberPicker.Picker(initialPage, pageCountLocal, false, pageLoaderLambda, indexLambda, composer, 384);
            composer.endMovableGroup();
            // Closes the first picker column. The movable group is ended first because groups and
            // nodes must close in the reverse order of opening.
            composer.endNode();

            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }
            // Same weight and fill as the first column.
            LayoutWeightElement secondParentData = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);

            // Second picker column
            MeasurePolicy boxHelper3 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int compositeKeyHashCode4 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier5 = ComposedModifierKt.materializeModifier(composer, secondParentData);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, boxHelper3);
            NodeUpdater.set(composer, modifierSetter, currentCompositionLocalMap4);
            NodeUpdater.setKeyHash(compositeKeyHashCode4, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, materializeModifier5);
            composer.startMovableGroup(-1864497222, composer.joinKey(value, expanded));
            // The second picker's first argument is the number of NumberPicker entries, not a page
            // value.
            int size = NumberPicker.entries.size();
            ItemLabelLambda itemLabels = new ItemLabelLambda(this.items);
            // Selection changes go straight to onPageChange, and labels come from items through
            // ItemLabelLambda.
            NumberPicker.Picker(size, columnCount, false, this.onPageChange, itemLabels, composer, 384);
            composer.endMovableGroup();
            // Closes the second column, then the inner row, then the box, in the reverse order of
            // their opening.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
