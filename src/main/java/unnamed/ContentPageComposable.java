/*
 * Composes a tag-management sheet: a clipped column that takes the full width and 88% of the
 * height, with a themed background, holding a custom-measured header layout followed by the tag
 * page. The tag list lives in one remembered state. A launched effect and the ON_RESUME action
 * receive that state along with the view model, and so do the toggle effect and the update
 * callback. Each helper object is remembered and rebuilt only when a value it captures reports a
 * change, such as the view model, the scope, the measurer or the topic editor. The column node is
 * emitted by hand in a fixed order: start the node, create or reuse it, write its properties,
 * compose the children, then call endNode.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import com.lorleto.prirelia.R;
import androidx.compose.runtime.MutableState;

public final class ContentPageComposable implements BiCallback {
    public final NoteViewModel2 viewModel;
    public final CoroutineScope coroutineScope;
    public final Function1 onBack;
    public final Function0 onError;

    public ContentPageComposable(NoteViewModel2 viewModel, CoroutineScope coroutineScope, Function1 onBack, Function0 onError) {
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.onBack = onBack;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2, no input changed and the whole body may be
        // skipped; bit 1 tells the composer whether this pass is forced anyway.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // On a 2000 px tall parent, for example, the sheet gets 0.88 × 2000 = 1760 px, and it
            // is clipped with the top sheet shape.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                    0.88F), ColorPalette.sheetShapes.top);
            Unit unit = Unit.INSTANCE;
            // An empty slot means first composition, so the singleton pointer handler is stored
            // once and then read back on every later pass.
            Object pointerHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pointerHandler == empty) {
                pointerHandler = TagPageKt.SheetPointerHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            // The pointerInput key is Unit, which never changes, so the handler is set up once for
            // the life of the sheet.
            Modifier background = BackgroundModifier.background(PointerInputModifiers.pointerInput(clipped, unit, (PointerInputEventHandler) pointerHandler), ColorResources.resolve(R.color.sheetBackground, composer), DefaultShapes.RECTANGLE);
            AlignmentSpec.Horizontal horizontalAlignment = Alignment.Companion.defaultHorizontal;
            MeasurePolicy align = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            // The key hash, current composition locals and materialized modifier are gathered
            // before the node starts, so they can be written into it below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, background);
            Function0 nodeFactory = UiNodeOps.Companion.nodeFactory;
            // A node can be emitted only through an applier; without one, the method stops here.
            if (composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            // When inserting (first composition), a fresh node is built from nodeFactory; on
            // recomposition the existing node is reused, and the set calls below update only what
            // changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are written before the applyCheck init step,
            // and the modifier after it.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), align);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer compositeKeyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.init(composer, UiNodeOps.Companion.applyCheck);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            ShapeSpec defaultShape = ColorPalette.defaultShape;
            // The header layout spans the full width and is inset by 8 and 12 through
            // ComposeUnits.padding.
            Modifier padded = ComposeUnits.padding(fullWidth, 8.0F, 12.0F);
            // The outer replace group wraps the whole custom layout; the inner group is opened and
            // closed empty, keeping a fixed slot in the group structure.
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            // Remembered state backing the custom layout below.
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            // The measurer is built once from the Density seen at first composition; since only an
            // empty slot triggers creation, a later density change does not rebuild it.
            Object measurerValue = composer.rememberedValue();
            if (measurerValue == empty) {
                measurerValue = new LayoutMeasurer(density);
                composer.updateRememberedValue(measurerValue);
            }
            LayoutMeasurer measurer = (LayoutMeasurer) measurerValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = new LayoutScope();
                composer.updateRememberedValue(scopeValue);
            }
            LayoutScope layoutScope = (LayoutScope) scopeValue;
            // remeasureFlag starts false and compares structurally, so writing the same boolean
            // again does not notify readers.
            Object flagValue = composer.rememberedValue();
            if (flagValue == empty) {
                flagValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(flagValue);
            }
            ObservableState remeasureFlag = (ObservableState) flagValue;
            Object constraintValue = composer.rememberedValue();
            if (constraintValue == empty) {
                constraintValue = new InlineConstraintSet(layoutScope);
                composer.updateRememberedValue(constraintValue);
            }
            InlineConstraintSet constraintSet = (InlineConstraintSet) constraintValue;
            // remeasureTrigger uses a never-equal policy, so every write of Unit notifies readers
            // even though the value itself never changes.
            Object triggerValue = composer.rememberedValue();
            if (triggerValue == empty) {
                triggerValue = new MutableState<>(unit, StatePolicies.neverEqual);
                composer.updateRememberedValue(triggerValue);
            }
            ObservableState remeasureTrigger = (ObservableState) triggerValue;
            // changed(257) compares a constant and so reports a change only on the first pass;
            // after that, only a new measurer rebuilds the measure policy.
            boolean policyChanged = composer.changed(measurer) | composer.changed(257);
            Object policyValue = composer.rememberedValue();
            if (policyChanged || policyValue == empty) {
                policyValue = new TagPageKt.LayoutMeasurePolicy(remeasureTrigger, measurer, constraintSet, remeasureFlag);
                composer.updateRememberedValue(policyValue);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) policyValue;
            Object toggleValue = composer.rememberedValue();
            // The toggle action is remembered once with the flag and constraint set it flips, and
            // is handed to the header content lambda.
            if (toggleValue == empty) {
                toggleValue = new TagPageKt.ToggleFlagAction(remeasureFlag, constraintSet);
                composer.updateRememberedValue(toggleValue);
            }
            Function0 toggleFlag = (Function0) toggleValue;
            boolean measurerChanged = composer.changed(measurer);
            Object semanticsValue = composer.rememberedValue();
            // The semantics lambda captures the measurer, so it is recreated whenever the measurer
            // changes.
            if (measurerChanged || semanticsValue == empty) {
                semanticsValue = new TagPageKt.ProvideLocalLambda(measurer);
                composer.updateRememberedValue(semanticsValue);
            }
            // The header content lambda receives the remeasure trigger, layout scope, toggle
            // action and onError, and layoutPolicy measures what it emits.
            LayoutKit.layout(SemanticsModifiers.semantics(padded, false, (Function1) semanticsValue), RememberUtilsKt.rememberRestartable(1200550679, true, new TagPageKt.SheetContentLambda(remeasureTrigger, layoutScope, toggleFlag, onError), composer), layoutPolicy,
                    composer, 48);
            composer.endReplaceGroup();
            // tags starts as EmptyItems, and this one state object is shared by the load effect,
            // the resume action, the toggle effect and the update callback.
            Object tagsValue = composer.rememberedValue();
            if (tagsValue == empty) {
                tagsValue = SnapshotStateKt.mutableStateOf(EmptyItems.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tagsValue);
            }
            ObservableState tags = (ObservableState) tagsValue;
            NoteViewModel2 noteViewModel = this.viewModel;
            // The load effect is recreated for a new view model instance and launched with Unit as
            // its key.
            boolean loadChanged = composer.changed(noteViewModel);
            Object loadValue = composer.rememberedValue();
            if (loadChanged || loadValue == empty) {
                loadValue = new TagPageKt.TagManagerLoadEffect(null, tags, noteViewModel);
                composer.updateRememberedValue(loadValue);
            }
            PreferenceEffects.launchedEffect(composer, (BiCallback) loadValue, unit);
            Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
            CoroutineScope scope = this.coroutineScope;
            // The resume action captures both scope and view model, so a change in either replaces
            // it.
            boolean resumeChanged = composer.changed(scope) | composer.changed(noteViewModel);
            Object resumeValue = composer.rememberedValue();
            if (resumeChanged || resumeValue == empty) {
                resumeValue = new ResumeReloadAction(scope, tags, noteViewModel);
                composer.updateRememberedValue(resumeValue);
            }
            // ResumeReloadAction runs on each ON_RESUME lifecycle event, with the scope, tags
            // state and view model it captured.
            LifecycleEffects.onEvent(resumeEvent, null, (Function0) resumeValue, composer, 6);
            TopicEditor topicEditor = noteViewModel.topicEditor;
            TagLoader tagLoader = noteViewModel.tagLoader;
            FolderLoader folderLoader = noteViewModel.folderLoader;
            // Reading tags here subscribes this composition to the list, so any write to the state
            // recomposes and hands the new list to tagPage.
            List value = (List) tags.getValue();
            boolean tagToggleChanged = composer.changed(noteViewModel);
            Object tagToggleValue = composer.rememberedValue();
            if (tagToggleChanged || tagToggleValue == empty) {
                tagToggleValue = new TagPageKt.TagToggleEffect(null, tags, noteViewModel);
                composer.updateRememberedValue(tagToggleValue);
            }
            Function3 onToggle = (Function3) tagToggleValue;
            boolean updateChanged = composer.changed(scope) | composer.changed(noteViewModel);
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new TagUpdateCallback(scope, tags, noteViewModel);
                composer.updateRememberedValue(updateValue);
            }
            BiCallback onUpdate = (BiCallback) updateValue;
            boolean renameChanged = composer.changed(noteViewModel);
            Object renameValue = composer.rememberedValue();
            if (renameChanged || renameValue == empty) {
                renameValue = new TagPageKt.TagNameEffect(null, noteViewModel);
                composer.updateRememberedValue(renameValue);
            }
            BiCallback onRename = (BiCallback) renameValue;
            // The save action also captures topicEditor, so a new editor rebuilds it even when the
            // view model is the same.
            boolean saveChanged = composer.changed(topicEditor) | composer.changed(noteViewModel);
            Object saveValue = composer.rememberedValue();
            if (saveChanged || saveValue == empty) {
                saveValue = new TagPageKt.TagManagerSaveSuspend(topicEditor, noteViewModel, null);
                composer.updateRememberedValue(saveValue);
            }
            Function1 onSave = (Function1) saveValue;
            boolean refreshChanged = composer.changed(noteViewModel);
            Object refreshValue = composer.rememberedValue();
            if (refreshChanged || refreshValue == empty) {
                refreshValue = new TagPageKt.TagManagerRefreshSuspend(null, noteViewModel);
                composer.updateRememberedValue(refreshValue);
            }
            BiCallback onRefresh = (BiCallback) refreshValue;
            // onBack is passed straight to tagPage, while onError reaches only the header content
            // lambda.
            ComposeTagPages.tagPage(topicEditor, tagLoader, folderLoader, value, onBack, onToggle, onUpdate, onRename, onSave, onRefresh, composer, 0);
            // Closes the column node started above; its children are the header layout and the tag
            // page.
            composer.endNode();
        } else {
            // With nothing changed and no forced pass, the previously composed content is kept as
            // it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
