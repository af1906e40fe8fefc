/*
 * Draws a year, month and day wheel date picker inside a padded, clipped column, followed by a row
 * of two chips, and emits each layout node by hand through the Composer. The selection lives in a
 * remembered MutableState of date parts. It is seeded from datePickerState.selectedTimeMillis or
 * the current time, and each wheel updater is handed that same state. The year and month read from
 * it decide which month and day lists are offered. The latest selectable date is the later of
 * today and the initially stored date, and the year, month and day lists are all cut off at it.
 * Remembered slots, changed checks and started nodes must come in the same order on every
 * composition, because the composer matches them by position.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;


import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

//noinspection NullableProblems
public final class DatePickerContent implements Function2 {
    /**
     * Supplies the initial selection through selectedTimeMillis and the updateCount that keys the
     * whole content group; both chip callbacks also receive it.
     */
    public final ScheduleDateController datePickerState;
    public final Context context;
    /**
     * CoroutineScope handed, together with datePickerState, to both chip callbacks.
     */
    public final CoroutineScope onDateSelected;


    public DatePickerContent(
            ScheduleDateController datePickerState, Context context, CoroutineScope onDateSelected
    ) {
        this.datePickerState = datePickerState;
        this.context = context;
        this.onDateSelected = onDateSelected;
    }


    /**
     * Composable body: the composer arrives as the first argument and the change bits as the
     * second; Unit is returned whether the body composes or skips.
     */
    @Override
    public final Object invoke(Object o, Object p1) {
        Composer composer = (Composer) o;
        int changed = (Integer) p1;

        // Composes unless the two low change bits equal 2, the case in which the composer may
        // skip; when skipped, skipToGroupEnd keeps the previous output in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ScheduleDateController datePickerState = this.datePickerState;
            // Keying the group by updateCount means a new count starts a fresh group, so every
            // value remembered below, including the selection and maxDate, is rebuilt from
            // datePickerState.
            composer.startMovableGroup(322744628, datePickerState.updateCount.getValue());
            AppDimens dimens = AppDimensHolder.dimens;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Outer column: padded by 20, full width, clipped to the container shape, filled with
            // a resource color, then padded by 20 again inside the background.
            Modifier fullWidth = SizeKt.fillMaxWidth(
                    ComposeUnits.padding(modifierCompanion, 20.0F, 0.0F, 2), 1.0F);
            AppShapes shapes = AppDimensHolder.shapes;
            Modifier clipped = ClipKt.clip(fullWidth, shapes.containerShape);
            long containerColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            ShapeDefaults.DefaultShape defaultShape = ShapeDefaults.DEFAULT;
            Modifier parent = ComposeUnits.padding(
                    BackgroundModifier.background(clipped, containerColor, defaultShape), 20.0F);

            // Children stack from the top and are centred horizontally.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 0);

            // Key hash, composition locals and materialized modifier are gathered before the node
            // starts, then applied to it by the setters below.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());

            androidx.compose.runtime.CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();

            Modifier parentModifier = ComposedKt.materialize(composer, parent);

            ComposeUiNode.Companion.getClass();
            Function0 composableFunction = ComposeUiNode.Companion.getConstructor();

            // A node can only be emitted under a composer that has an applier; the throw ends this
            // path if failInvalidApplier ever returns.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.startReusableNode();

            // On first composition the node is created through the ComposeUiNode constructor; on
            // recomposition the node already at this position is reused and only updated by the
            // setters.
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }

            // Each NodeUpdater.set writes one value onto the current node; these same setter
            // functions are reused for every node emitted further down.
            Function2 setter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setter, policy);

            Function2 update = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, update, composition);

            Integer obj = hash;
            Function2 set = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, set, obj);

            Function1 block = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, block);
            Function2 compositionSetterCall = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, compositionSetterCall, parentModifier);

            // Remember slots are read by position, so these blocks must keep their order and must
            // never become conditional; today is captured once per group and is not refreshed
            // while the group stays composed.
            Object rememberedToday = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedToday == empty) {
                rememberedToday = LocalDate.now();
                composer.updateRememberedValue(rememberedToday);
            }
            LocalDate currentDate = (LocalDate) rememberedToday;

            // The initial selection comes from selectedTimeMillis, or from the current time when
            // that is null; getDateParts splits the millis into year, month and day parts, held in
            // a MutableState so that changes recompose this content.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                Long selectedMillis = (Long) datePickerState.selectedTimeMillis.getValue();
                rememberedState = FlowBuilder.mutableStateOf(CalendarUiKt.getDateParts(
                        selectedMillis != null ? selectedMillis.longValue() : System.currentTimeMillis()));
                composer.updateRememberedValue(rememberedState);
            }
            MutableState selectedDate = (MutableState) rememberedState;

            // Year and month are read again on every composition; they decide the month and day
            // lists and key the wheel groups below.
            RankedItem selectedDateParts = (RankedItem) selectedDate.getValue();
            int selectedYear = ((Number) selectedDateParts.year).intValue();
            int selectedMonth = ((Number) selectedDateParts.month).intValue();
            ((Number) selectedDateParts.day).intValue();

            // Fixed LocalDate copy of the initial selection; later wheel changes to selectedDate
            // do not update it.
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                RankedItem rankedItem = (RankedItem) selectedDate.getValue();
                rememberedSelected = LocalDate.of(
                        ((Number) rankedItem.year).intValue(),
                        ((Number) rankedItem.month).intValue(),
                        ((Number) rankedItem.day).intValue()
                );
                composer.updateRememberedValue(rememberedSelected);
            }
            LocalDate selectedLocalDate = (LocalDate) rememberedSelected;

            // Latest selectable date: today, or the stored date if that lies later
            Object rememberedMax = composer.rememberedValue();
            if (rememberedMax == empty) {
                // The getClass calls throw NullPointerException at once if either date is null.
                currentDate.getClass();
                selectedLocalDate.getClass();
                // Both inputs are fixed for the group, so this limit changes only when updateCount
                // starts a new group; for example, with today in March and a stored date in May of
                // the same year, the limit is that May date.
                rememberedMax = (LocalDate) BooleanComparisons.maxOf(currentDate, selectedLocalDate);
                composer.updateRememberedValue(rememberedMax);
            }
            LocalDate maxDate = (LocalDate) rememberedMax;

            // Box of full width and height 200 that layers the highlight band under the row of
            // wheels.
            Modifier pickerArea = ComposeUnits.height(
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 200.0F);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy centerBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int pickerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap pickerComposition = composer.getCurrentCompositionLocalMap();
            Modifier pickerModifier = ComposedKt.materialize(composer, pickerArea);

            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setter, centerBoxPolicy);
            NodeUpdater.set(composer, update, pickerComposition);
            // Receives the same hash setter and block that the column used in two separate calls.
            NodeUpdater.setKeyHash(pickerHash, composer, set, composer, block);
            NodeUpdater.set(composer, compositionSetterCall, pickerModifier);

            // Highlight band behind the selected row of the wheels
            Modifier pickerContainer = BackgroundModifier.background(
                    ClipKt.clip(
                            SizeKt.fillMaxHeight(
                                    SizeKt.fillMaxWidth(
                                            ComposeUnits.padding(modifierCompanion, 12.0F, 0.0F, 2), 1.0F),
                                    0.2F),
                            shapes.highlightShape),
                    ColorValue.withAlpha(ColorResources_androidKt.colorResource(2131099920, composer, 0), 0.06F),
                    defaultShape);

            // The band is emitted before the row, so it sits underneath the wheels in the box.
            AskPageDefaults heroPart = AskPageDefaults.INSTANCE;
            Alignment center = Alignment.Companion.getCenter();
            BoxKt.Box(heroPart.transform(pickerContainer, center), composer, 0);
            // The wheel row spans 80% of the width.
            Modifier wheelsRow1 = heroPart.transform(
                    SizeKt.fillMaxWidth(modifierCompanion, 0.8F), center);

            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Wheels sit side by side from the start and are centred vertically.
            MeasurePolicy rowPlacement1 = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 0);

            int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());

            androidx.compose.runtime.CompositionLocalMap composition3 = composer.getCurrentCompositionLocalMap();

            Modifier wheelsRowParent1 = ComposedKt.materialize(composer, wheelsRow1);

            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setter, rowPlacement1);
            NodeUpdater.set(composer, update, composition3);
            NodeUpdater.setKeyHash(hash3, composer, set, composer, block);
            NodeUpdater.set(composer, compositionSetterCall, wheelsRowParent1);

            // The year list runs from 100 years before the calendar year, or from the initial year
            // if that is earlier, up to maxDate's year; with calendar year Y and today as the
            // limit, that is Y-100 through Y.
            Object rememberedYears = composer.rememberedValue();
            if (rememberedYears == empty) {
                int ignored = CalendarUiKt.ZERO;
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                Integer firstYear = currentYear - 100;
                Integer lastYear = currentYear + 100;
                int earliestYear = ((Number) firstYear).intValue();
                ((Number) lastYear).intValue();
                rememberedYears = ListUtils.toList(new NoteRepositoryHandle(
                        Math.min(earliestYear, selectedLocalDate.getYear()), maxDate.getYear(), 1));
                composer.updateRememberedValue(rememberedYears);
            }
            List availableYears = (List) rememberedYears;

            // changed stores selectedYear in a slot and reports whether it differs from the last
            // composition; a new year rebuilds the month list, which is capped at maxDate's month
            // only in maxDate's year, so a limit in month 7 gives months 1 to 7 and any other year
            // gives 1 to 12.
            boolean yearChanged = composer.changed(selectedYear);
            Object rememberedMonths = composer.rememberedValue();
            if (yearChanged || rememberedMonths == empty) {
                int maxMonth = selectedYear == maxDate.getYear() ? maxDate.getMonthValue() : 12;
                rememberedMonths = ListUtils.toList(new NoteRepositoryHandle(1, maxMonth, 1));
                composer.updateRememberedValue(rememberedMonths);
            }
            List availableMonths = (List) rememberedMonths;

            // The non-short-circuit | makes both changed calls run every time, so their slots stay
            // aligned; YearMonth gives 28 or 29 days for February, and in maxDate's own month the
            // list is cut to maxDate's day, so day 10 gives 1 to 10.
            boolean monthChanged = composer.changed(selectedYear) | composer.changed(selectedMonth);
            Object rememberedDays = composer.rememberedValue();
            if (monthChanged || rememberedDays == empty) {
                int daysInMonth = YearMonth.of(selectedYear, selectedMonth).lengthOfMonth();
                int maxDay = selectedYear == maxDate.getYear() && selectedMonth == maxDate.getMonthValue()
                        ? Math.min(maxDate.getDayOfMonth(), daysInMonth) : daysInMonth;
                rememberedDays = ListUtils.toList(new NoteRepositoryHandle(1, maxDay, 1));
                composer.updateRememberedValue(rememberedDays);
            }
            List availableDays = (List) rememberedDays;

            // The vibrator is looked up once per group and passed to every wheel updater.
            Object rememberedVibrator = composer.rememberedValue();
            if (rememberedVibrator == empty) {
                rememberedVibrator = VibratorProvider.getVibrator(this.context);
                composer.updateRememberedValue(rememberedVibrator);
            }
            Vibrator vibrator = (Vibrator) rememberedVibrator;

            Modifier rowParent1 = SizeKt.fillMaxHeight(modifierCompanion, 1.0F);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The year wheel has weight 1 against 0.6 each for month and day, which gives it 1/2.2
            // of the row, about 45%.
            Modifier snap1 = rowScope.weight(1.0F, rowParent1, true);

            MeasurePolicy box1 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int boxHash1 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap boxComposition1 = composer.getCurrentCompositionLocalMap();
            Modifier boxParent1 = ComposedKt.materialize(composer, snap1);

            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setter, box1);
            NodeUpdater.set(composer, update, boxComposition1);
            NodeUpdater.setKeyHash(boxHash1, composer, set, composer, block);
            NodeUpdater.set(composer, compositionSetterCall, boxParent1);

            // indexOf yields -1 when the selected year is not in the list; that index goes to the
            // picker alongside the item count.
            int yearItems = availableYears.size();
            int yearIndex = availableYears.indexOf(((RankedItem) selectedDate.getValue()).year);
            // The updater is rebuilt whenever the list, maxDate or vibrator instance changes, so
            // it never holds a stale list; selectedDate needs no key because the same state object
            // lasts for the whole group.
            boolean yearInputChanged = composer.changedInstance(availableYears)
                    | composer.changedInstance(maxDate) | composer.changedInstance(vibrator);
            Object rememberedYearSelector = composer.rememberedValue();
            if (yearInputChanged || rememberedYearSelector == empty) {
                rememberedYearSelector = new YearUpdater(selectedDate, availableYears, maxDate, vibrator);
                composer.updateRememberedValue(rememberedYearSelector);
            }
            Function1 yearSelector = (Function1) rememberedYearSelector;
            // A fixed key keeps the same restartable label lambda across compositions; it is given
            // the current year list.
            ComposableFunction yearLabel = ComposableLambdaFactory.rememberRestartable(
                    -1973915796, true,
                    new YearLabelComposable(availableYears), composer);

            SpeakerPickerKt.speakerPicker(
                    yearItems, 0, yearIndex, yearSelector, PickerSizes.YEAR_WHEEL, yearLabel, composer,
                    221184, 2
            );

            // Closes the year wheel's box node.
            composer.endNode();

            Modifier weightMod1 = rowScope.weight(0.6F,
                    SizeKt.fillMaxHeight(modifierCompanion, 1.0F), true);

            MeasurePolicy box2Policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);

            int box2Hash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap box2Composition = composer.getCurrentCompositionLocalMap();
            Modifier box2Modifier = ComposedKt.materialize(composer, weightMod1);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setter, box2Policy);
            NodeUpdater.set(composer, update, box2Composition);
            NodeUpdater.setKeyHash(box2Hash, composer, set, composer, block);
            NodeUpdater.set(composer, compositionSetterCall, box2Modifier);

            // Keyed by year so the month wheel is rebuilt when the year changes
            composer.startMovableGroup(-170704076, selectedYear);
            // Month lookup mirrors the year wheel and likewise keys its updater on maxDate.
            int monthItems = availableMonths.size();
            int monthIndexRaw = availableMonths.indexOf(((RankedItem) selectedDate.getValue()).month);

            boolean monthInputChanged = composer.changedInstance(availableMonths)
                    | composer.changedInstance(maxDate) | composer.changedInstance(vibrator);
            Object rememberedMonthSelector = composer.rememberedValue();
            if (monthInputChanged || rememberedMonthSelector == empty) {
                rememberedMonthSelector = new MonthUpdater(selectedDate, availableMonths, maxDate, vibrator);
                composer.updateRememberedValue(rememberedMonthSelector);
            }

            Function1 monthUpdater = (Function1) rememberedMonthSelector;
            ComposableFunction monthLabel = ComposableLambdaFactory.rememberRestartable(
                    454568282, true,
                    new MonthLabelComposable(availableMonths), composer);
            SpeakerPickerKt.speakerPicker(
                    monthItems, 0, monthIndexRaw, monthUpdater, PickerSizes.MONTH_WHEEL, monthLabel, composer,
                    221184, 2
            );
            composer.endMovableGroup();
            composer.endNode();

            Modifier weightMod2 = rowScope.weight(0.6F,
                    SizeKt.fillMaxHeight(modifierCompanion, 1.0F), true);

            MeasurePolicy box3Policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);

            int box3Hash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap box3Composition = composer.getCurrentCompositionLocalMap();
            Modifier box3Modifier = ComposedKt.materialize(composer, weightMod2);

            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setter, box3Policy);
            NodeUpdater.set(composer, update, box3Composition);
            NodeUpdater.setKeyHash(box3Hash, composer, set, composer, block);
            NodeUpdater.set(composer, compositionSetterCall, box3Modifier);

            // Keyed by year and month so the day wheel is rebuilt when either changes
            composer.startMovableGroup(-1440320533, composer.joinKey(selectedYear, selectedMonth));
            int dayItems = availableDays.size();
            int dayIndexRaw = availableDays.indexOf(((RankedItem) selectedDate.getValue()).day);

            // The day updater takes no maxDate, because the cap is already applied in
            // availableDays.
            boolean dayInputChanged = composer.changedInstance(availableDays) | composer.changedInstance(vibrator);
            Object rememberedDaySelector = composer.rememberedValue();
            if (dayInputChanged || rememberedDaySelector == empty) {
                rememberedDaySelector = new DayUpdater(selectedDate, availableDays, vibrator);
                composer.updateRememberedValue(rememberedDaySelector);
            }

            Function1 dayUpdater = (Function1) rememberedDaySelector;
            ComposableFunction dayLabel = ComposableLambdaFactory.rememberRestartable(
                    -2040604837, true,
                    new DayLabelComposable(availableDays), composer);
            SpeakerPickerKt.speakerPicker(
                    dayItems, 0, dayIndexRaw, dayUpdater, PickerSizes.DAY_WHEEL, dayLabel, composer,
                    221184, 2
            );
            composer.endMovableGroup();
            // Closes, in order, the day box, the wheel row and the wheel area box; every
            // startReusableNode needs a matching endNode, or later nodes attach to the wrong
            // parent.
            composer.endNode();
            composer.endNode();
            composer.endNode();

            // A spacer of height 20 separates the wheels from the chip row.
            Spacers.spacer(composer, ComposeUnits.height(modifierCompanion, 20.0F));
            MeasurePolicy alignment2 = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 0);
            int hash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap composition4 = composer.getCurrentCompositionLocalMap();
            Modifier parent3 = ComposedKt.materialize(composer, modifierCompanion);

            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composableFunction);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setter, alignment2);
            NodeUpdater.set(composer, update, composition4);
            NodeUpdater.setKeyHash(hash4, composer, set, composer, block);
            NodeUpdater.set(composer, compositionSetterCall, parent3);

            // First chip: label, text color and background come from resources, and its callback
            // gets the scope and datePickerState but not the wheel selection.
            String rangeText = StringResources_androidKt.stringResource(2132018139, composer, 0);

            long rangeLabel = ColorResources_androidKt.colorResource(2131099920, composer, 0);

            long buttonBg = ColorResources_androidKt.colorResource(2131099924, composer, 0);

            CoroutineScope onDateSelected = this.onDateSelected;
            // The callback is recreated only when the scope or the state object changes, so the
            // instance stays stable across recompositions.
            boolean launchInputChanged = composer.changedInstance(onDateSelected)
                    | composer.changedInstance(datePickerState);
            Object launchCallback = composer.rememberedValue();
            if (launchInputChanged || launchCallback == empty) {
                launchCallback = new LaunchCallback(onDateSelected, datePickerState);
                composer.updateRememberedValue(launchCallback);
            }

            UiComponents.TagChip(rangeText,
                    rangeLabel,
                    buttonBg,
                    (Function0) launchCallback,
                    composer);

            // The second chip's label is resolved through spacerThenString, which is given the
            // value 12, a string resource and the modifier companion.
            String cancelLabel = SpacedStrings.spacerThenString(
                    12.0F, 2132018371, composer, composer, modifierCompanion);

            long ownerLabel = ColorResources_androidKt.colorResource(2131100965, composer, 0);

            long cancelBg = ColorResources_androidKt.colorResource(2131099920, composer, 0);

            boolean saveInputChanged = composer.changedInstance(onDateSelected)
                    | composer.changedInstance(datePickerState);

            Object saveCallback = composer.rememberedValue();

            // Unlike the first chip's callback, this one also receives selectedDate, so it can
            // read the wheel selection at the moment it runs.
            if (saveInputChanged || saveCallback == empty) {
                saveCallback = new SaveCallback(onDateSelected, datePickerState, selectedDate);
                composer.updateRememberedValue(saveCallback);
            }

            UiComponents.TagChip(cancelLabel, ownerLabel, cancelBg, (Function0) saveCallback, composer);

            // Ends the chip row, then the outer column, then the updateCount group opened at the
            // top; this order must mirror the order of the starts.
            composer.endNode();
            composer.endNode();
            composer.endMovableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
