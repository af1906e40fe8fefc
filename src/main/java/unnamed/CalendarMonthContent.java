/*
 * Draws one page of a horizontal month pager. The page index is mapped to a month relative to the
 * base month, and a 42-day grid of dates is built and grouped into weeks. Each derived value is
 * remembered in the Composer and rebuilt only when its inputs change. Two launched effects run:
 * CalendarViewColumnLoader is keyed by the page's month and CalendarFirstDaySelector by the
 * pager's current page. The grid is then emitted inside a top-start Box layout node through
 * BaseCalendarKt.MonthGrid, which is told whether this page is the settled current page.
 */
package unnamed;


import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class CalendarMonthContent implements Function4 {


    /**
     * Pager driving the pages; its currentPage and scroll state decide which page is active.
     */
    public final PagerState selection;

    public final MutableState textStyle;

    public final MutableState containerColor;


    public final StateHolder2 selectionState;


    /**
     * Month shown at page 1000, the reference point for every page offset.
     */
    public final YearMonth month;


    /**
     * Passed to MonthGrid and to the first-day selector effect.
     */
    public final LocalDate today;


    public final float horizontalSpacing;


    public final float verticalSpacing;

    public final Function1 onDateClick;

    public final Function1 dayContent;

    public final Function1 monthHeader;

    public CalendarMonthContent(YearMonth yearMonth, StateHolder2 stateHolder2, MutableState mutableState, CalendarPagerState pagerState, LocalDate localDate, MutableState mutableState2, float f, float f2, Function1 onDateClick, Function1 dayContent, Function1 monthHeader) {
        this.month = yearMonth;
        this.selectionState = stateHolder2;
        this.textStyle = mutableState;
        this.selection = pagerState;
        this.today = localDate;
        this.containerColor = mutableState2;
        this.horizontalSpacing = f;
        this.verticalSpacing = f2;
        this.onDateClick = onDateClick;
        this.dayContent = dayContent;
        this.monthHeader = monthHeader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RequestContext HorizontalPager = (RequestContext) obj;
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Integer) obj4).intValue();
        HorizontalPager.getClass();
        // Page 1000 is the base month, so page 1003 shows three months later and page 998 two
        // months earlier.
        YearMonth yearMonthPlus = this.month.plusMonths(intValue - 1000);
        boolean zY = composer.changed(yearMonthPlus);
        Object objP = composer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        // The date list is recomputed only when the page's month changes or nothing has been
        // remembered yet; otherwise the cached list is reused.
        if (zY || objP == emptySlot) {
            // 42 days (six weeks) starting on the Monday on or before the first of the month
            LocalDate localDateAtDay = yearMonthPlus.atDay(1);
            // getValue() runs 1 for Monday to 7 for Sunday, so (v + 6) % 7 is the number of days
            // back to Monday: a month starting on Wednesday (3) gives 9 % 7 = 2 and steps back two
            // days, while a Monday start gives 0.
            LocalDate localDateMinusDays = localDateAtDay.minusDays((localDateAtDay.getDayOfWeek().getValue() + 6) % 7);
            IntRange intRangeN = MathUtils.until(0, 42);
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(intRangeN, 10));
            Iterator it = intRangeN.iterator();
            while (((IntRangeIterator) it).hasNextValue) {
                arrayList.add(localDateMinusDays.plusDays(((IntProgressionIterator) it).nextInt()));
            }
            composer.updateRememberedValue(arrayList);
            objP = arrayList;
        }
        List list = (List) objP;
        boolean zY2 = composer.changed(list);
        Object objP2 = composer.rememberedValue();
        if (zY2 || objP2 == emptySlot) {
            // Splitting the 42 dates into groups of 7 yields six week rows, remembered again keyed
            // on the date list.
            objP2 = CollectionsKt.chunked((Iterable) list, 7);
            composer.updateRememberedValue(objP2);
        }
        List iterator1 = (List) objP2;
        StateHolder2 stateHolder2 = this.selectionState;
        boolean zY3 = composer.changed(stateHolder2);
        boolean z = false;
        // Java applies & before ^, so this isolates the page argument's change bits (mask 112)
        // from intValue2 and XORs them with 48.
        int i = intValue2 & 112 ^ 48;
        // The page counts as changed when those bits mark it changed (value 32), or, when they
        // leave it open (i > 32), when composer.changed reports it.
        boolean zJ = zY3 | ((i > 32 && composer.changed(intValue)) || (intValue2 & 48) == 32);
        MutableState mutableState = this.textStyle;
        MutableState mutableState2 = this.containerColor;
        boolean zQ = zJ | composer.changed(mutableState) | composer.changedInstance(list);
        PagerState pagerState = this.selection;
        boolean zY4 = composer.changed(pagerState) | zQ;
        Object objP3 = composer.rememberedValue();
        if (zY4 || objP3 == emptySlot) {
            // The loader is rebuilt when selectionState, the page index, textStyle, the date list
            // or the pager state change.
            objP3 = new CalendarViewColumnLoader(intValue, stateHolder2, mutableState, list, mutableState2, pagerState, null);
            composer.updateRememberedValue(objP3);
        }
        Function2 function2 = (Function2) objP3;
        // Keyed by the page's month, so the effect restarts whenever this page is reused for a
        // different month.
        PreferenceEffects.launchedEffect(composer, function2, yearMonthPlus);
        // Read as the key of the second effect, so the selector restarts each time the pager's
        // current page changes.
        Integer numK = pagerState.currentPage();
        boolean zY5 = composer.changed(pagerState);
        boolean zQ2 = zY5 | ((i > 32 && composer.changed(intValue)) || (intValue2 & 48) == 32) | composer.changedInstance(iterator1);
        LocalDate localDate = this.today;
        boolean zQ3 = zQ2 | composer.changedInstance(localDate) | composer.changed(stateHolder2);
        Object objP4 = composer.rememberedValue();
        if (zQ3 || objP4 == emptySlot) {
            // Rebuilt when the pager state, page index, week rows, today or selectionState change.
            objP4 = new CalendarFirstDaySelector(intValue, stateHolder2, null, pagerState, localDate, iterator1);
            composer.updateRememberedValue(objP4);
        }
        Function2 function22 = (Function2) objP4;
        PreferenceEffects.launchedEffect(composer, function22, numK);
        DurationSettings durationSettingsQ = ColorPalette.DEFAULT;
        Modifier modifier4D = PaddingKt.padding(Modifier.Companion, 8.0f, 0.0f, 2);
        MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap callBuilderFactoryT = composer.getCurrentCompositionLocalMap();
        Modifier modifier4C = ComposedModifierKt.materializeModifier(composer, modifier4D);
        ComposeUiNode.Companion.getClass();
        Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
        // A layout node can be emitted only with a node applier; without one the composition fails
        // here.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // During first composition a new layout node is created; on recomposition the existing
        // node is reused and only its properties below are updated.
        if (composer.getInserting()) {
            composer.createNode(layoutNode$a);
        } else {
            composer.useNode();
        }
        // Measure policy, composition locals, key hash and modifier are written onto the node
        // before its children, MonthGrid, are composed.
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyD);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), callBuilderFactoryT);
        Integer i2 = hashCode;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), i2);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier4C);
        yearMonthPlus.getClass();
        // The page is active only when it is the pager's current page and no scroll is running, so
        // mid-swipe pages render as inactive.
        if (intValue == pagerState.currentPage() && !pagerState.scrollState.isScrollInProgress()) {
            z = true;
        }
        boolean zY6 = composer.changed(stateHolder2);
        Object objP5 = composer.rememberedValue();
        if (zY6 || objP5 == emptySlot) {
            // The selection callback is remembered against selectionState, so MonthGrid receives
            // the same instance until that holder changes.
            objP5 = new DateSelectionCallback(stateHolder2);
            composer.updateRememberedValue(objP5);
        }
        BaseCalendarKt.MonthGrid(iterator1, yearMonthPlus, localDate, this.horizontalSpacing, this.verticalSpacing, z, this.onDateClick, this.dayContent, this.monthHeader, (Function1) objP5, composer, 0);
        // Closes the node opened by startReusableNode; MonthGrid's content becomes the Box's
        // children.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
