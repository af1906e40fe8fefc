/*
 * Composes a month calendar panel: a header with icon buttons on either side of a title, a row of
 * year and month navigation buttons around the current month label, and a horizontal pager of
 * month pages. A remembered pager state drives everything below the header. Its current page,
 * added to currentMonth, gives the shown month and decides which navigation buttons are enabled.
 * All four navigation buttons wrap one remembered scroll lambda built from a remembered coroutine
 * scope and that pager state. Layout nodes are emitted directly: a column holding a box for the
 * header, a row for navigation, and the pager.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;

/**
 * Captures the calendar parameters once and renders them each time it is invoked with a composer
 * and a flags integer.
 */
public final class MonthCalendarContent implements Function2 {
    public final boolean multiSelect;
    public final LocalDate minDate;
    public final LocalDate maxDate;
    public final int monthCount;
    public final YearMonth currentMonth;
    public final Function0 onSelect;
    public final String title;
    public final Function1 onDateTap;
    public final MutableState listState;
    public final DateTimeFormatter formatter;
    /**
     * Passed unchanged to every month page rendered by the pager.
     */
    public final List weekdays;

    public MonthCalendarContent(boolean multiSelect, LocalDate localDate, LocalDate civilDate, int monthCount, YearMonth yearMonth, Function0 thunkCallback, String str, Function1 singleParamCallback, MutableState pageState, DateTimeFormatter dateTimeFormatter, List list) {
        this.multiSelect = multiSelect;
        this.minDate = localDate;
        this.maxDate = civilDate;
        this.monthCount = monthCount;
        this.currentMonth = yearMonth;
        this.onSelect = thunkCallback;
        this.title = str;
        this.onDateTap = singleParamCallback;
        this.listState = pageState;
        this.formatter = dateTimeFormatter;
        this.weekdays = list;
    }

    @Override
    public final Object invoke(Object Composer, Object p1) {
        Composer composer = (Composer) Composer;
        int i = (Integer) p1;
        // The body runs unless the two low flag bits equal 2, which means the caller reported no
        // change and set no forcing bit.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // The movable group is keyed on multiSelect, minDate and maxDate. A change to any of
            // them starts a fresh group, so a new pager state is created instead of reusing the
            // old one.
            Object selectionKey = composer.joinKey(this.multiSelect, this.minDate);
            LocalDate civilDate = this.maxDate;
            composer.startMovableGroup(-1210230754, composer.joinKey(selectionKey, civilDate));
            Object cachedPageCount = composer.rememberedValue();
            Composer.Companion.EmptySlot empty = Composer.Companion.getEmpty();
            if (cachedPageCount == empty) {
                // Created only on the first composition and reused afterwards; the pager state
                // receives it together with monthCount.
                cachedPageCount = new PageCountLambda();
                composer.updateRememberedValue(cachedPageCount);
            }
            Function0 thunkCallback = (Function0) cachedPageCount;
            SizedSpacing pagerState = PagerKt.rememberPagerState(this.monthCount, thunkCallback, composer, 384, 2);
            composer.endMovableGroup();
            Object cachedScope = composer.rememberedValue();
            if (cachedScope == empty) {
                EmptyContext unusedContext = EmptyContextHolder.INSTANCE;
                cachedScope = CoroutineScopes.create(composer.getApplyCoroutineContext(), composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
            // The shown month is currentMonth plus the current page index. For example, a start of
            // January and page 14 give March one year later.
            long currentPage = pagerState.getCurrentPage();
            YearMonth startMonth = this.currentMonth;
            YearMonth monthObj = startMonth.plusMonths(currentPage);
            // Rebuilt when the scope instance or the pager state changes, so the navigation
            // actions always scroll the current pager.
            boolean scrollInvalid = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
            Object cachedScroll = composer.rememberedValue();
            if (scrollInvalid || cachedScroll == empty) {
                cachedScroll = new PageScrollLambda(1, coroutineScope, pagerState);
                composer.updateRememberedValue(cachedScroll);
            }
            Function1 singleParamCallback = (Function1) cachedScroll;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The full-width panel is clipped to the panel shape before the background is drawn,
            // so the background follows that shape.
            Modifier modifier4BClip = FlowDurationOps.background(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ColorPalette.shapes.panelShape), ColorResources_androidKt.colorResource(2131099768, composer, 0),
                    ShapeDefaults.RECTANGLE);
            Unit unit = Unit.INSTANCE;
            Object cachedHandler = composer.rememberedValue();
            if (cachedHandler == empty) {
                // A singleton handler, remembered once and installed with the constant Unit as its
                // key.
                cachedHandler = MonthNavigation.TouchBlocker.INSTANCE;
                composer.updateRememberedValue(cachedHandler);
            }
            Modifier insetModifier = InsetModifiers.insetPadding(PointerInputModifiers.pointerInput(modifier4BClip, unit, (PointerInputEventHandler) cachedHandler));
            TextStyles unusedStyles = ColorPalette.textStyles;
            Modifier paddedModifier = ComposeUnits.padding(insetModifier, 16.0F, 0.0F, 2);
            BiasAlignment2.Horizontal centerHorizontally = Alignment2.AlignmentDefaults.centerHorizontally;
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int attrs2 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier modifier4C = ModifierMaterializer.materialize(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Every node emission follows the same sequence: check the applier, start a reusable
            // node, create it when inserting or reuse it otherwise, then set the measure policy,
            // locals, key hash and modifier.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUiNode.Companion.MeasurePolicySetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Total3Years.updateIfChanged(composer, setMeasurePolicy, measurePolicyA);
            ComposeUiNode.Companion.LocalMapSetter setLocalMap = ComposeUiNode.Companion.setLocalMap;
            Total3Years.updateIfChanged(composer, setLocalMap, localValues);
            Integer keyHash = attrs2;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Total3Years.updateIfChanged(composer, setKeyHash, keyHash);
            Function1 checkNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Total3Years.applyCheck(composer, checkNode);
            ComposeUiNode.Companion.ModifierSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            Total3Years.updateIfChanged(composer, setModifier, modifier4C);
            AuthLoginUtils.Divider(0.0F, composer, 0, 1);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            AboutComposeKt.Defaults unusedDefaults = AboutComposeKt.DEFAULTS;
            // The header box is full width and 48 units high; its children are placed by per-child
            // alignment.
            Modifier modifier4I = ComposeUnits.height(fullWidth, 48.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment2.AlignmentDefaults.topStart, false);
            int attrs22 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap boxLocalValues = composer.getCurrentCompositionLocalMap();
            Modifier modifier4C2 = ModifierMaterializer.materialize(composer, modifier4I);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Total3Years.updateIfChanged(composer, setMeasurePolicy, measurePolicy);
            Total3Years.updateIfChanged(composer, setLocalMap, boxLocalValues);
            NodeUpdater.setKeyHash(attrs22, composer, setKeyHash, composer, checkNode);
            Total3Years.updateIfChanged(composer, setModifier, modifier4C2);
            BiasAlignment2 alignment = Alignment2.AlignmentDefaults.centerStart;
            DtPagerKt boxScope = DtPagerKt.INSTANCE;
            // The left icon button calls onSelect directly.
            AboutComposeKt.iconButton(boxScope.align(modifierCompanion, alignment), ButtonIcons.get(), 0.0F, false, false, 0L, null, onSelect, null, composer, 0, 380);
            Modifier titleModifier = boxScope.align(modifierCompanion, Alignment2.AlignmentDefaults.center);
            long titleColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            TextDecorationSpan emphasis = TextDecorationSpan.emphasis;
            TextStyles textStyles = ColorPalette.textStyles;
            long titleSize = textStyles.titleSize;
            ComposeUnits.text(this.title, titleModifier, titleColor, titleSize, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                    131024);
            Modifier actionModifier = boxScope.align(modifierCompanion, Alignment2.AlignmentDefaults.centerEnd);
            IconImage actionIcon = ActionIcons.get();
            long containerColor = CalendarColor.DEFAULT;
            long actionColor = ColorResources_androidKt.colorResource(2131099779, composer, 0);
            CalendarColor actionTint = new CalendarColor(actionColor);
            // The right-hand action is remembered and rebuilt when onDateTap or listState changes,
            // so it holds the current callback and state.
            Function1 dateTap = this.onDateTap;
            boolean tapChanged = composer.changed(dateTap);
            MutableState listState = this.listState;
            boolean actionInvalid = tapChanged | composer.changed(listState);
            Object cachedAction = composer.rememberedValue();
            if (actionInvalid || cachedAction == empty) {
                cachedAction = new DateTapAction(dateTap, listState);
                composer.updateRememberedValue(cachedAction);
            }
            AboutComposeKt.iconButton(actionModifier, actionIcon, 0.0F, false, false, containerColor, actionTint, (Function0) cachedAction, null, composer, 196608, 284);
            Spacers.space(composer, modifierCompanion, 36.0F, composer);
            Modifier modifier4G = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            BiasAlignment2.Vertical alignment2 = Alignment2.AlignmentDefaults.centerVertically;
            MeasurePolicy rowPlacementA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, composer, 48);
            int attrs23 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocalValues = composer.getCurrentCompositionLocalMap();
            Modifier modifier4C3 = ModifierMaterializer.materialize(composer, modifier4G);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Total3Years.updateIfChanged(composer, setMeasurePolicy, rowPlacementA);
            Total3Years.updateIfChanged(composer, setLocalMap, rowLocalValues);
            NodeUpdater.setKeyHash(attrs23, composer, setKeyHash, composer, checkNode);
            Total3Years.updateIfChanged(composer, setModifier, modifier4C3);
            IconImage previousYearIcon = BackIcons.get();
            String str = StringResources_androidKt.stringResource(2132020287, composer, 0);
            // Going back a year needs at least 12 pages before the current one: page 11 disables
            // the button and page 12 enables it. Going back a month only needs a page above 0.
            boolean hasPreviousYear = pagerState.getCurrentPage() >= 12;
            boolean zY2 = composer.changed(singleParamCallback);
            Object value = composer.rememberedValue();
            if (zY2 || value == empty) {
                // Each navigation action wraps the same scroll lambda and is rebuilt whenever that
                // lambda changes.
                value = new PreviousYearAction(singleParamCallback);
                composer.updateRememberedValue(value);
            }
            MonthNavigation.navButton(previousYearIcon, true, str, hasPreviousYear, (Function0) value, composer, 48);
            IconImage previousMonthIcon = BackIcons.get();
            String next = StringResources_androidKt.stringResource(2132020286, composer, 0);
            boolean hasPreviousMonth = pagerState.getCurrentPage() > 0;
            boolean zY3 = composer.changed(singleParamCallback);
            Object value1 = composer.rememberedValue();
            if (zY3 || value1 == empty) {
                value1 = new PreviousMonthAction(singleParamCallback);
                composer.updateRememberedValue(value1);
            }
            MonthNavigation.navButton(previousMonthIcon, false, next, hasPreviousMonth, (Function0) value1, composer, 48);
            LayoutWeightElement weightLayout = new LayoutWeightElement(1.0F, true);
            // The month label takes the remaining row width through the weight-1 element and uses
            // the header's color and title size.
            String monthText = monthObj.format(this.formatter);
            monthText.getClass();
            ComposeUnits.text(monthText, weightLayout, ColorResources_androidKt.colorResource(2131099920, composer, 0), textStyles.titleSize, null, emphasis, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, null, composer, 196608, 0, 130512);
            IconImage nextMonthIcon = ForwardIcons.get();
            String key2 = StringResources_androidKt.stringResource(2132020284, composer, 0);
            // Going forward a month needs a later page: with 120 pages, page 119 disables the
            // button.
            boolean hasNextMonth = pagerState.getCurrentPage() < pagerState.getPageCount() - 1;
            boolean zY4 = composer.changed(singleParamCallback);
            Object value2 = composer.rememberedValue();
            if (zY4 || value2 == empty) {
                value2 = new IndexedCallbackLambda(singleParamCallback, 1);
                composer.updateRememberedValue(value2);
            }
            MonthNavigation.navButton(nextMonthIcon, false, key2, hasNextMonth, (Function0) value2, composer, 48);
            IconImage nextYearIcon = ForwardIcons.get();
            String l7 = StringResources_androidKt.stringResource(2132020285, composer, 0);
            // Going forward a year needs 12 more pages: with 120 pages, page 107 is the last
            // enabled (107 <= 107) and page 108 disables it.
            boolean hasNextYear = pagerState.getCurrentPage() <= pagerState.getPageCount() - 13;
            boolean zY5 = composer.changed(singleParamCallback);
            Object value3 = composer.rememberedValue();
            if (zY5 || value3 == empty) {
                value3 = new NextYearAction(singleParamCallback);
                composer.updateRememberedValue(value3);
            }
            MonthNavigation.navButton(nextYearIcon, true, l7, hasNextYear, (Function0) value3, composer, 48);
            Spacers.space(composer, modifierCompanion, 16.0F, composer);
            // The pager is full width and fixed at 336 units high. Each page is drawn by
            // MonthPageContent from the start month, weekdays, maxDate and listState, held in a
            // remembered composable lambda.
            PagerLayout.pager(pagerState,
                    ComposeUnits.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 336.0F),
                    null, null, 0, 0.0F, null, null, true, null, null, null, null,
                    ComposableLambdas.remember(-1672816004, true, new MonthPageContent(startMonth, this.weekdays, civilDate, listState), composer), composer, 100663344, 24576, 16124);
            SpacerLayout.spacer(composer, ComposeUnits.height(modifierCompanion, 36.0F));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
