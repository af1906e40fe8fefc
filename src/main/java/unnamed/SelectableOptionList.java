/*
 * Composable content lambda for a selector. It draws a fixed-size box holding a rounded, shadowed
 * row of option cells. When expanded is true, the row shows every option at the box width, with
 * the selected index highlighted. When it is false, the row shows only the fallback option, 50
 * wide and offset by the converted, negated scale. Each layout node is emitted by hand in the same
 * order: start a reusable node, create or reuse it, then set measure policy, composition locals,
 * key hash and modifier. Children are emitted next, and the node is ended afterwards. expanded and
 * selectedIndex are read from shared states during composition.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.State;

public final class SelectableOptionList implements Function2 {
    /**
     * Sets the outer box width, and also the row width while expanded.
     */
    public final float $arrowWidth;
    public final Density $density;
    public final MutableState $expanded;
    /**
     * The only label shown while collapsed.
     */
    public final String $fallbackOption;
    public final List $options;
    /**
     * Negated and converted through density to give the collapsed row's offset.
     */
    public final float $scale;
    /**
     * A null value means no cell is highlighted.
     */
    public final MutableState $selectedIndex;

    public SelectableOptionList(float f, Density density, float f2, MutableState mutableState, List list, String str, MutableState mutableState2) {
        this.$arrowWidth = f;
        this.$density = density;
        this.$scale = f2;
        this.$expanded = mutableState;
        this.$options = list;
        this.$fallbackOption = str;
        this.$selectedIndex = mutableState2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changed;
        // When (changed & 3) == 2 the inputs are unchanged and the body is skipped, unless bit 0
        // forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float arrowWidth = this.$arrowWidth;
            // The outer box is fixed at arrowWidth by 54, whatever the row inside it does.
            Modifier boxModifier = ComposeUnits.height(ComposeUnits.width(modifierCompanion, arrowWidth), 54.0f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.containerAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedBoxModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.nodeFactory;
            // A missing applier is reported before any node is started or created.
            if (composer.getApplier() == null) {
                ApplierChecks.reportInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The node is created only while inserting, such as on first composition; later
            // recompositions reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, locals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materializedBoxModifier);
            // Anchors the row inside the outer box.
            Modifier anchored = DefaultSessionFactory.instance.transform(modifierCompanion, Alignment.Companion.anchorAlignment);
            State expanded = this.$expanded;
            float offset;
            // Expanded rows sit at offset 0. Collapsed rows shift by the density-converted negated
            // scale.
            if ((Boolean) expanded.getValue()) {
                offset = 0.0f;
            } else {
                float negatedScale = -this.$scale;
                offset = this.$density.convertSize(negatedScale);
            }
            // The shadow and the clip share the same 10-radius rounded shape, so the background
            // drawn next stays inside the rounded corners.
            Modifier clip = ClipKt.clip(ShadowModifier.shadow(ComposeUnits.height(ComposeUnits.width(HexUtils2.withOffsetOrDefault(anchored, offset, 0.0f, 2), !((Boolean) expanded.getValue()).booleanValue() ? 50.0f : arrowWidth), 54.0f), 3.0f, ComposeUnits.roundedCornerShape(10.0f), false, 0L, 0L, 28), ComposeUnits.roundedCornerShape(10.0f));
            CachedValueFactory cachedValueFactory = LocalContentColor.local;
            long surfaceColor = ((ModifierChain) composer.consume(cachedValueFactory)).surfaceColor();
            ShapeDefaults.BorderSpec borderSpec = ShapeDefaults.DEFAULT;
            Modifier withBackground = FlowDurationOps.withDelay(clip, surfaceColor, borderSpec);
            // Adds a 0.5 border in the content color at 10% alpha. Horizontal padding is 6 only
            // when expanded; vertical padding is always 5.
            Modifier rowModifier = PaddingKt.paddingHorizontalVertical(DropShadowModifier.create(0.5f, CalendarColor.withAlpha(((ModifierChain) composer.consume(cachedValueFactory)).contentColor(), 0.1f), withBackground, ComposeUnits.roundedCornerShape(10.0f)), ((Boolean) expanded.getValue()).booleanValue() ? 6.0f : 0.0f, 5.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (composer.getApplier() == null) {
                ApplierChecks.reportInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocals);
            NodeUpdater.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, materializedRowModifier);
            // Wrapping the loop in a replace group lets the number of cells change between
            // compositions, for example from 1 when collapsed to the full option count when
            // expanded.
            composer.startReplaceGroup(814815042);
            int index = 0;
            // Iterates every option when expanded, or a one-element list holding the fallback when
            // collapsed.
            for (Object next : ((Boolean) expanded.getValue()).booleanValue() ? this.$options : ListFactory.listOf(this.$fallbackOption)) {
                int nextIndex = index + 1;
                // The index goes negative only if it overflows past Integer.MAX_VALUE, and that
                // case is reported.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                String str = (String) next;
                // Every cell has weight 1 and fills its slot, so the cells share the row width
                // equally; three options each take a third.
                Modifier itemClip = ClipKt.clip(SizeKt.fillMaxSize(new WeightModifier(1.0f, true), 1.0f), ComposeUnits.roundedCornerShape(8.0f));
                Integer selected;
                long itemColor;
                // A cell is highlighted only when the list is expanded, a selection exists, and it
                // equals this cell's index. The highlight uses the content color at 12% alpha.
                // Each branch has its own replace group key, so switching between them keeps the
                // composer's groups consistent.
                if ((Boolean) expanded.getValue() && (selected = (Integer) this.$selectedIndex.getValue()) != null && index == selected.intValue()) {
                    composer.startReplaceGroup(-1686782929);
                    itemColor = CalendarColor.withAlpha(((ModifierChain) composer.consume(LocalContentColor.local)).contentColor(), 0.12f);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1686781945);
                    composer.endReplaceGroup();
                    // Unselected cells, and every cell while collapsed, get a transparent
                    // background.
                    itemColor = CalendarColor.TRANSPARENT;
                }
                Modifier itemModifier = FlowDurationOps.withDelay(itemClip, itemColor, borderSpec);
                MeasurePolicy itemPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.itemAlignment, false);
                int itemKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedItemModifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
                ComposeUiNode.Companion.getClass();
                Function0 itemNodeFactory = ComposeUiNode.Companion.nodeFactory;
                if (composer.getApplier() == null) {
                    ApplierChecks.reportInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(itemNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), itemPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), itemLocals);
                Integer boxedItemKeyHash = itemKeyHash;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedItemKeyHash);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedItemModifier);
                TextStyle textStyle;
                // Expanded and collapsed text use different styles from the typography local, each
                // read inside its own replace group.
                if ((Boolean) expanded.getValue()) {
                    composer.startReplaceGroup(130045112);
                    textStyle = ((ScreenState) composer.consume(TypographyLocals.local)).expandedStyle;
                } else {
                    composer.startReplaceGroup(130046168);
                    textStyle = ((ScreenState) composer.consume(TypographyLocals.local)).collapsedStyle;
                }
                composer.endReplaceGroup();
                ComposeUnits.text(str, null, ((ModifierChain) composer.consume(LocalContentColor.local)).contentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                // Closes this cell's box. Every cell opens and closes exactly one node.
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // These two endNode calls close the row and then the outer box, matching the two
            // startReusableNode calls above in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
