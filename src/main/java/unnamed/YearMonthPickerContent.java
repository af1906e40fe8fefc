/*
 * Composes a year and month picker card. The card is a padded, clipped column that holds a spacer,
 * a row of two equally weighted wheels for years and months, another spacer, and a row of two text
 * buttons. Every layout node follows one pattern: compute its measure policy, key hash,
 * composition locals and materialized modifier, start a reusable node, create or reuse it, set
 * those four properties, emit the children, then end the node. The year and month lists and all
 * four callbacks are kept in remembered slots. The lists are built once, and each callback is
 * rebuilt only when its inputs change.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.collections.CollectionsKt;

public final class YearMonthPickerContent implements SingleParamCallback2 {

    /**
     * Passed to both button handlers; nothing else here uses it.
     */
    public final CoroutineScope scope;

    /**
     * Its monthState holds a Pair with the selected year first and the selected month second; both
     * wheel indexes are read from it, and all four handlers receive this object.
     */
    public final CalendarState yearMonthState;

    public YearMonthPickerContent(CalendarState state, CoroutineScope scope) {
        this.yearMonthState = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composition = (Composer) composer;
        int flags = (Integer) changed;
        // Unless the low two bits of changed equal 2, the body must run; otherwise shouldExecute
        // may let the composer skip straight to the group end in the else branch.
        if (composition.shouldExecute((flags & 3) != 2, flags & 1)) {
            ThemePalette palette = ColorPalette.colors;
            Modifier.Companion modifier = Modifier.Companion;
            // The card modifier is built from the inside out: padding with 20 and 0, full width, a
            // clip to the panel shape, FlowDurationOps.withDelay with a resource color and the
            // default shape, then padding of 16.
            Modifier cardModifier = ComposeUnits.padding(FlowDurationOps.withDelay(ClipKt.clipTo(
                    SizeKt.fillMaxWidth(ComposeUnits.padding(modifier, 20.0F, 0.0F, 2), 1.0F),
                    ColorPalette.shapes.panelShape), ColorResources.colorOf(2131099795, composition),
                    ShapeDefaults.DEFAULT_SHAPE), 16.0F);
            // The card's children stack from the top, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composition, 48);
            // The composite key hash is folded from a long to an int and then set on the node as
            // one of its four properties.
            int hashCode = Long.hashCode(composition.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composition.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composition, cardModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier this composer cannot emit layout nodes, so it reports the problem
            // and throws before starting any node; the same check precedes every node below.
            if (composition.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.startReusableNode();
            // On first composition a new layout node is built with the constructor; on
            // recomposition the node already in the slot table is reused.
            if (composition.getInserting()) {
                composition.createNode(constructor);
            } else {
                composition.useNode();
            }
            // The node property setters are fetched once here and reused for every node emitted
            // later in this method.
            Function2 updatePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composition, updatePolicy, columnPolicy);
            Function2 updateLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composition, updateLocals, locals);
            Integer hashKey = hashCode;
            Function2 updateHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composition, updateHash, hashKey);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composition, applyCheck);
            Function2 updateModifier = ComposeUiNode.Companion.getSetModifier();
            // From here the card node stays open, and its children follow until the final endNode
            // near the end of the method.
            NodeUpdater.set(composition, updateModifier, cardMaterialized);
            // A spacer 16 high at the top of the card.
            FieldMath.emitLayoutNode(composition, ComposeUnits.height(modifier, 16.0F));
            // The picker row gets padding with 16 and 0, full width and a fixed height of 200, so
            // both wheels share that height.
            Modifier pickerRowModifier = ComposeUnits.height(
                    SizeKt.fillMaxWidth(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2), 1.0F),
                    200.0F);
            Arrangement.RowArrangement rowArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
            // A start-arranged, top-aligned row policy, reused later for the button row.
            MeasurePolicy pickerRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composition, 0);
            int hashCode1 = Long.hashCode(composition.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals1 = composition.getCurrentCompositionLocalMap();
            Modifier pickerRowMaterialized = ComposedModifierKt.materializeModifier(composition, pickerRowModifier);
            if (composition.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.startReusableNode();
            if (composition.getInserting()) {
                composition.createNode(constructor);
            } else {
                composition.useNode();
            }
            NodeUpdater.set(composition, updatePolicy, pickerRowPolicy);
            NodeUpdater.set(composition, updateLocals, locals1);
            // setKeyHash performs the key-hash set and the deactivated-node check that the card
            // node does in two separate calls.
            NodeUpdater.setKeyHash(hashCode1, composition, updateHash, composition, applyCheck);
            NodeUpdater.set(composition, updateModifier, pickerRowMaterialized);
            // The first remembered slot at this point holds the year list.
            Object yearsSlot = composition.rememberedValue();
            CalendarState yearMonthState = this.yearMonthState;
            Object empty = Composer.Companion.getEmpty();
            // Built only on first composition, as a range from min(1970, selected year) to
            // max(2099, selected year) with step 1. A selected year of 1965 lowers the start to
            // 1965, while 2024 keeps 1970 and 2099. No key guards this slot, so a later selection
            // does not rebuild the list.
            if (yearsSlot == empty) {
                int currentYear = ((Number) ((Pair) yearMonthState.monthState.getValue()).getFirst()).intValue();
                NoteRepositoryHandle yearRange = new NoteRepositoryHandle(Math.min(1970, currentYear),
                        Math.max(2099, currentYear), 1);
                yearsSlot = CollectionsKt.toList(yearRange);
                composition.updateRememberedValue(yearsSlot);
            }

            List years = (List) yearsSlot;
            Object monthsSlot = composition.rememberedValue();
            // The month list is built once from the range 1 to 12 with step 1.
            if (monthsSlot == empty) {
                monthsSlot = CollectionsKt.toList(new NoteRepositoryHandle(1, 12, 1));
                composition.updateRememberedValue(monthsSlot);
            }

            List months = (List) monthsSlot;
            // Both wheel columns fill the row height and take weight 1 with fill enabled, so they
            // split the row width equally.
            Modifier yearColumn = SizeKt.fillMaxHeight(modifier, 1.0F);
            // The weight check and the clamp to Float.MAX_VALUE both act on the constant 1, so the
            // check passes and the weight stays 1.
            if (!(1.0F > 0.0)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }

            Modifier yearWeighted = yearColumn.then(new LayoutWeightElement((1.0F > Float.MAX_VALUE)
                    ? Float.MAX_VALUE : 1.0F, true));
            BiasAlignment boxAlignment = Alignment.Companion.boxAlignment;
            // Each wheel sits in a box using boxAlignment, with minimum constraints not passed on
            // to its content.
            MeasurePolicy yearBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int hashCode2 = Long.hashCode(composition.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals2 = composition.getCurrentCompositionLocalMap();
            Modifier yearMaterialized = ComposedModifierKt.materializeModifier(composition, yearWeighted);
            if (composition.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.startReusableNode();
            if (composition.getInserting()) {
                composition.createNode(constructor);
            } else {
                composition.useNode();
            }
            NodeUpdater.set(composition, updatePolicy, yearBoxPolicy);
            NodeUpdater.set(composition, updateLocals, locals2);
            NodeUpdater.setKeyHash(hashCode2, composition, updateHash, composition, applyCheck);
            NodeUpdater.set(composition, updateModifier, yearMaterialized);
            // The wheel gets the item count and the position of the selected year in the list.
            // With a list starting at 1970, a selected year of 2024 gives index 54, and a year
            // absent from the list gives -1.
            int yearCount = years.size();
            int yearIndex = years.indexOf(((Pair) yearMonthState.monthState.getValue()).getFirst());
            // The non-short-circuit | makes both changedInstance calls run on every composition,
            // so each records its value. The handler is rebuilt when either the state or the list
            // instance changes.
            boolean yearsChanged = composition.changedInstance(yearMonthState) | composition.changedInstance(years);
            Object onYearSelected = composition.rememberedValue();
            if (yearsChanged || onYearSelected == empty) {
                onYearSelected = new YearSelectHandler(yearMonthState, years);
                composition.updateRememberedValue(onYearSelected);
            }

            // Each year's label comes from a TwoDigitLabel over the year list, wrapped in a
            // remembered composable lambda so the same lambda instance survives recomposition.
            SpeakerPickerKt.speakerPicker(yearCount, 0, yearIndex, (Function1) onYearSelected, null,
                    RememberUtilsKt.rememberLambda(2078139772, true, new TwoDigitLabel(years), composition),
                    composition, 196608, 18);
            // Closes the year box before the month box is started as the row's second child.
            composition.endNode();
            float f = 1.0F;
            Modifier monthColumn = SizeKt.fillMaxHeight(modifier, 1.0F);
            if (!(1.0F > 0.0)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }

            Modifier monthWeighted = monthColumn.then(new LayoutWeightElement((1.0F > Float.MAX_VALUE)
                    ? Float.MAX_VALUE : f, true));
            MeasurePolicy monthBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int hashCode3 = Long.hashCode(composition.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals3 = composition.getCurrentCompositionLocalMap();
            Modifier monthMaterialized = ComposedModifierKt.materializeModifier(composition, monthWeighted);
            if (composition.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.startReusableNode();
            if (composition.getInserting()) {
                composition.createNode(constructor);
            } else {
                composition.useNode();
            }
            NodeUpdater.set(composition, updatePolicy, monthBoxPolicy);
            NodeUpdater.set(composition, updateLocals, locals3);
            NodeUpdater.setKeyHash(hashCode3, composition, updateHash, composition, applyCheck);
            NodeUpdater.set(composition, updateModifier, monthMaterialized);
            int monthCount = months.size();
            // The month index is the selected month's position in the 1 to 12 list; for example,
            // month 3 gives index 2.
            int monthIndex = months.indexOf(((Pair) yearMonthState.monthState.getValue()).getSecond());
            boolean monthsChanged = composition.changedInstance(yearMonthState) | composition.changedInstance(months);
            Object onMonthSelected = composition.rememberedValue();
            if (monthsChanged || onMonthSelected == empty) {
                onMonthSelected = new MonthSelectHandler(yearMonthState, months);
                composition.updateRememberedValue(onMonthSelected);
            }

            SpeakerPickerKt.speakerPicker(monthCount, 0, monthIndex, (Function1) onMonthSelected, null,
                    RememberUtilsKt.rememberLambda(773438259, true, new ZeroPaddedNumberItem(months), composition),
                    composition, 196608, 18);
            // The first endNode closes the month box and the second closes the picker row.
            composition.endNode();
            composition.endNode();
            // A spacer 36 high between the wheels and the buttons.
            FieldMath.emitLayoutNode(composition, ComposeUnits.height(modifier, 36.0F));
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composition, 0);
            int hashCode4 = Long.hashCode(composition.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals4 = composition.getCurrentCompositionLocalMap();
            // The button row uses the bare modifier, so it has no padding or size of its own and
            // adds none to the buttons.
            Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composition, modifier);
            if (composition.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.startReusableNode();
            if (composition.getInserting()) {
                composition.createNode(constructor);
            } else {
                composition.useNode();
            }
            NodeUpdater.set(composition, updatePolicy, buttonRowPolicy);
            NodeUpdater.set(composition, updateLocals, locals4);
            NodeUpdater.setKeyHash(hashCode4, composition, updateHash, composition, applyCheck);
            NodeUpdater.set(composition, updateModifier, buttonRowMaterialized);
            // The first button's label and its two colors come from resources.
            String firstLabel = TextResources.get(2132018139, composition);
            long firstColor = ColorResources.colorOf(2131099920, composition);
            long firstAccent = ColorResources.colorOf(2131099925, composition);
            CoroutineScope scope = this.scope;
            // LeadingButtonClick is rebuilt only when the scope or the state instance changes.
            boolean firstChanged = composition.changedInstance(scope) | composition.changedInstance(yearMonthState);
            Object onFirstClick = composition.rememberedValue();
            if (firstChanged || onFirstClick == empty) {
                onFirstClick = new LeadingButtonClick(yearMonthState, scope);
                composition.updateRememberedValue(onFirstClick);
            }

            BaseCalendarKt.TextCell(firstLabel, firstColor, firstAccent, (Function0) onFirstClick, composition);
            // The second button's label is obtained through SpacerText.spaceThenString with 8, a
            // resource id and the bare modifier.
            String secondLabel = SpacerText.spaceThenString(8.0F, 2132018371, composition, composition, modifier);
            long secondColor = ColorResources.colorOf(2131100965, composition);
            long secondAccent = ColorResources.colorOf(2131099920, composition);
            boolean secondChanged = composition.changedInstance(scope) | composition.changedInstance(yearMonthState);
            Object onSecondClick = composition.rememberedValue();
            if (secondChanged || onSecondClick == empty) {
                // TrailingButtonClick receives the same state and scope as the first button's
                // handler and follows the same rebuild rule.
                onSecondClick = new TrailingButtonClick(yearMonthState, scope);
                composition.updateRememberedValue(onSecondClick);
            }

            BaseCalendarKt.TextCell(secondLabel, secondColor, secondAccent, (Function0) onSecondClick,
                    composition);
            // Closes the button row, then the card column opened at the top.
            composition.endNode();
            composition.endNode();
        } else {
            // With nothing to recompose, the composer keeps the nodes emitted earlier and moves
            // past this group.
            composition.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
