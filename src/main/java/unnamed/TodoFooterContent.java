/*
 * Compose body for a sheet that fills the width and 84% of the available height. It holds a
 * divider, an input row with a text field and a check-circle icon, and a scrollable column with
 * two suggested-tag rows, each filled by its own remembered effect. A single remembered text
 * state, which starts as "#", is shared by the field's edit handler, the icon's click handler,
 * both tag callbacks and the suggestion effect, so all of them see the same current text. Every
 * remembered object sits in a slot in a fixed order, and each node opened with startReusableNode
 * is closed with endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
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
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;


/**
 * Holds the inputs captured when the content is created; invoke reads them on every recomposition,
 * and a change in several of them rebuilds the remembered objects that capture them.
 */
public final class TodoFooterContent implements Function2 {
    /**
     * Its loading value is the key of the first effect, and a change of instance rebuilds both
     * that effect and the icon's click handler.
     */
    public final LoadingStateHolder3 stateHolder;

    /**
     * Goes to the first effect and is attached to the text field's modifier.
     */
    public final AutoSaveWorker animationState;

    /**
     * Captured only by the icon's click handler.
     */
    public final Function0 onTap;

    public final CoroutineScope coroutineScope;

    /**
     * Captured only by the effect that fills the first tag list.
     */
    public final Function1 onSubmit;

    /**
     * Captured only by the insert callback of the first tag row.
     */
    public final Function0 onConfirm;

    /**
     * Captured by both tag-row callbacks, so a change rebuilds both.
     */
    public final Function0 onCancel;

    /**
     * Captured only by the effect that fills the second tag list.
     */
    public final Function2 onDone;

    public TodoFooterContent(LoadingStateHolder3 loadingStateHolder3, AutoSaveWorker autoSaveWorker, Function0 thunkCallback, CoroutineScope coroutineScope3, Function1 singleParamCallback, Function0 thunkCallback2, Function0 thunkCallback3, Function2 function2) {
        this.stateHolder = loadingStateHolder3;
        this.animationState = autoSaveWorker;
        this.onTap = thunkCallback;
        this.coroutineScope = coroutineScope3;
        this.onSubmit = singleParamCallback;
        this.onConfirm = thunkCallback2;
        this.onCancel = thunkCallback3;
        this.onDone = function2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first argument is false only when the mask's low two bits equal 2. For example, a
        // mask of 2 or 6 lets the composer skip the body, while 0 or 1 makes the first argument
        // true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            LoadingStateHolder3 loadingStateHolder3 = this.stateHolder;
            // The value is handed to PreferenceEffects.effect as its key, next to the remembered
            // block.
            Object loading = loadingStateHolder3.loading.getValue();
            boolean stateHolderChanged = composer.changedInstance(loadingStateHolder3);
            // Each rememberedValue call reads the next slot of this group, so the sequence of
            // remember calls below must be the same on every pass; adding, removing or moving one
            // shifts every later slot and hands objects to the wrong readers.
            Object rememberedValue = composer.rememberedValue();
            final AutoSaveWorker autoSaveWorker = this.animationState;
            Object empty = Composer.Companion.getEmpty();
            // The block is rebuilt when the holder instance changes or when the slot is still
            // empty on first composition; otherwise the stored block is reused.
            if (stateHolderChanged || rememberedValue == empty) {
                rememberedValue = new FlagGatedCallContinuation(loadingStateHolder3, autoSaveWorker, null);
                composer.updateRememberedValue(rememberedValue);
            }
            PreferenceEffects.effect(composer, (Function2) rememberedValue, loading);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The sheet fills the width and 84% of the available height, is clipped to the sheet
            // shape and is painted with a colour resource.
            Modifier sheetModifier = ModifierBackground.background(ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.84f), ColorPalette.shapes.sheet), ColorResources_androidKt.colorResource(2131099768, composer, 0), BackgroundShapes.DEFAULT);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts and written into it once it exists.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedSheet = ModifierMaterializer.materialize(composer, sheetModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Outer sheet column
            if (composer.getApplier() == null) {
                // Without an applier the composer cannot build UI nodes, so composition stops
                // here; the same check guards each node below.
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting, as on first composition; later passes
            // reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are written in the same order for
            // all three nodes in this method.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), sheetPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedSheet);
            AuthLoginUtils.Divider(0.0f, composer, 0, 1);
            PaletteColor border = ColorPalette.Border;
            // Spacer of height 8 between the divider and the input row.
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 8.0f));
            Object textFieldState = composer.rememberedValue();
            // The text state has no key, so it is created once and kept across recompositions: the
            // text "#" with a range packed from 1 and 1, the position just past that single
            // character, and structural equality so that setting an equal value does not count as
            // a change.
            if (textFieldState == empty) {
                textFieldState = SnapshotStateKt.mutableStateOf(new FlowBuilderValue("#", TextRangeUtils.packRange(1, 1), 4), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(textFieldState);
            }
            // This one state is shared by the edit handler, the click handler, both tag callbacks
            // and the suggestion effect, so edits made through any of them are seen by the others.
            MutableState state = (MutableState) textFieldState;
            Modifier rowModifier = PaddingKt.h(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            VerticalAlignment verticalAlignmentCenterVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignmentCenterVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
            // Input row
            if (composer.getApplier() == null) {
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(rowHashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedRow);
            long accentColor = ColorResources_androidKt.colorResource(2131099779, composer, 0);
            long hintColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            // Of the style's settings, only a 16 sp font size is given.
            TextStyle3 textStyle3 = new TextStyle3(0L, TextUnitFactory.sp(16), null, null, 0L, null, 0, 0, 0L, 0, 16777213);
            // Weight 1 with fill set lets the field take whatever row width the spacer and icon
            // leave.
            Modifier textFieldModifier = TextFieldModifier.attach(new LayoutWeightElement(1.0f, true), autoSaveWorker);
            FlowBuilderValue flowBuilderValue = (FlowBuilderValue) state.getValue();
            // A non-short-circuit | makes both changed calls run; each call also stores its colour
            // in a slot, so skipping the second would shift the slots after it.
            boolean colorsChanged = composer.changed(accentColor) | composer.changed(hintColor);
            Object transformation = composer.rememberedValue();
            // The colour transformation is rebuilt only when either colour resource changes, or on
            // first composition.
            if (colorsChanged || transformation == empty) {
                transformation = new WeightedMapper(accentColor, hintColor);
                composer.updateRememberedValue(transformation);
            }
            TextTransformation textTransformation = (TextTransformation) transformation;
            Object valueChange = composer.rememberedValue();
            // The edit handler only writes edits back into the shared state, which never changes
            // identity, so it is remembered once without keys.
            if (valueChange == empty) {
                valueChange = new TextStateUpdater(state);
                composer.updateRememberedValue(valueChange);
            }
            DialogHost.show(flowBuilderValue, (Function1) valueChange, textFieldModifier, false, false, textStyle3, null, null, false, 0, 0, textTransformation, null, null, null, ConfigHolder2.CONFIG, composer, 196656, 196608, 30680);
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 12.0f));
            // A 28-unit icon clipped to a circle and made clickable below.
            Modifier iconModifier = ClipKt.clip(ComposeUnits.size(modifierCompanion, 28.0f), RoundedShape.Circle);
            Function0 thunkCallback = this.onTap;
            boolean tapChanged = composer.changed(thunkCallback);
            CoroutineScope coroutineScope3 = this.coroutineScope;
            // The click handler is rebuilt when the tap callback changes or when the scope or
            // holder instance changes; all three checks run because of the non-short-circuit |.
            boolean clickInputsChanged = tapChanged | composer.changedInstance(coroutineScope3) | composer.changedInstance(loadingStateHolder3);
            Object clickHandler = composer.rememberedValue();
            if (clickInputsChanged || clickHandler == empty) {
                clickHandler = new ClickRedirect(thunkCallback, coroutineScope3, loadingStateHolder3, state);
                composer.updateRememberedValue(clickHandler);
            }
            Modifier clickableIcon = ComposeUnits.clickable(iconModifier, false, null, null, (Function0) clickHandler, 15);
            long iconTint = ColorResources_androidKt.colorResource(2131099779, composer, 0);
            IconKt.a(CheckCircleIconKt.getCheckCircleIcon(), null, clickableIcon, iconTint, composer, 48, 0);
            PaddingLayout.placePadded(composer, modifierCompanion, 12.0f, composer);
            // The tag column takes the rest of the sheet's height with weight 1 and scrolls with
            // state remembered through RememberScope.
            Modifier listModifier = RememberScope.scrollable(WeightModifier.weighted(1.0f, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), true), RememberScope.rememberState(composer), false, 14);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.AlignmentLinkOffset, composer, 0);
            int listHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedList = ModifierMaterializer.materialize(composer, listModifier);
            // Scrollable tag column
            if (composer.getApplier() == null) {
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), listPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), listLocalMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(listHashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedList);
            Object firstTags = composer.rememberedValue();
            // The first tag list is created empty once and filled only by the effect below;
            // because it is a snapshot list, the row that reads it is updated when items are
            // added.
            if (firstTags == empty) {
                firstTags = new SnapshotStateList<>();
                composer.updateRememberedValue(firstTags);
            }
            SnapshotStateList snapshotStateList = (SnapshotStateList) firstTags;
            // The effect key is the constant Unit, so only a new onSubmit instance replaces the
            // remembered block.
            Unit unitValue = Unit.INSTANCE;
            Function1 singleParamCallback = this.onSubmit;
            boolean submitChanged = composer.changedInstance(singleParamCallback);
            Object refillEffect = composer.rememberedValue();
            if (submitChanged || refillEffect == empty) {
                refillEffect = new TagListRefillContinuation(snapshotStateList, singleParamCallback, null);
                composer.updateRememberedValue(refillEffect);
            }
            PreferenceEffects.effect(composer, (Function2) refillEffect, unitValue);
            String firstTitle = Field25519.stringResource(2132020150, composer);
            Function0 thunkCallback2 = this.onConfirm;
            boolean confirmChanged = composer.changed(thunkCallback2);
            Function0 thunkCallback3 = this.onCancel;
            // The insert callback depends on both the confirm and cancel callbacks as well as the
            // shared text state, so a change in either callback rebuilds it.
            boolean insertInputsChanged = confirmChanged | composer.changed(thunkCallback3);
            Object insertCallback = composer.rememberedValue();
            if (insertInputsChanged || insertCallback == empty) {
                insertCallback = new InsertHashtagCallback(thunkCallback2, thunkCallback3, state);
                composer.updateRememberedValue(insertCallback);
            }
            TagPickerSheetUi.SuggestedTagRow(firstTitle, snapshotStateList, (Function1) insertCallback, composer);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 24.0f));
            Object secondTags = composer.rememberedValue();
            // The second list is created once like the first, but it is filled by the suggestion
            // effect.
            if (secondTags == empty) {
                secondTags = new SnapshotStateList<>();
                composer.updateRememberedValue(secondTags);
            }
            SnapshotStateList snapshotStateList2 = (SnapshotStateList) secondTags;
            // The current text value is the key of the suggestion effect, next to the block that
            // writes into the second list.
            Object currentText = state.getValue();
            Function2 function2 = this.onDone;
            boolean doneChanged = composer.changedInstance(function2);
            Object suggestionEffect = composer.rememberedValue();
            // This block is rebuilt only when onDone changes instance; the state and the list it
            // captures keep the same identity across passes.
            if (doneChanged || suggestionEffect == empty) {
                suggestionEffect = new TagSuggestionContinuation(state, function2, snapshotStateList2, null);
                composer.updateRememberedValue(suggestionEffect);
            }
            PreferenceEffects.effect(composer, (Function2) suggestionEffect, currentText);
            String secondTitle = Field25519.stringResource(2132020157, composer);
            boolean cancelChanged = composer.changed(thunkCallback3);
            Object selectCallback = composer.rememberedValue();
            // The select callback depends only on onCancel and the shared text state.
            if (cancelChanged || selectCallback == empty) {
                selectCallback = new HashtagSelectCallback(thunkCallback3, state);
                composer.updateRememberedValue(selectCallback);
            }
            TagPickerSheetUi.SuggestedTagRow(secondTitle, snapshotStateList2, (Function1) selectCallback, composer);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 20.0f));
            // Each endNode closes the most recently started node, so these calls must stay paired
            // with the startReusableNode calls above.
            composer.endNode();
            // The bottom-inset spacer is emitted after the first endNode and before the second.
            FieldMath.emitLayoutNode(composer, InsetsPadding.bottom(modifierCompanion));
            composer.endNode();
        } else {
            // With the inputs unchanged and skipping allowed, the composer keeps this group's
            // earlier output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
