/*
 * Composes one page of a week pager: the page index picks a week, that week's dates are built from
 * its first day, and the page is drawn as a horizontally padded box holding one DayRow. Three
 * remembered blocks keep the page in step with shared state: a CalendarDayLoader keyed on the
 * state holders and dates, a CalendarSelectionSync keyed on the page and pager, and a
 * DateSelectionCallback handed to DayRow. Each remembered slot is read in the same fixed order on
 * every call, which the composer's slot table relies on.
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function4;

public final class CalendarContent implements Function4 {

    public final PagerState selection;

    public final MutableState weekHeader;

    public final LocalDate startDate;

    public final StateHolder2 state;

    public final LocalDate endDate;

    public final Function1 dayContent;

    public final Function1 headerContent;

    public final Function1 footerContent;

    public CalendarContent(LocalDate localDate, StateHolder2 stateHolder, MutableState weekHeaderState, WeekPagerState pagerState, LocalDate localDate2, Function1 singleParamCallback, Function1 singleParamCallback2, Function1 singleParamCallback3) {
        this.startDate = localDate;
        this.state = stateHolder;
        this.weekHeader = weekHeaderState;
        this.selection = pagerState;
        this.endDate = localDate2;
        this.dayContent = singleParamCallback;
        this.headerContent = singleParamCallback2;
        this.footerContent = singleParamCallback3;
    }

    @Override
    public final Object invoke(Object scope, Object pageIndex, Object composerArg, Object changedArg) {
        RequestContext requestContext = (RequestContext) scope;
        int day = (Integer) pageIndex;
        Composer composer = (Composer) composerArg;
        int changed2 = (Integer) changedArg;
        requestContext.getClass();

        Object firstDaySlot = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (firstDaySlot == empty) {
            // Page 1000 maps to the week of endDate, and each page step moves one week, so page
            // 998 starts two weeks earlier. The value is computed only while the slot is empty and
            // is then kept.
            firstDaySlot = this.endDate.plusWeeks(day - 1000);
            composer.updateRememberedValue(firstDaySlot);
        }
        LocalDate firstDayOfWeek = (LocalDate) firstDaySlot;
        boolean dateChanged = composer.changed(firstDayOfWeek);
        Object datesSlot = composer.rememberedValue();
        // The list is rebuilt whenever the first day differs from the last composition. Each int
        // that the sequence built from 0, 6 and 1 yields is added as a day offset to
        // firstDayOfWeek.
        if (dateChanged || datesSlot == empty) {
            IntStepSequence dayRange = new NoteRepositoryHandle(0, 6, 1);
            ArrayList dates = new ArrayList(CollectionUtils.sizeOrDefault(dayRange, 10));
            datesSlot = dates;
            Iterator iterator = dayRange.iterator();
            while (((IntRangeIterator) iterator).hasNext) {
                int nextInt = ((IntSequenceIterator) iterator).nextInt();
                LocalDate plusDays = firstDayOfWeek.plusDays((long) nextInt);
                dates.add(plusDays);
            }
            composer.updateRememberedValue(datesSlot);
        }
        List dayDates = (List) datesSlot;
        // The month comes from startDate, not from the page's week, so a week that spans two
        // months still gets startDate's month.
        YearMonth month = YearMonth.of(this.startDate.getYear(), this.startDate.getMonth());
        month.getClass();

        boolean keysChanged = composer.changed(this.state);
        keysChanged |= composer.changed(this.weekHeader);
        keysChanged |= composer.changedInstance(dayDates);

        Object loaderSlot = composer.rememberedValue();
        // A new loader is made only when the state holder, the week header state or the date list
        // instance changed, so the effect below keeps its old block otherwise.
        if (keysChanged || loaderSlot == empty) {
            loaderSlot = new CalendarDayLoader(this.state, this.weekHeader, dayDates,
                    null);
            composer.updateRememberedValue(loaderSlot);
        }
        PreferenceEffects.effect(composer, (Function2) loaderSlot, firstDayOfWeek);
        Integer currentPage = Integer.valueOf(this.selection.getCurrentPage());

        keysChanged = composer.changed(this.selection);

        boolean invalid;

        // Traced with the hex masks: changedArg 0 gives 0x30, which is above 0x20, so the composer
        // is asked about day. 0x10 gives 0x20 and 0x20 gives 0x10, so both skip that check, and
        // 0x20 sets pageFlagged instead.
        boolean pageChanged = ((changed2 & 0x70 ^ 0x30) > 0x20) ?
                composer.changed(day) : false;

        boolean pageFlagged = (changed2 & 0x30) == 0x20;


        boolean syncKeysChanged = (pageChanged | pageFlagged) | keysChanged | composer.changedInstance(dayDates) |
                composer.changedInstance(this.startDate) |
                composer.changed(this.state);
        Object syncSlot = composer.rememberedValue();
        if ((syncKeysChanged
                        ||
                        syncSlot == empty)) {
            // Rebuilt when the page, pager, date list, startDate or state changed. The effect
            // below receives it along with the pager's current page.
            syncSlot = new CalendarSelectionSync(day, this.state, null, this.selection, this.startDate, dayDates);
            composer.updateRememberedValue(syncSlot);
        }
        PreferenceEffects.effect(composer, (Function2) syncSlot, currentPage);

        // Static read kept for its class initialization; the value is not used.
        DurationSettings durationDefaults = ColorPalette.defaults;
        Modifier11 paddedModifier = PaddingKt.paddingHorizontalVertical(Modifier11.Companion.INSTANCE, 8.0F, 0.0F, 2);

        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.defaultAlignment, false);
        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier11 modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.nodeFactory.getClass();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // A node cannot be emitted without an applier, so this path ends by throwing.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        composer.startNode();

        // On first insertion a new layout node is created from the constructor. On recomposition
        // the existing node is reused and the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(),
                measurePolicy);

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                localMap);

        Integer keyHashValue = Integer.valueOf(keyHash);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(),
                keyHashValue);

        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(),
                modifier);


        // DayRow gets true only for the pager's current page while no scroll is running, so pages
        // that are sliding past get false.
        if (day != this.selection.getCurrentPage()) invalid = false;
        else if (this.selection.scrollState.isInProgress()) invalid = false;
        else invalid = true;

        keysChanged = composer.changed(this.state);

        Object selectionSlot = composer.rememberedValue();
        if (keysChanged || selectionSlot == empty) {
            selectionSlot = new DateSelectionCallback(this.state);
            composer.updateRememberedValue(selectionSlot);
        }
        // Called between startNode and endNode, so the row becomes a child of the padded box node.
        BaseCalendarKt.DayRow(month, this.startDate, dayDates, invalid, this.dayContent,
                this.headerContent, this.footerContent,
                (Function1) selectionSlot, composer, 0);

        // Must close the node opened by startNode above, or the composer's node groups stay
        // unbalanced.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
