package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;


public final class VoiceRowContent implements Function3 {
    public final TodoHistoryViewModel $viewModel;
    public final TodoRecord $uiState;
    public final CoroutineScope $scope;

    public VoiceRowContent(CoroutineScope scope, TodoHistoryViewModel viewModel, TodoRecord uiState) {
        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier receiver = (Modifier) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // When the caller has not said whether the receiver changed, it is compared with the last
        // composition: 4 marks it changed, 2 marks it the same.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(receiver) ? 4 : 2;
        }

        // Skips only when the masked flags equal 18, which requires the receiver to be unchanged;
        // the low bit is passed as the force flag. Example: changed=0 with an unchanged receiver
        // becomes 2, and 2 & 19 = 2, so the body runs.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            TodoHistoryViewModel viewModel = this.$viewModel;
            // A movable group keyed by lastUpdated: a new key makes Compose treat the content as a
            // new group, so the remembered callbacks below are created afresh.
            composer.startMovableGroup(-670855114, viewModel.lastUpdated.getValue());
            Modifier background = FlowDurationOps.withDelay(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    ColorResources_androidKt.colorResource(2131099795, composer, 0), ShapeDefaults.defaultShape);
            StaticLocal current = StaticLocals.CURRENT;
            Modifier aligned = Modifier.align(receiver, GestureContainerEntry.padding(background, 12.0F, 4.0F), null, 7);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(BoxAlignment.Companion.centerStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, aligned);
            Function0 nodeConstructor = UiNodeOps.companionInstance.layoutNodeConstructor;
            // Emitting a node needs an applier; without one invalidApplier reports the error.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            // Emit the box node that holds the item details.
            composer.startReusableNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only the properties set below are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TodoRecord uiState = this.$uiState;
            // completed is captured by SelectionAction and is one of its remember keys.
            boolean completed = uiState.isCompleted();
            EdgePadding contentPadding = new EdgePadding(8.0F, 4.0F, 8.0F, 4.0F);
            // Each rememberedValue call reads the next slot in order, so these remember blocks
            // must stay in the same order on every composition; Composer.Empty marks a slot being
            // filled for the first time.
            Object dismissValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dismissValue == empty) {
                dismissValue = new DismissAction();
                composer.updateRememberedValue(dismissValue);
            }

            Function0 onDismiss = (Function0) dismissValue;
            // The action callback is rebuilt whenever viewModel or uiState differ from the last
            // composition; the callbacks with no inputs are created once and kept.
            boolean actionChanged = composer.changed(viewModel) | composer.changed(uiState);
            Object actionValue = composer.rememberedValue();
            if (actionChanged || actionValue == empty) {
                actionValue = new ActionWithState(1, viewModel, uiState);
                composer.updateRememberedValue(actionValue);
            }

            Function0 onAction = (Function0) actionValue;
            Object emptyValue = composer.rememberedValue();
            if (emptyValue == empty) {
                emptyValue = new EmptyAction2();
                composer.updateRememberedValue(emptyValue);
            }

            Function0 onEmpty = (Function0) emptyValue;
            Object noOpValue = composer.rememberedValue();
            if (noOpValue == empty) {
                noOpValue = new NoOpAction10();
                composer.updateRememberedValue(noOpValue);
            }

            Function0 onNoOp = (Function0) noOpValue;
            Object saveValue = composer.rememberedValue();
            if (saveValue == empty) {
                saveValue = new SaveAction();
                composer.updateRememberedValue(saveValue);
            }

            Function1 onSave = (Function1) saveValue;
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new ToggleAction();
                composer.updateRememberedValue(toggleValue);
            }

            Function0 onToggle = (Function0) toggleValue;
            CoroutineScope scope = this.$scope;
            // The selection callback is rebuilt when any of scope, viewModel, uiState or completed
            // changes.
            boolean selectionChanged = composer.changed(scope) | composer.changed(viewModel) | composer.changed(uiState) | composer.changed(completed);
            Object selectionValue = composer.rememberedValue();
            if (selectionChanged || selectionValue == empty) {
                selectionValue = new SelectionAction(scope, viewModel, uiState, completed);
                composer.updateRememberedValue(selectionValue);
            }

            // Passes the remembered callbacks together with contentPadding and fixed display
            // options.
            TodoComposablesKt.TodoItemDetails(uiState, false, false, true, false, 2, contentPadding, null, false, null, null, null, onDismiss, onAction, onEmpty, onNoOp, onSave, onToggle, (Function1) selectionValue, composer, 224688, 14377344, 3968);
            // Closes the box node, then the group opened by startMovableGroup.
            composer.endNode();
            composer.endReplaceableGroup();
        } else {
            // Skipping keeps this group's previous output unchanged.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
