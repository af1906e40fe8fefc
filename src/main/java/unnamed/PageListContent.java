/*
 * Emits a paged screen into a column scope: a full-size column holding a lazy list built from the
 * items, a box holding a pager, and a banner row clipped to a circle shape. The pager opens on the
 * tab whose id matches the view model's selected id, and three LaunchedEffect blocks tie the
 * pager, the list state and an event state together. Each lambda handed out is cached in a
 * remembered slot and rebuilt only when the values it captures change. Nodes open with
 * startReusableNode and close with endNode in strict nesting: column, box, row, inner column.
 */
package unnamed;

import android.content.Context;


import java.util.ListIterator;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class PageListContent implements Function3 {
    /**
     * Tab list whose elements are NavigationTab. It is read to find the initial page and is
     * captured by the page-count supplier, the tab content and the page content.
     */
    public final SnapshotStateList items;
    /**
     * Its field i holds the selected tab id, which is matched against each tab's a field; it is
     * also passed to the first effect and to the page content.
     */
    public final NavigationTabsViewModel selection;
    /**
     * Coroutine scope handed to the tab content i8w and the page content j8w.
     */
    public final CoroutineScope onCategory;
    /**
     * Passed to the page content, and captured together with onPrevious by the banner click
     * handler.
     */
    public final Context context;
    public final Function0 onPrevious;
    /**
     * Passed to the page content together with adapter, listState and onItemClick; this class
     * never calls any of them itself.
     */
    public final Function0 onNext;
    public final NavigationTabsCallbacks adapter;
    public final PageHost listState;
    public final Function1 onItemClick;

    public PageListContent(SnapshotStateList items,
                           NavigationTabsViewModel selection,
                           CoroutineScope onCategory,
                           Context context,
                           Function0 onPrevious,
                           Function0 onNext,
                           NavigationTabsCallbacks adapter,
                           PageHost listState,
                           Function1 onItemClick) {
        this.items = items;
        this.selection = selection;
        this.onCategory = onCategory;
        this.context = context;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.adapter = adapter;
        this.listState = listState;
        this.onItemClick = onItemClick;
    }

    /**
     * Runs without checking the changed flags for a skip. The scope and flags are only
     * null-checked before the whole tree is emitted.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        zs0 columnScope = (zs0) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // getClass on a null reference throws NullPointerException, so this line and the one
        // before act as non-null checks.
        columnScope.getClass();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
        p51$k top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        // The composer's long key hash is folded into an int for the node's composite key.
        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Nodes can only be emitted through an applier. If invalidApplier returns, throw null
        // raises a NullPointerException, so execution never goes on without one.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition a node is created from the factory; on recomposition the existing
        // node is reused. The NodeUpdater calls below then write the measure policy, locals, key
        // hash and modifier onto it.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Integer keyValue = compositeKey;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyValue);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
        SnapshotStateList items = this.items;
        boolean empty = items.isEmpty();
        NavigationTabsViewModel selection = this.selection;
        // Index of the tab whose id matches the selected one, -1 if none does
        int initialPage;
        // Example: ids [3, null, 7] with selected id 7 skip two entries and give 2. Selected id 9
        // exhausts the list and gives -1, while an empty list gives 0 rather than -1.
        if (!empty) {
            ListIterator iterator = items.listIterator();
            initialPage = 0;
            while (true) {
                gcv tabIterator = (gcv) iterator;
                if (tabIterator.hasNext()) {
                    Integer tabId = ((NavigationTab) tabIterator.next()).a;
                    int selectedId = selection.i;
                    if (tabId == null || tabId.intValue() != selectedId) {
                        initialPage++;
                        continue;
                    }
                    break;
                }
                initialPage = -1;
                break;
            }
        } else {
            initialPage = 0;
        }
        boolean itemsChanged = composer.changed(items);
        // Each rememberedValue call reads the next slot in order, so these remember blocks must
        // run in the same sequence on every composition; inserting or dropping one shifts every
        // cache after it.
        Object pageCount = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        // The page-count supplier captures items, so it is rebuilt only when composer.changed
        // reports a different list or the slot is still empty.
        if (itemsChanged || pageCount == emptyMarker) {
            pageCount = new ej2(items, 1);
            composer.updateRememberedValue(pageCount);
        }
        // j6p.b receives the supplier rather than a fixed count, together with initialPage.
        tde pagerState = j6p.b(initialPage, (Function0) pageCount, composer, 0, 2);
        LazyListState tabListState = k9k.a(0, composer, 0, 3);
        Integer settledPage = pagerState.o();
        // The effect body p9w$e captures pagerState, items and selection, so its key covers
        // exactly these. The effect itself restarts whenever the value from pagerState.o()
        // changes.
        boolean settledChanged = composer.changed(pagerState) | composer.changed(items) | composer.changedInstance(selection);
        Object settledEffect = composer.rememberedValue();
        if (settledChanged || settledEffect == emptyMarker) {
            settledEffect = new p9w$e(pagerState, items, selection, null);
            composer.updateRememberedValue(settledEffect);
        }
        EffectsKt.LaunchedEffect(settledPage, (Function2) settledEffect, composer, 0);
        Integer currentPage = pagerState.k();
        // The second effect restarts on a new pagerState.k() value, and its body is rebuilt only
        // when the tab list state or the pager state changes.
        boolean currentChanged = composer.changed(tabListState) | composer.changed(pagerState);
        Object currentEffect = composer.rememberedValue();
        if (currentChanged || currentEffect == emptyMarker) {
            currentEffect = new p9w$f(tabListState, pagerState, null);
            composer.updateRememberedValue(currentEffect);
        }
        EffectsKt.LaunchedEffect(currentPage, (Function2) currentEffect, composer, 0);
        MutableState eventState = uru.a(NavigationTabEvents.b_3, null, null, composer, 48, 2);
        // Reading the value during composition subscribes this lambda to eventState, so a new
        // event recomposes it and restarts the third effect; eventState is also passed to the page
        // content.
        Object event = eventState.getValue();
        boolean eventChanged = composer.changed(eventState) | composer.changed(pagerState);
        Object eventEffect = composer.rememberedValue();
        if (eventChanged || eventEffect == emptyMarker) {
            eventEffect = new p9w$g(eventState, pagerState, null);
            composer.updateRememberedValue(eventEffect);
        }
        EffectsKt.LaunchedEffect(event, (Function2) eventEffect, composer, 0);
        Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        e4h layoutDefaults = byj.a;
        b4p contentPadding = new b4p(16.0F, 16.0F, 16.0F, 8.0F);
        Arrangement.HorizontalOrVertical spacing = ComposeUnits.spacedBy(12.0F);
        boolean tabsChanged = composer.changed(items) | composer.changed(pagerState);
        CoroutineScope onCategory = this.onCategory;
        // The tab content i8w captures items, pagerState and onCategory, so its key combines the
        // changes of all three.
        boolean tabContentChanged = tabsChanged | composer.changedInstance(onCategory);
        Object tabContent = composer.rememberedValue();
        if (tabContentChanged || tabContent == emptyMarker) {
            tabContent = new i8w(items, pagerState, onCategory);
            composer.updateRememberedValue(tabContent);
        }
        // The lazy list is driven by tabListState, uses the padding and spacing built just above,
        // and takes its items from the cached tabContent.
        n1k.b(rowModifier, tabListState, contentPadding, false, spacing, null, null, false, null, (Function1) tabContent, composer, 6,
                488);
        Modifier pagerBoxFill = tb.b(1.0F, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), true);
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, pagerBoxFill);
        ComposeUiNode.Companion.getClass();
        Function0 boxNodeFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(boxNodeFactory);
        } else {
            composer.useNode();
        }
        // The setters and boxNodeFactory are kept in locals because the banner row and its inner
        // column reuse them.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, setLocalMap, boxLocalMap);
        Integer boxKeyValue = boxKey;
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        NodeUpdater.set(composer, setCompositeKey, boxKeyValue);
        Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        NodeUpdater.reconcile(composer, applyCompositeKey);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, setModifier, boxModifier);
        Context context;
        // rememberComposableLambda keeps one lambda instance under its fixed key across
        // recompositions and updates only its captured values. The assignment to context inside
        // the argument list also sets the local that the banner click reads below.
        b5p.a(pagerState, SizeKt.fillMaxSize(modifierCompanion, 1.0F), null, null, 2, 0.0F, null, null,
                false, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1526558084, true, new j8w(items, onNext, eventState, adapter, listState, selection, onCategory,
                        context = this.context, onItemClick), composer, 0),
                composer, 24624, 24576, 16364);
        // Banner modifiers apply from the innermost call outward: two paddings, navigation-bar
        // insets, full width, a clip to CircleShape, and then a background color from a resource.
        Modifier bannerModifier = ComposeUnits.background(ClipKt.clip(SizeKt.fillMaxWidth(WindowInsetsPadding_androidKt.navigationBarsPadding(ComposeUnits.padding(ComposeUnits.padding(modifierCompanion, 16.0F,
                0.0F, 2), 0.0F, 0.0F, 0.0F, 20.0F, 7)), 1.0F), RoundedCornerShapeKt.getCircleShape()), ColorResources_androidKt.colorResource(2131099920, composer, 0), RectangleShapeKt.getRectangleShape());
        boolean contextChanged = composer.changedInstance(context);
        Function0 onPrevious = this.onPrevious;
        boolean bannerChanged = contextChanged | composer.changed(onPrevious);
        Object bannerClick = composer.rememberedValue();
        // The click handler k8w captures onPrevious and context, so it is rebuilt when either
        // changes.
        if (bannerChanged || bannerClick == emptyMarker) {
            bannerClick = new k8w(onPrevious, context);
            composer.updateRememberedValue(bannerClick);
        }
        Modifier clickableModifier = ComposeUnits.padding(ComposeUnits.clickable(bannerModifier, false, null, null, (Function0) bannerClick, 15),
                20.0F, 16.0F);
        Alignment centerStart = Alignment.Companion.getBottomCenter();
        Modifier alignedModifier = BoxScopeInstance.INSTANCE.b(clickableModifier, centerStart);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, alignedModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // boxNodeFactory is the same ComposeUiNode constructor as nodeFactory, so the row and the
        // inner column are built the same way as the outer nodes.
        if (composer.getInserting()) {
            composer.createNode(boxNodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, setLocalMap, rowLocalMap);
        NodeUpdater.setKeyHash(rowKey, composer, setCompositeKey, composer, applyCompositeKey);
        NodeUpdater.set(composer, setModifier, rowNodeModifier);
        // One resource color is shared by both icons, by the title and, at 0.8 alpha, by the
        // subtitle.
        long contentColor = ColorResources_androidKt.colorResource(2131100965, composer, 0);
        Modifier iconModifier = ComposeUnits.size(modifierCompanion, 34.0F);
        ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231347, composer, 0), null, iconModifier, contentColor, composer, 440, 0);
        SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, 16.0F), composer, 0);
        // Weight 1 with fill true gives the text column all the row width left after the leading
        // icon, the spacer and the trailing arrow are measured.
        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
        MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        int textColumnKey = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap textColumnLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, weight);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(boxNodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, textColumnPolicy);
        NodeUpdater.set(composer, setLocalMap, textColumnLocalMap);
        NodeUpdater.setKeyHash(textColumnKey, composer, setCompositeKey, composer, applyCompositeKey);
        NodeUpdater.set(composer, setModifier, textColumnModifier);
        ComposeUnits.text(StringResources_androidKt.stringResource(2132020180, composer, 0), null, contentColor, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 199680, 0, 131026);
        String subtitle = x9q.a(4.0F, 2132020177, composer, composer, modifierCompanion);
        long subtitleSize = TextUnitKt.getSp(12);
        ComposeUnits.text(subtitle, null, ComposeUnits.copyAlpha(contentColor, 0.8F), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131058);
        // These endNode calls close the text column, the row, the box and the outer column, in
        // reverse order of their startReusableNode calls; a missing or extra one would misplace
        // every later node.
        composer.endNode();
        Modifier arrowModifier = ComposeUnits.size(modifierCompanion, 20.0F);
        ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231156, composer, 0), null, arrowModifier, contentColor, composer, 440, 0);
        composer.endNode();
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
