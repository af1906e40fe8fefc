/*
 * Composable content for a month calendar pager. It turns the selected year and month into a pager
 * page, keeps the selection and the page in step, and lays out a full-size column. The column
 * holds a row of seven weekday labels, an 8.0f-high spacer, and a weighted box containing a
 * horizontal pager. The pager state is remembered in the composition and written into
 * pickerState's timer field. Every UI node follows the same steps: start or reuse it, set its
 * measure policy, locals, key hash and modifier, then end it in reverse order.
 */
package unnamed;


import java.util.Calendar;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

public final class YearMonthPicker implements Function3 {
    public YearMonthPicker(StateValue stateValue, ClockSync clockSync) {
        this.selectedYearMonth = stateValue;
        this.pickerState = clockSync;
    }

    public final StateValue selectedYearMonth;
    public final ClockSync pickerState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        layoutScope.getClass();
        // second is a 1-based month, since one is subtracted before it is stored in
        // Calendar.MONTH; for example 3 stores March.
        ValuePair pair = (ValuePair) this.selectedYearMonth.getValue();
        int year = ((Number) pair.first).intValue();
        int month = ((Number) pair.second).intValue();
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so a month shorter than today's day-of-month does not roll
        // over; on day 31, setting a 30-day month would otherwise land in the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(1, year);
        calendar.set(2, month - 1);
        // Gives the year difference in months, and the month index difference follows. For
        // example, with today at month index 5 and a selection at month index 2 of next year,
        // initialPage = 1073741823 + 12 + (2 - 5) = 1073741832.
        int yearOffset = (calendar.get(1) - Calendar.getInstance().get(1)) * 12;
        // Pages are centred on 1073741823, offset by the months between the selection and now.
        int initialPage = 1073741823 + yearOffset + (calendar.get(2) - Calendar.getInstance().get(2));
        // Remembered slots are read in call order, so adding or moving a rememberedValue call
        // above this line shifts which stored value each read gets; the page-count callback is
        // built once and then reused.
        Object pageCount = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (pageCount == empty) {
            pageCount = new PageCountCallback();
            composer.updateRememberedValue(pageCount);
        }
        PageState pagerState = PagerStateFactory.remember(initialPage, (Function0) pageCount, composer, 384, 2);
        ClockSync clockSync = this.pickerState;
        // This runs on every recomposition, so pickerState always holds the pager state from the
        // latest pass.
        clockSync.timer = pagerState;
        Integer currentPage = pagerState.currentPage();
        // The non-short-circuit | makes both changed calls run, because each one uses a composer
        // slot; with || the second would be skipped whenever the first is true.
        boolean changed = composer.changed(this.selectedYearMonth) | composer.changed(pagerState);
        Object cachedLambda = composer.rememberedValue();
        if (changed || cachedLambda == empty) {
            cachedLambda = new YearMonthUpdater(this.selectedYearMonth, pagerState, null);
            composer.updateRememberedValue(cachedLambda);
        }
        // currentPage is passed along with the remembered updater, and the updater is rebuilt only
        // when the selection state or the pager state changes.
        PreferenceEffects.launch(composer, (BiCallback) cachedLambda, currentPage);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.columnDefault, Alignment.Companion.getStart(), composer, 0);
        // The long compound key hash is folded into an int with Long.hashCode.
        int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
        Modifier modifierC = ComposedModifierKt.materializeModifier(composer, fillWidth);
        ComposeUiNode.Companion.getClass();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // A node cannot be emitted without an applier, so the helper is called and the method
        // throws.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        // On first insertion a new node is created; on later passes the existing node is reused.
        // Each startNode here is matched by an endNode further down.
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(compositeKeyHash));
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierC);
        // The seven labels are loaded from string resources on every pass, and the row draws them
        // in the order listed.
        List<String> weekdayLabels = ListFactory.of(new String[]{StringResources_androidKt.stringResource(2132018067, composer, 0), StringResources_androidKt.stringResource(2132018064, composer, 0), StringResources_androidKt.stringResource(2132018069, composer, 0), StringResources_androidKt.stringResource(2132018070, composer, 0), StringResources_androidKt.stringResource(2132018068, composer, 0), StringResources_androidKt.stringResource(2132018063, composer, 0), StringResources_androidKt.stringResource(2132018066, composer, 0)});
        Modifier modifierG = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.rowDefault, Alignment.Companion.getTop(), composer, 6);
        int compositeKeyHash2 = Long.hashCode(composer.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer, modifierG);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext2);
        NodeUpdater.setKeyHash(compositeKeyHash2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierC2);
        // The label loop has its own replace group, which closes before the row node ends.
        composer.startReplaceGroup(896636838);
        for (String str : weekdayLabels) {
            // Each label is drawn at 14 sp with the LABEL weight, in the resource colour at 60%
            // alpha.
            ComposeUnits.text(str, null, CalendarColor.withAlpha(ColorResources_androidKt.colorResource(2131100965, composer, 0), 0.6f), TextUnitKt.getSp(14), null, FontWeights.LABEL, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        }
        composer.endReplaceGroup();
        composer.endNode();
        // The row has ended at this point, so the spacer becomes the column's next child.
        Spacers.spacer(composer, ComposeUnits.height(modifierCompanion, 8.0f));
        // Weight 1 with fill true makes the box take the column height that the labels and spacer
        // leave.
        LayoutWeightElement weightLayout = new LayoutWeightElement(1.0f, true);
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.boxAlignment, false);
        int compositeKeyHash3 = Long.hashCode(composer.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
        Modifier modifierC3 = ComposedModifierKt.materializeModifier(composer, weightLayout);
        ComposeUiNode.Companion.getClass();
        Function0 nodeConstructor2 = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor2);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext3);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(compositeKeyHash3));
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierC3);
        // The pager fills the box and draws each page through a StateBindingLambda over
        // pickerState, wrapped as a composable lambda.
        PagerLayouts.horizontalPager(pagerState, SizeKt.fillMaxSize(modifierCompanion, 1.0f), null, null, 0, 0.0f, null, null, false, null, null, null, null, RememberUtilsKt.composableLambda(-995920459, true, new StateBindingLambda(this.pickerState), composer), composer, 48, 24576, 16380);
        // Closes the box and then the column; the row was closed earlier.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
