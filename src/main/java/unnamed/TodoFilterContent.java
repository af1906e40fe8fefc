package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

import java.util.ListIterator;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

public final class TodoFilterContent implements Function3 {
    /**
     * Bottom padding placed under the whole bar.
     */
    public final float edgePadding;
    public final DrawerStateHolder todoState;
    public final TodoViewModel listener;
    public final Context context;
    /**
     * Only the create action captures this state.
     */
    public final DrawerStateHolder filterState;
    /**
     * Captured, together with listener, by the now, later and create actions.
     */
    public final AppCoroutineScope viewModel;

    public TodoFilterContent(float edgePadding, DrawerStateHolder todoState, AppCoroutineScope viewModel, TodoViewModel listener, Context context, DrawerStateHolder filterState) {
        this.edgePadding = edgePadding;
        this.todoState = todoState;
        this.viewModel = viewModel;
        this.listener = listener;
        this.context = context;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object row, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Integer labelChanged = 6;
        Shape buttonShape = ColorPalette.shapes.card;
        Modifier bottomPadded = PaddingKt.padding$default(Modifier.Companion, 0.0F, 0.0F, 0.0F, edgePadding, 7);
        ShapeTokens shapeTokens = ColorPalette.tokens;
        // The chain applies outside in: extra padding, a shadow in the card shape, a clip to that
        // same shape, a background color, horizontal scrolling from a remembered scroll state, and
        // 12 of padding on every side. The shadow comes before the clip so it is not clipped away.
        Modifier rowModifier = PaddingKt.paddingAll(ScrollModifiers.horizontalScroll(ComposeUnits.background(ClipKt.clip(ShadowKt.shadow(PaddingKt.paddingWithFlags(bottomPadded, 12.0F, 0.0F, 2), LanguageSettingsUi.borderWidth, buttonShape, false, 0L, 0L, 28), buttonShape),
                ColorResources_androidKt.colorResource(2131099931, composer, 0), RectangleShapeKt.rectangleShape), ScrollModifiers.rememberScrollState(composer), 14), 12.0F);
        // Children are spaced 12 apart and centered vertically.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(12.0F, true, new HorizontalAlignmentFunction()), Alignment.Companion.getCenterVertically(), composer, 48);
        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // A node can only be emitted with an applier present; without one, invalidApplier raises
        // an error.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // The first composition creates the node; later recompositions reuse the node already in
        // this slot.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // These setters must run after createNode or useNode and before endNode, so everything
        // emitted up to endNode becomes a child of this row.
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Integer keyHash = compositeKeyHash;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
        NodeUpdater.init(composer, ComposeUiNode.Companion.onNodeInit);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);

        Integer filterIcon = 2131231483;
        String filterLabel = StringResources_androidKt.stringResource(2132018139, composer);
        DrawerStateHolder todoState = this.todoState;
        boolean todoStateChanged = composer.changedInstance(todoState);
        Object filterAction = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (todoStateChanged || filterAction == empty) {
            filterAction = new FilterClickAction(todoState);
            composer.updateRememberedValue(filterAction);
        }
        LanguageSettingsUi.showInfoDialog(null, filterIcon, filterLabel, false, 0L, 0L, null, (Function0) filterAction, null, composer, 0, 377);
        // A ProgressSpinner follows each button except the last one, create.
        TodoComposablesKt.ProgressSpinner(composer);

        StateList items = todoState.items;
        AppCoroutineScope viewModel = this.viewModel;
        TodoViewModel listener = this.listener;
        // The "now" action is offered only while some item is due later
        nowButton: {
            noLaterItem: {
                // An empty list skips the search and goes to the placeholder group. Otherwise the
                // loop walks the items until one has DueFilter.LATER's type, and running out of
                // items also breaks to the placeholder. For types [NOW, LATER] it stops on the
                // second item and shows the now button.
                if (items == null || !items.isEmpty()) {
                    ListIterator iterator = items.listIterator();
                    StateListIterator itemIterator;
                    do {
                        itemIterator = (StateListIterator) iterator;
                        if (!itemIterator.hasNext()) {
                            break noLaterItem;
                        }
                    } while (((TodoEntry) itemIterator.next()).getType() != DueFilter.LATER.getValue());
                    // The shown and skipped branches open groups with different keys so the
                    // composer can tell the two shapes apart between recompositions. The skipped
                    // branch opens an empty group, and the single endReplaceGroup after the block
                    // closes whichever group was opened.
                    composer.startReplaceGroup(-2024754409);
                    ScheduleOption option = ScheduleOption.Now;
                    Integer nowIcon = 2131231435;
                    String nowLabel = option.label.invoke(composer, labelChanged);
                    long nowColor = ColorResources_androidKt.colorResource(2131099962, composer, 0);
                    // The non-short-circuit | makes every changed call run on each pass. This
                    // keeps the composer's slot reads in the same order whatever the earlier
                    // results are.
                    boolean nowChanged = composer.changed(viewModel) | composer.changedInstance(todoState) | composer.changed(listener);
                    Object nowAction = composer.rememberedValue();
                    if (nowChanged || nowAction == empty) {
                        nowAction = new NowClickAction(viewModel, todoState, listener, 1);
                        composer.updateRememberedValue(nowAction);
                    }
                    LanguageSettingsUi.showInfoDialog(null, nowIcon, nowLabel, false, 0L, nowColor, null, (Function0) nowAction, null, composer, 48, 345);
                    TodoComposablesKt.ProgressSpinner(composer);
                    break nowButton;
                }
            }
            composer.startReplaceGroup(-2048643536);
        }
        composer.endReplaceGroup();

        StateList currentItems = todoState.items;
        // The "later" action is offered only while some item is due now
        laterButton: {
            noNowItem: {
                // Same scan as above, but for an item whose type is DueFilter.NOW's value; an
                // empty list again falls to the placeholder.
                if (currentItems == null || !currentItems.isEmpty()) {
                    ListIterator iterator = currentItems.listIterator();
                    StateListIterator itemIterator;
                    do {
                        itemIterator = (StateListIterator) iterator;
                        if (!itemIterator.hasNext()) {
                            break noNowItem;
                        }
                    } while (((TodoEntry) itemIterator.next()).getType() != DueFilter.NOW.getValue());
                    // Unlike the first block, each branch here closes its own group.
                    composer.startReplaceGroup(-2023738477);
                    ScheduleOption option = ScheduleOption.Later;
                    Integer laterIcon = 2131231449;
                    String laterLabel = option.label.invoke(composer, labelChanged);
                    long laterColor = ColorResources_androidKt.colorResource(2131099921, composer, 0);
                    boolean laterChanged = composer.changed(viewModel) | composer.changedInstance(todoState) | composer.changed(listener);
                    Object laterAction = composer.rememberedValue();
                    if (laterChanged || laterAction == empty) {
                        laterAction = new LaterClickAction(viewModel, todoState, listener);
                        composer.updateRememberedValue(laterAction);
                    }
                    LanguageSettingsUi.showInfoDialog(null, laterIcon, laterLabel, false, 0L, laterColor, null, (Function0) laterAction, null, composer, 48, 345);
                    TodoComposablesKt.ProgressSpinner(composer);
                    composer.endReplaceGroup();
                    break laterButton;
                }
            }
            composer.startReplaceGroup(-2048643536);
            composer.endReplaceGroup();
        }

        Integer sortIcon = 2131231500;
        String sortLabel = StringResources_androidKt.stringResource(2132020033, composer);
        boolean stateChanged = composer.changedInstance(todoState);
        Context context = this.context;
        boolean sortChanged = stateChanged | composer.changed(context);
        Object sortAction = composer.rememberedValue();
        if (sortChanged || sortAction == empty) {
            sortAction = new ContextClickAction(1, todoState, context);
            composer.updateRememberedValue(sortAction);
        }
        LanguageSettingsUi.showInfoDialog(null, sortIcon, sortLabel, false, 0L, 0L, null, (Function0) sortAction, null, composer, 0, 377);
        TodoComposablesKt.ProgressSpinner(composer);

        Integer createIcon = 2131231484;
        String createLabel = StringResources_androidKt.stringResource(2132018508, composer);
        long createColor = ColorResources_androidKt.colorResource(2131099816, composer, 0);
        // The create action captures five values, and a change in any one of them rebuilds it.
        boolean dependenciesChanged = composer.changed(viewModel) | composer.changed(context) | composer.changed(listener);
        DrawerStateHolder filterState = this.filterState;
        boolean createChanged = dependenciesChanged | composer.changedInstance(filterState) | composer.changedInstance(todoState);
        Object createAction = composer.rememberedValue();
        if (createChanged || createAction == empty) {
            createAction = new CreateAction(viewModel, context, listener, filterState, todoState);
            composer.updateRememberedValue(createAction);
        }
        LanguageSettingsUi.showInfoDialog(null, createIcon, createLabel, false, createColor, 0L, null, (Function0) createAction, null, composer, 0, 361);
        // Closes the row node started before the buttons, completing the bar.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
