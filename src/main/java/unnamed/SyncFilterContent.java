/*
 * Composable content for a search filter bar with two layouts, chosen by expandedState. When
 * collapsed, it shows chips for all, events and to-dos, then a padded box holding a divider, then
 * a surface whose click action is remembered with expandedState and which wraps a collapsed
 * header. When expanded, it shows a surface with a collapse action and an expanded header, then
 * the same divider box, then one chip per FilterPeriod. Each chip's tap action is remembered and
 * built from onTypeSelected or onModeSelected, its option and dismissState. Each layout sits in
 * its own replace group, so switching layouts replaces slots instead of reusing them.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.foundation.layout.BoxKt;


public final class SyncFilterContent implements TripleParamCallback {
    public final Context context;
    /**
     * Read on each composition to pick the layout, and handed to the remembered expand and
     * collapse actions.
     */
    public final MutableState expandedState;
    /**
     * Compared by identity with each type option to decide which chip is shown as selected.
     */
    public final SearchFilter selectedType;
    public final Function1 onTypeSelected;
    /**
     * Never read here; it is only passed into each chip's remembered action.
     */
    public final MutableState dismissState;
    public final FilterUiState uiState;
    public final Function1 onModeSelected;

    /**
     * The parameter order differs from the field order: uiState comes first and context comes
     * last.
     */
    public SyncFilterContent(
        FilterUiState uiState,
        SearchFilter selectedType,
        Function1 onTypeSelected,
        Function1 onModeSelected,
        MutableState expandedState,
        MutableState dismissState,
        Context context) {
        this.context = context;
        this.expandedState = expandedState;
        this.selectedType = selectedType;
        this.onTypeSelected = onTypeSelected;
        this.dismissState = dismissState;
        this.uiState = uiState;
        this.onModeSelected = onModeSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // The body is skipped only when changed & 0x11 equals 16 and the composer allows the skip;
        // otherwise it runs in full.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            MutableState expandedState = this.expandedState;
            // Reading the state during composition subscribes this scope to it, so changing the
            // flag recomposes the content and swaps layouts.
            boolean expanded = (Boolean) expandedState.getValue();
            Modifier.Companion modifier = Modifier.Companion;
            Context context = this.context;
            MutableState dismissState = this.dismissState;
            FilterUiState uiState = this.uiState;
            Alignment alignment = Alignment.Companion.getBottomCenter();
            // The shared sentinel for every remember check below; a slot holding it has never been
            // written.
            Object empty = Composer.Companion.getEmpty();
            if (!expanded) {
                // Each layout opens a replace group with its own key, so the slots of the two
                // layouts never mix when expanded changes.
                composer.startReplaceGroup(1566378730);
                // Filter type chips
                composer.startReplaceGroup(2128746197);
                // The options and their labels are rebuilt from the context's string resources on
                // every composition.
                Pair[] options = new Pair[3];
                String allLabel = StringResources.getString(context, 2132017280);
                options[0] = new Pair<>(SearchFilter.ALL, allLabel);
                String eventsLabel = StringResources.getString(context, 2132017281);
                options[1] = new Pair<>(SearchFilter.EVENTS, eventsLabel);
                String todosLabel = StringResources.getString(context, 2132018099);
                options[2] = new Pair<>(SearchFilter.TODOS, todosLabel);
                for (Pair option : CollectionsKt.listOf(options)) {
                    SearchFilter filter = (SearchFilter) option.first;
                    String label = (String) option.second;
                    // Enum identity check; at most one of the three chips is marked selected.
                    boolean selected = filter == selectedType;
                    Function1 onTypeSelected = this.onTypeSelected;
                    // The action is rebuilt when the callback instance or this filter's ordinal
                    // changes. The non-short-circuit | makes both changed calls run, and each call
                    // uses its own slot, so skipping one would shift later slots.
                    boolean invalid = composer.changedInstance(onTypeSelected) | composer.changed(filter.ordinal());
                    Object selectAction = composer.rememberedValue();
                    if (invalid || selectAction == empty) {
                        // Captures the callback, this filter and dismissState; what a tap does is
                        // defined by SelectFilterAction.
                        selectAction = new SelectFilterAction(onTypeSelected, filter, dismissState);
                        composer.updateRememberedValue(selectAction);
                    }
                    CalendarSearchUi.ActionChip(0, composer, (Function0) selectAction, label, selected);
                }
                composer.endReplaceGroup();
                ArrangementSpec arrangement = Arrangement.DEFAULT;
                Modifier padded = ComposeUnits.padding(modifier, 12.0F, 8.0F);
                // A bottom-center box policy with propagateMinConstraints set to false.
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                // The compound key hash is folded into an int so it can be stored on the node.
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // A missing applier ends composition here; if failInvalidApplier returns, throw
                // null raises a NullPointerException, so no node is ever built without an applier.
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                // A node is created on first insertion and reused on later passes; the set calls
                // below then write only values that changed.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer keyHash = hashCode;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                NodeUpdater.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                // The divider is the box's only child, emitted before endNode closes the node.
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                composer.endNode();
                // Remembered without keys, so the action is created once for this slot and kept
                // even if this lambda is rebuilt.
                Object expandAction = composer.rememberedValue();
                if (expandAction == empty) {
                    expandAction = new SetFlagAction(expandedState);
                    composer.updateRememberedValue(expandAction);
                }
                // The header is wrapped in a restartable composable lambda with a fixed key, so it
                // can recompose without rerunning this body.
                SurfaceButtons.ActionSurface((Function0) expandAction, null, false, null, RememberUtilsKt.rememberRestartable(1252312908, true, new CollapsedHeaderContent(uiState, context), composer), composer, 196614, 30);
                composer.endReplaceGroup();
            } else {
                // The expanded layout reverses the order: header surface first, then the divider
                // box, then the period chips.
                composer.startReplaceGroup(1567389175);
                // Like the expand action, the collapse action is remembered once without keys.
                Object collapseAction = composer.rememberedValue();
                if (collapseAction == empty) {
                    collapseAction = new ResetFlagAction(expandedState);
                    composer.updateRememberedValue(collapseAction);
                }
                SurfaceButtons.ActionSurface((Function0) collapseAction, null, false, null, RememberUtilsKt.rememberRestartable(-1067659115, true, new ExpandedHeaderContent(uiState, context), composer), composer, 196614, 30);
                // This divider box is built the same way as in the collapsed layout and must keep
                // the same node setup order.
                ArrangementSpec arrangement = Arrangement.DEFAULT;
                Modifier padded = ComposeUnits.padding(modifier, 12.0F, 8.0F);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer keyHash = hashCode;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                NodeUpdater.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                composer.endNode();
                // Period chips
                for (FilterPeriod period : (Iterable<FilterPeriod>) FilterPeriod.ENTRIES) {
                    String label = CalendarSearchUi.periodLabel(period, context);
                    boolean selected = uiState.period == period;
                    Function1 onModeSelected = this.onModeSelected;
                    // The same invalidation rule as the type chips, keyed on onModeSelected and
                    // the period's ordinal.
                    boolean invalid = composer.changedInstance(onModeSelected) | composer.changed(period.ordinal());
                    Object selectAction = composer.rememberedValue();
                    if (invalid || selectAction == empty) {
                        selectAction = new SelectPeriodAction(onModeSelected, period, dismissState, 0);
                        composer.updateRememberedValue(selectAction);
                    }
                    CalendarSearchUi.ActionChip(0, composer, (Function0) selectAction, label, selected);
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
