/*
 * Builds a calendar column with Compose. At the top is a tappable title row that shows the
 * selected year and month, then a row of seven weekday names. Below that is a resizable box that
 * holds either a one-row week pager or a full month pager, and under it a clipped box that renders
 * the onHeaderClick content in the remaining height. A remembered drag offset sets the box height
 * and is shared with ScrollOffsetBlock, CalendarDragHandler and the pager semantics objects; the
 * monthMode flag picks which pager is built. Every per-composition object lives in a remember
 * slot, and the slots must be read in a fixed order.
 */
package unnamed;

import android.content.Context;
import android.icu.text.DateFormat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.Format;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * Compose invokes this Function3 with a scope, the Composer and change flags; the seven final
 * fields are read on every composition.
 */
public final class CalendarScreen implements Function3 {
    /**
     * Supplies scrollState, selectedDate and refreshKey, and is also a key for rebuilding the
     * scroll connection and header click action.
     */
    public final StateHolder2 calendarState;
    /**
     * Although typed CalendarState, it is used only as an argument to HeaderClickAction, which is
     * rebuilt when this instance changes.
     */
    public final CalendarState onDateSelected;
    /**
     * Passed unchanged to whichever pager page content is built.
     */
    public final MutableState onNextMonth;
    /**
     * Along with selectionState and onDayClick, this is forwarded to both the week and the month
     * page content.
     */
    public final Function1 onPreviousMonth;
    public final Function1 selectionState;
    public final Function1 onDayClick;
    /**
     * Composable rendered inside the bottom content box, invoked with change flags 0.
     */
    public final ComposableLambdaImpl onHeaderClick;

    public CalendarScreen(StateHolder2 calendarState, CalendarState onDateSelected, MutableState onNextMonth, Function1 onPreviousMonth,
            Function1 selectionState, Function1 onDayClick, ComposableLambdaImpl onHeaderClick) {
        this.calendarState = calendarState;
        this.onDateSelected = onDateSelected;
        this.onNextMonth = onNextMonth;
        this.onPreviousMonth = onPreviousMonth;
        this.selectionState = selectionState;
        this.onDayClick = onDayClick;
        this.onHeaderClick = onHeaderClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            it3 scope = (it3) obj;
            Composer composer = (Composer) obj2;
            int changed = (Integer) obj3;
            // Bits 1-2 describe the scope argument. When the caller left them 0 (unknown), the
            // scope is compared now, recording 4 if it changed or 2 if it is the same.
            if ((changed & 6) == 0) {
                changed |= composer.changed(scope) ? 4 : 2;
            }
            // 0x13 keeps the scope bits, bit 16 and the force bit 0. Only the value 18 (scope
            // same, bit 16 set, bit 0 clear) is passed as no change; any other combination makes
            // the whole body below run again.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                // Context is used only to build the month formatter further down.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Compose matches remember slots by call order. Adding, removing or reordering any
                // rememberedValue/updateRememberedValue pair in this method shifts which stored
                // value every later read receives.
                Object scopeSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (scopeSlot == empty) {
                    cxe emptyContext = ygf.a_4;
                    // Created once for this composition and reused. It is passed to the scroll
                    // connection, header click action, drag handler and both semantics objects,
                    // each of which is rebuilt if this instance changes.
                    scopeSlot = EffectsKt.createCompositionCoroutineScope(composer.getApplyCoroutineContext(), composer);
                    composer.updateRememberedValue(scopeSlot);
                }
                CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
                // Worked example: if scope.i() returns 308, calendarHeight is 200, rowHeight is
                // about 33.3 and collapsedOffset is about -166.7. So calendarHeight plus
                // collapsedOffset equals exactly one rowHeight, six rows minus five.
                float calendarHeight = scope.i() / 1.54F;
                float rowHeight = calendarHeight / 6.0F;
                float collapsedOffset = -(5.0F * rowHeight);
                Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                Object offsetSlot = composer.rememberedValue();
                if (offsetSlot == empty) {
                    // The drag offset starts at 0. Negative values shrink the calendar area,
                    // because visibleHeight below adds the converted offset to calendarHeight.
                    offsetSlot = SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(offsetSlot);
                }
                MutableState dragOffset = (MutableState) offsetSlot;
                boolean offsetChanged = composer.changed(collapsedOffset) | composer.changed(density);
                Object minOffsetSlot = composer.rememberedValue();
                // Recomputed through density.x0 whenever collapsedOffset or density changes, so a
                // new size or density yields a new bound.
                if (offsetChanged || minOffsetSlot == empty) {
                    minOffsetSlot = density.x0(collapsedOffset);
                    composer.updateRememberedValue(minOffsetSlot);
                }
                float minOffsetPx = ((Number) minOffsetSlot).floatValue();
                boolean minOffsetChanged = composer.changed(minOffsetPx);
                Object thresholdSlot = composer.rememberedValue();
                if (minOffsetChanged || thresholdSlot == empty) {
                    // The threshold is 99% of the bound. Because the bound is negative, the
                    // threshold lies slightly short of it: with minOffsetPx -500 the threshold is
                    // -495.
                    thresholdSlot = 0.99F * minOffsetPx;
                    composer.updateRememberedValue(thresholdSlot);
                }
                float snapThresholdPx = ((Number) thresholdSlot).floatValue();
                Object modeSlot = composer.rememberedValue();
                if (modeSlot == empty) {
                    modeSlot = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(modeSlot);
                }
                // true shows the month pager, false the week pager
                MutableState monthMode = (MutableState) modeSlot;
                // Reading dragOffset during composition subscribes this composable to it, so each
                // drag update recomposes with a new visibleHeight.
                float visibleHeight = density.q1(((Number) dragOffset.getValue()).floatValue()) + calendarHeight;
                // Reading monthMode here likewise recomposes when the flag is changed, and the
                // branch below then switches pagers.
                boolean isMonthMode = (Boolean) monthMode.getValue();
                StateHolder2 calendarState = this.calendarState;
                MutableState scrollState = calendarState.scrollState;
                boolean connectionChanged = composer.changed(minOffsetPx) | composer.changed(snapThresholdPx) | composer.changed(scrollState);
                Object connectionSlot = composer.rememberedValue();
                // Rebuilt when the bound, threshold or scrollState changes. Not keyed on
                // coroutineScope or dragOffset, since both come from unkeyed remember slots that
                // keep the same instance.
                if (connectionChanged || connectionSlot == empty) {
                    connectionSlot = new ScrollOffsetBlock(density, monthMode, calendarState, dragOffset, minOffsetPx,
                            snapThresholdPx, coroutineScope);
                    composer.updateRememberedValue(connectionSlot);
                }
                ScrollOffsetBlock scrollConnection = (ScrollOffsetBlock) connectionSlot;
                Modifier.Companion companion = Modifier.Companion;
                // The connection is attached through y7m.a to the full-width modifier of the
                // outermost column.
                Modifier rootModifier = y7m.a(SizeKt.fillMaxWidth(companion, 1.0F), scrollConnection, null);
                p51$k top = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal start = Alignment.Companion.getStart();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // With no applier, invalidApplier throws, so the throw null after it is never
                // reached; the same guard precedes every node below.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // Node emission pattern: reuse the existing node on recomposition and create one
                // only while inserting. Then push the measure policy, composition locals, key hash
                // and modifier; each block is closed later by a matching endNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, setLocalMap, localMap);
                Integer keyHashValue = keyHash;
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composer, setKeyHash, keyHashValue);
                Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composer, applyKeyHash);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, setModifier, materialized);
                // Read once per composition. It drives the title, the header click action, the tap
                // gesture key and the starting week or month of a freshly built pager.
                LocalDate selectedDate = (LocalDate) calendarState.selectedDate.getValue();
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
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
                NodeUpdater.set(composer, setMeasurePolicy, innerColumnPolicy);
                NodeUpdater.set(composer, setLocalMap, innerLocalMap);
                NodeUpdater.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(composer, setModifier, innerModifier);
                Object formatSlot = composer.rememberedValue();
                if (formatSlot == empty) {
                    // The formatter is loaded on first composition by runBlocking on the composing
                    // thread. Because the slot has no key, it is not reloaded while this
                    // composition lives.
                    MonthDateFormatProvider formatLoader = new MonthDateFormatProvider(context, null);
                    formatSlot = (DateFormat) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, formatLoader);
                    composer.updateRememberedValue(formatSlot);
                }
                Format monthFormat = (DateFormat) formatSlot;
                // Converted to epoch millis because the ICU DateFormat formats a numeric time
                // value rather than a LocalDate.
                long dateMillis = CalendarUtils.toEpochMillis(selectedDate);
                Object tickSlot = composer.rememberedValue();
                if (tickSlot == empty) {
                    // refreshTick starts at 0 and is shared with HeaderClickAction. It is part of
                    // the movable group key below, so a new value rebuilds the calendar pager.
                    tickSlot = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(tickSlot);
                }
                MutableState refreshTick = (MutableState) tickSlot;
                e4h defaults = byj.a;
                String headerLabel = x9q.a(20.0F, 2132017943, composer, composer, companion);
                boolean scopeChanged = composer.changedInstance(coroutineScope);
                CalendarState onDateSelected = this.onDateSelected;
                // Rebuilt when the coroutine scope, the onDateSelected holder, the selected date
                // instance or calendarState changes, so the action always sees the current
                // selectedDate.
                boolean clickChanged = scopeChanged | composer.changedInstance(onDateSelected) | composer.changedInstance(selectedDate)
                        | composer.changed(calendarState);
                Object clickSlot = composer.rememberedValue();
                if (clickChanged || clickSlot == empty) {
                    clickSlot = new HeaderClickAction(coroutineScope, onDateSelected, selectedDate, calendarState, refreshTick);
                    composer.updateRememberedValue(clickSlot);
                }
                Function0 headerClick = (Function0) clickSlot;
                boolean tapChanged = composer.changed(headerClick);
                Object tapSlot = composer.rememberedValue();
                if (tapChanged || tapSlot == empty) {
                    // The tap handler is rebuilt only when the click action instance changes.
                    tapSlot = new HeaderTapHandler(headerClick);
                    composer.updateRememberedValue(tapSlot);
                }
                // Keying pointerInput on selectedDate restarts the tap gesture handling whenever
                // the selected date changes.
                Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(companion, selectedDate, (PointerInputEventHandler) tapSlot);
                boolean semanticsChanged = composer.changed(headerLabel) | composer.changed(headerClick);
                Object semanticsSlot = composer.rememberedValue();
                // The semantics object receives the header label and the same click action the tap
                // handler uses, and is rebuilt when either changes.
                if (semanticsChanged || semanticsSlot == empty) {
                    semanticsSlot = new HeaderSemantics(headerLabel, headerClick);
                    composer.updateRememberedValue(semanticsSlot);
                }
                Modifier headerModifier = ComposeUnits.padding(h2t.a(tapModifier, true, (Function1) semanticsSlot), 8.0F, 0.0F, 2);
                Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
                // The header row centres its children vertically.
                MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getCenterVertically(), composer, 48);
                int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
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
                NodeUpdater.set(composer, setMeasurePolicy, headerRowPolicy);
                NodeUpdater.set(composer, setLocalMap, headerLocalMap);
                NodeUpdater.setKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(composer, setModifier, headerMaterialized);
                SpacerKt.Spacer(ComposeUnits.width(companion, 8.0F), composer, 0);
                // The title is the year digits, one space, then the month text that the remembered
                // formatter produces from dateMillis.
                String title = selectedDate.getYear() + " " + monthFormat.format(Long.valueOf(dateMillis));
                ynw titleStyle = ynw.b((ynw) composer.consume(olw.a_4), 0L, 0L, null, null, 0L, 0L, null, null, 16777151);
                long titleSize = TextUnitKt.getSp(24);
                FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                // The title is drawn at 24sp semi-bold in a colour resource, between two 8-wide
                // spacers and before an 18-size icon.
                ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099962, composer, 0), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 199680, 0, 65490);
                SpacerKt.Spacer(ComposeUnits.width(companion, 8.0F), composer, 0);
                Modifier iconModifier = ComposeUnits.size(companion, 18.0F);
                ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231194, composer, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099923, composer, 0), composer, 440, 0);
                s81.a(composer, companion, 20.0F, composer);
                Modifier weekdayModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0F), 8.0F, 0.0F, 2);
                MeasurePolicy weekdayRowPolicy = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getTop(), composer, 0);
                int weekdayKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap weekdayLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier weekdayMaterialized = ComposedModifierKt.materializeModifier(composer, weekdayModifier);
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
                NodeUpdater.set(composer, setMeasurePolicy, weekdayRowPolicy);
                NodeUpdater.set(composer, setLocalMap, weekdayLocalMap);
                NodeUpdater.setKeyHash(weekdayKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(composer, setModifier, weekdayMaterialized);
                composer.startReplaceGroup(-1316378320);
                // Seven weekday labels, each with weight 1 so they split the row width equally.
                // Their on-screen order is the order of this list.
                for (String dayName : CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(2132018101, composer, 0), StringResources_androidKt.stringResource(2132018105, composer, 0),
                        StringResources_androidKt.stringResource(2132018106, composer, 0), StringResources_androidKt.stringResource(2132018104, composer, 0), StringResources_androidKt.stringResource(2132018100, composer, 0),
                        StringResources_androidKt.stringResource(2132018102, composer, 0), StringResources_androidKt.stringResource(2132018103, composer, 0)})) {
                    long daySize = TextUnitKt.getSp(14);
                    long dayColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
                    FontWeight dayWeight = FontWeight.Companion.getBold();
                    ComposeUnits.text(dayName, new LayoutWeightElement(1.0F, true), dayColor, daySize, null, dayWeight, null, 0L, null, oaw.a(), 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 130512);
                }
                composer.endReplaceGroup();
                composer.endNode();
                SpacerKt.Spacer(ComposeUnits.height(companion, 8.0F), composer, 0);
                // All eight labels are looked up on every composition, before the mode branch, so
                // either pager's semantics object can use them.
                String monthNextLabel = StringResources_androidKt.stringResource(2132017950, composer, 0);
                String monthPreviousLabel = StringResources_androidKt.stringResource(2132017948, composer, 0);
                String weekNextLabel = StringResources_androidKt.stringResource(2132017951, composer, 0);
                String weekPreviousLabel = StringResources_androidKt.stringResource(2132017949, composer, 0);
                String expandLabel = StringResources_androidKt.stringResource(2132017946, composer, 0);
                String collapseLabel = StringResources_androidKt.stringResource(2132017944, composer, 0);
                String monthDescription = StringResources_androidKt.stringResource(2132017947, composer, 0);
                String weekDescription = StringResources_androidKt.stringResource(2132017952, composer, 0);
                // The group key joins refreshKey and refreshTick. A change in either discards this
                // group's remembered pager state, week start and month, which are then rebuilt
                // from the current selectedDate.
                composer.startMovableGroup(949789163, composer.joinKey(calendarState.refreshKey.getValue(), refreshTick.getValue()));
                // The box height follows visibleHeight, so dragging grows or shrinks the calendar
                // area.
                Modifier calendarModifier = ComposeUnits.height(
                        SizeKt.fillMaxWidth(companion, 1.0F), visibleHeight);
                Float minOffsetKey = minOffsetPx;
                boolean dragChanged = composer.changed(minOffsetPx) | composer.changedInstance(coroutineScope) | composer.changed(snapThresholdPx);
                Object dragSlot = composer.rememberedValue();
                if (dragChanged || dragSlot == empty) {
                    // The drag handler shares dragOffset and monthMode with the scroll connection
                    // and semantics objects, and is rebuilt when the bound, threshold or coroutine
                    // scope changes.
                    dragSlot = new CalendarDragHandler(minOffsetPx, snapThresholdPx, coroutineScope, dragOffset, monthMode);
                    composer.updateRememberedValue(dragSlot);
                }
                // pointerInput is keyed on the boxed minOffsetPx, so drag detection restarts when
                // the collapse bound changes.
                Modifier calendarArea = SuspendingPointerInputFilterKt.pointerInput(calendarModifier, minOffsetKey, (PointerInputEventHandler) dragSlot);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, calendarArea);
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
                NodeUpdater.set(composer, setLocalMap, boxLocalMap);
                Integer boxKeyHashValue = boxKeyHash;
                NodeUpdater.set(composer, setKeyHash, boxKeyHashValue);
                NodeUpdater.reconcile(composer, applyKeyHash);
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                MutableState nextMonth = onNextMonth;
                Function1 previousMonth = onPreviousMonth;
                Function1 selection = selectionState;
                Function1 dayClick = this.onDayClick;
                // Week mode: a single row-tall pager whose pages are anchored on the Monday of the
                // selected date's week.
                if (!isMonthMode) {
                    // Each branch uses its own replace group key. When monthMode flips, Compose
                    // drops one branch's slots and starts the other fresh; this matters because
                    // the two branches remember different values.
                    composer.startReplaceGroup(-1656592593);
                    Object pageCountSlot = composer.rememberedValue();
                    if (pageCountSlot == empty) {
                        pageCountSlot = new DefaultTimeoutSupplier();
                        composer.updateRememberedValue(pageCountSlot);
                    }
                    tde pagerState = j6p.b(1000, (Function0) pageCountSlot, composer, 390, 2);
                    Object weekStartSlot = composer.rememberedValue();
                    if (weekStartSlot == empty) {
                        // with(DayOfWeek.MONDAY) stays inside the Monday-to-Sunday week: a Sunday
                        // moves back six days, and a Monday stays put. With no key, this changes
                        // only when the movable group is rebuilt.
                        weekStartSlot = selectedDate.with(DayOfWeek.MONDAY);
                        composer.updateRememberedValue(weekStartSlot);
                    }
                    LocalDate weekStart = (LocalDate) weekStartSlot;
                    Modifier pagerModifier = ComposeUnits.height(
                            SizeKt.fillMaxWidth(companion, 1.0F), rowHeight);
                    boolean weekSemanticsChanged = composer.changed(weekDescription) | composer.changed(pagerState)
                            | composer.changed(weekNextLabel) | composer.changedInstance(coroutineScope) | composer.changed(weekPreviousLabel)
                            | composer.changed(expandLabel) | composer.changed(snapThresholdPx);
                    Object weekSemanticsSlot = composer.rememberedValue();
                    if (weekSemanticsChanged || weekSemanticsSlot == empty) {
                        // Week semantics get the expand label, the threshold, dragOffset and
                        // monthMode, but not minOffsetPx, unlike the month version.
                        weekSemanticsSlot = new WeekPagerSemantics(weekDescription, pagerState, weekNextLabel,
                                weekPreviousLabel, expandLabel, coroutineScope, dragOffset, snapThresholdPx, monthMode);
                        composer.updateRememberedValue(weekSemanticsSlot);
                    }
                    // Pages are drawn by WeekPageContent, which gets the remembered Monday, the
                    // pager state and the day callbacks.
                    b5p.a(pagerState, h2t.a(pagerModifier, false, (Function1) weekSemanticsSlot), null, null, 0, 0.0F, null,
                            null, false, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(989447714, true, new WeekPageContent(selectedDate, calendarState, nextMonth, pagerState,
                                    weekStart, previousMonth, selection, dayClick), composer, 0),
                            composer, 0, 24576, 16380);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1651294228);
                    Object pageCountSlot = composer.rememberedValue();
                    if (pageCountSlot == empty) {
                        pageCountSlot = new DefaultTimeoutSupplier();
                        composer.updateRememberedValue(pageCountSlot);
                    }
                    tde pagerState = j6p.b(1000, (Function0) pageCountSlot, composer, 390, 2);
                    Object monthSlot = composer.rememberedValue();
                    if (monthSlot == empty) {
                        // Captures the YearMonth of selectedDate when this group is first
                        // composed, and keeps it until the movable group key changes.
                        monthSlot = YearMonth.of(selectedDate.getYear(), selectedDate.getMonth());
                        composer.updateRememberedValue(monthSlot);
                    }
                    YearMonth month = (YearMonth) monthSlot;
                    Object switchedSlot = composer.rememberedValue();
                    if (switchedSlot == empty) {
                        // pageSwitched starts false and is handed only to CalendarMonthContent.
                        switchedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(switchedSlot);
                    }
                    MutableState pageSwitched = (MutableState) switchedSlot;
                    // The month pager fills the whole box, so its height follows visibleHeight.
                    Modifier pagerModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    boolean monthSemanticsChanged = composer.changed(monthDescription) | composer.changed(pagerState)
                            | composer.changed(monthNextLabel) | composer.changedInstance(coroutineScope) | composer.changed(monthPreviousLabel)
                            | composer.changed(collapseLabel) | composer.changed(snapThresholdPx) | composer.changed(minOffsetPx);
                    Object monthSemanticsSlot = composer.rememberedValue();
                    if (monthSemanticsChanged || monthSemanticsSlot == empty) {
                        // Unlike the week version, this object also takes minOffsetPx and the
                        // collapse label, and is rebuilt when minOffsetPx changes.
                        MonthPagerSemantics monthSemantics = new MonthPagerSemantics(monthDescription, pagerState,
                                monthNextLabel, monthPreviousLabel, collapseLabel, coroutineScope, minOffsetPx, dragOffset,
                                snapThresholdPx, monthMode);
                        composer.updateRememberedValue(monthSemantics);
                        monthSemanticsSlot = monthSemantics;
                    }
                    // CalendarMonthContent receives both the full calendarHeight and the current
                    // visibleHeight, along with the remembered month, the pager state and the day
                    // callbacks.
                    b5p.a(pagerState, h2t.a(pagerModifier, false, (Function1) monthSemanticsSlot), null, null, 2, 0.0F, null,
                            m4p.a(pagerState, composer, 24576, 14), false, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-2111723335, true, new CalendarMonthContent(month, calendarState, nextMonth, pagerState,
                                    selectedDate, pageSwitched, calendarHeight, visibleHeight, previousMonth, selection,
                                    dayClick), composer, 0),
                            composer, 24576, 24576, 16236);
                    composer.endReplaceGroup();
                }
                // The closing calls run in reverse of their openings: the calendar box node, then
                // the movable group, then the enclosing node.
                composer.endNode();
                composer.endMovableGroup();
                composer.endNode();
                // The bottom box takes the remaining column height through weight 1 and clips
                // drawing to its bounds. As visibleHeight shrinks, this box receives the freed
                // space.
                Modifier contentModifier = ClipKt.clipToBounds(SizeKt.fillMaxWidth(companion, 1.0F).a0(new LayoutWeightElement(1.0F, true)));
                MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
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
                NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
                NodeUpdater.set(composer, setLocalMap, contentLocalMap);
                NodeUpdater.setKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(composer, setModifier, contentMaterialized);
                Integer noChanges = 0;
                // Change flags 0 mean unknown, so the content lambda compares its own inputs to
                // decide whether to skip.
                this.onHeaderClick.invoke(composer, noChanges);
                composer.endNode();
                composer.endNode();
            } else {
                // Nothing relevant changed, so Compose keeps the previously emitted output.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape a method that declares none. This
     * method never returns normally; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
