/*
 * Builds a rounded, bordered card that holds a text input area and a row of voice-recording
 * controls driven by a VoiceInputManager and its recording session. Each layout level is emitted
 * by hand as a node, and every startReusableNode is matched by an endNode in reverse order. The
 * session's level and status flows are collected into state. Several remembered MutableStates and
 * a SnapshotStateList are shared between the recording job and the click handlers built here.
 * Status STARTED and a remembered Boolean flag together decide which buttons, indicators and
 * labels appear.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class AgentSessionCardContent implements Function3 {
    public final VoiceInputManager viewModel;
    public final Context context;
    /**
     * Coroutine scope handed to the recording job and to the launch, create-template and send
     * handlers; a change rebuilds each of them.
     */
    public final CoroutineScope onCreateClick;
    /**
     * Callback captured by the recording job and the template launch handler.
     */
    public final Function1 onTemplateSelected;
    public final TextFieldValue inputState;
    public final TextStyle3 textStyle;
    /**
     * Hint text, drawn in the input box only while the input text is empty.
     */
    public final String placeholder;
    /**
     * Passed to CreateTemplateHandler and compared on each pass, so a change rebuilds that
     * handler.
     */
    public final boolean showCreateTemplate;
    /**
     * onRetry and onClick are both captured by InputClickHandler for the send button; a change in
     * either rebuilds it.
     */
    public final ItemSelectionState onRetry;
    public final Function0 onClick;

    public AgentSessionCardContent(VoiceInputManager voiceInputManager, Context context, CoroutineScope coroutineScope3, Function1 singleParamCallback, TextFieldValue textFieldValue, TextStyle3 textStyle3, String str, boolean z, ItemSelectionState itemSelectionState, Function0 thunkCallback) {
        this.viewModel = voiceInputManager;
        this.context = context;
        this.onCreateClick = coroutineScope3;
        this.onTemplateSelected = singleParamCallback;
        this.inputState = textFieldValue;
        this.textStyle = textStyle3;
        this.placeholder = str;
        this.showCreateTemplate = z;
        this.onRetry = itemSelectionState;
        this.onClick = thunkCallback;
    }

    /**
     * obj is a content lambda drawn inside the input box, obj2 the composer and obj3 the change
     * mask for the lambda.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 function2 = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Long zeroLong = 0L;
        Integer zero = 0;
        // Calling getClass throws NullPointerException at once if the content lambda is null.
        function2.getClass();
        int changedFlags;
        // When bits 1-2 are clear, the caller gave no change information for the lambda, so the
        // composer compares it itself and ORs in 4 if it changed or 2 if it is the same.
        if ((intValue & 6) == 0) {
            changedFlags = (composer.changed(function2) ? 4 : 2) | intValue;
        } else {
            changedFlags = intValue;
        }
        // The body is skipped only when (changedFlags & 19) == 18. For example, intValue 16 with
        // an unchanged lambda gives 16 | 2 = 18, so it skips; if the lambda changed, 16 | 4 = 20,
        // which masks to 16, so it runs.
        if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
            // One shape both clips the card and outlines its border, so the background and border
            // corners match.
            RoundedShape cardShape = RoundedShapes.rounded(24.0f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), cardShape);
            long backgroundColor = ColorResources.color(2131099795, composer);
            ShapeDefaults.BorderSpec borderSpec = ShapeDefaults.border;
            Modifier withBackground = FlowDurationOps.withDelay(clipped, backgroundColor, borderSpec);
            int stable = CalendarColor.stable;
            // The border is 1 wide, black at 10% alpha, and is added after the background in the
            // modifier chain on the same rounded shape.
            Modifier bordered = BorderKt.border(1.0f, CalendarColor.withAlpha(CalendarColor.black, 0.1f), withBackground, cardShape);
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
            Alignment.HorizontalAlignment horizontalAlignment = Alignment.Companion.getStart();
            // A top-arranged, start-aligned column; the same arrangement and alignment are reused
            // for the inner column.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, horizontalAlignment, composer, 0);
            // Each node stores the composite key hash of its position, read before that node is
            // started.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, bordered);
            ComposeUiNode.Companion.getClass();
            // This node constructor and the setters fetched below are reused for every node
            // emitted in this method.
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Outer card column
            if (composer.getApplier() == null) {
                // Emitting a node needs an applier; without one this path fails instead of going
                // on.
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the node already
            // at this slot is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // densitySetter holds the measure-policy setter and modifierSetter the
            // composition-locals setter, while measurePolicySetter further down holds the modifier
            // setter.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, columnPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, compositionContext);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, measurePolicySetter, materialized);
            // Fixed header content becomes the first child of the outer column, ahead of the
            // padded inner column.
            ComposeUiNodeSetters.headerContent.invoke(composer, zero);
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            DurationSettings durationSettings = ColorPalette.palette;
            // Padding of 16 on every side of the inner column.
            Modifier padded = PaddingKt.padding(fillWidth, 16.0f);
            MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(vertical, horizontalAlignment, composer, 0);
            int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
            // Inner padded column
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, innerColumnPolicy);
            NodeUpdater.set(composer, modifierSetter, compositionContext2);
            NodeUpdater.setKeyHash(innerKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, innerMaterialized);
            // Fixed body content comes first in the inner column, above the input box.
            ComposeUiNodeSetters.bodyContent.invoke(composer, zero);
            // Full width, with height held between 60 and 200; children are centered in this box.
            Modifier inputArea = ComposeUnits.sizeIn(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 60.0f, 0.0f, 200.0f, 5);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            MeasurePolicy inputBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int inputKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
            Modifier inputMaterialized = ComposedModifierKt.materializeModifier(composer, inputArea);
            // Input box
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, inputBoxPolicy);
            NodeUpdater.set(composer, modifierSetter, compositionContext3);
            NodeUpdater.setKeyHash(inputKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, inputMaterialized);
            // The caller's content goes into the input box and receives only its own slot of the
            // change mask (bits 1-3).
            function2.invoke(composer, Integer.valueOf(changedFlags & 14));
            TextFieldValue inputState = this.inputState;
            int length = inputState.text.text.length();
            Object emptySlot = Composer.Companion.getEmpty();
            // The placeholder is drawn only for empty text. The else branch opens an empty group
            // with its own key, so the slot table lines up whichever branch runs.
            if (length == 0) {
                composer.startReplaceableGroup(942215069);
                long hintColor = ColorResources.color(2131099923, composer);
                // The hint style is the caller's text style merged with the hint color.
                TextStyle3 hintStyle = TextStyle3.merge(this.textStyle, hintColor, 0L, null, null, 0L, 0L, null, null, 16777214);
                // Remembered with no keys, so a single handler instance is kept for as long as
                // this slot lives.
                Object placeholderHandler = composer.rememberedValue();
                if (placeholderHandler == emptySlot) {
                    placeholderHandler = new PlaceholderHandler();
                    composer.updateRememberedValue(placeholderHandler);
                }
                Function1 placeholderCallback = (Function1) placeholderHandler;
                DialogHost.dialog(this.placeholder, placeholderCallback, null, false, false, hintStyle, null, null, false, 0, 0, null, null, null, null, null, composer, 3120, 0, 65492);
            } else {
                composer.startReplaceableGroup(910018996);
            }
            composer.endReplaceableGroup();
            // Closes the input box node.
            composer.endNode();
            // Vertical gap of 12 between the input box and the controls.
            SpacerHelper.verticalSpace(composer, modifierCompanion, 12.0f, composer);
            VoiceInputManager voiceInputManager = this.viewModel;
            VoiceRecordingSession2 session = voiceInputManager.database;
            // Level updates start from 0 until the flow emits; status is collected as is.
            MutableState levelState = SnapshotStateKt.collectWithInitial(session.levelFlow, zero, null, composer, 48, 2);
            MutableState statusState = SnapshotStateKt.collect(session.statusFlow, composer);
            // Remembered values are matched by call order, so these remember steps must run in the
            // same order on every pass; adding or removing one outside a group shifts all later
            // ones. This list is shared by the recording job and by WeightHandler, which supplies
            // the lazy row.
            Object rememberedList = composer.rememberedValue();
            if (rememberedList == emptySlot) {
                rememberedList = new SnapshotStateList<>();
                composer.updateRememberedValue(rememberedList);
            }
            SnapshotStateList snapshotStateList = (SnapshotStateList) rememberedList;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == emptySlot) {
                // Two Long states start at 0. The first is only handed to the recording job; the
                // second is shown as the elapsed duration while recording.
                rememberedState = SnapshotStateKt.mutableStateOf(zeroLong, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            Object rememberedState2 = composer.rememberedValue();
            if (rememberedState2 == emptySlot) {
                rememberedState2 = SnapshotStateKt.mutableStateOf(zeroLong, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState2);
            }
            MutableState mutableState2 = (MutableState) rememberedState2;
            Object rememberedState3 = composer.rememberedValue();
            if (rememberedState3 == emptySlot) {
                // A Boolean flag that starts false. When true, it keeps the stop button visible
                // and, unless status is STARTED, shows a progress indicator in place of the send
                // controls; it also shows a centered label.
                rememberedState3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState3);
            }
            MutableState mutableState3 = (MutableState) rememberedState3;
            Object rememberedState4 = composer.rememberedValue();
            if (rememberedState4 == emptySlot) {
                // Starts null and is shared by the recording job, the record-click handler and the
                // template launch handler.
                rememberedState4 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState4);
            }
            MutableState mutableState4 = (MutableState) rememberedState4;
            // The status read here is the key the recording job is launched with.
            Object statusValue = statusState.getValue();
            // The job captures all of these inputs, so it is rebuilt whenever any of them changes;
            // otherwise the remembered instance is reused.
            boolean changed = composer.changedInstance(statusState) | composer.changedInstance(levelState);
            Context context = this.context;
            boolean changed2 = changed | composer.changed(context) | composer.changed(session) | composer.changed(voiceInputManager);
            CoroutineScope coroutineScope3 = this.onCreateClick;
            boolean changed3 = changed2 | composer.changed(coroutineScope3);
            Function1 singleParamCallback = this.onTemplateSelected;
            boolean changed4 = changed3 | composer.changedInstance(singleParamCallback);
            Object recordingJob = composer.rememberedValue();
            if (changed4 || recordingJob == emptySlot) {
                recordingJob = new TemplateRecordingLevelJob(statusState, mutableState, snapshotStateList, mutableState2, levelState, context, session, mutableState4, coroutineScope3, voiceInputManager, mutableState3, singleParamCallback, null);
                composer.updateRememberedValue(recordingJob);
            }
            // Hands the remembered job and the current status value, as its key, to
            // PreferenceEffects.launched.
            PreferenceEffects.launched(composer, (Function2) recordingJob, statusValue);
            Unit unitValue = Unit.INSTANCE;
            // The transcription handler is rebuilt only when the session or the manager changes,
            // and it is registered with a Unit key through PreferenceEffects.disposable.
            boolean changed5 = composer.changed(session) | composer.changed(voiceInputManager);
            Object transcriptionHandler = composer.rememberedValue();
            if (changed5 || transcriptionHandler == emptySlot) {
                transcriptionHandler = new StartTranscriptionHandler(session, voiceInputManager);
                composer.updateRememberedValue(transcriptionHandler);
            }
            PreferenceEffects.disposable(unitValue, (Function1) transcriptionHandler, composer);
            // A full-width box, so the optional label can sit centered over the controls row.
            Modifier controlsBoxModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy controlsBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int controlsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext4 = composer.getCurrentCompositionLocalMap();
            Modifier controlsBoxMaterialized = ComposedModifierKt.materializeModifier(composer, controlsBoxModifier);
            // Controls box
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, controlsBoxPolicy);
            NodeUpdater.set(composer, modifierSetter, compositionContext4);
            NodeUpdater.setKeyHash(controlsKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, controlsBoxMaterialized);
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            Alignment.VerticalAlignment verticalAlignment = Alignment.Companion.getCenterVertically();
            // Start-arranged, vertically centered row that holds every control.
            MeasurePolicy rowPolicy = RowLayout.row(horizontal, verticalAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext5 = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // Controls row
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, rowPolicy);
            NodeUpdater.set(composer, modifierSetter, compositionContext5);
            NodeUpdater.setKeyHash(rowKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, rowMaterialized);
            // The stop button shows while recording or while the flag is set. For example, STARTED
            // with the flag false shows it, and any other status with the flag false opens an
            // empty group instead.
            Object currentStatus = statusState.getValue();
            Alignment centered = Alignment.Companion.centered;
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            RecorderStatus started = RecorderStatus.STARTED;
            if (currentStatus != started && !(Boolean) mutableState3.getValue()) {
                composer.startReplaceableGroup(592137007);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(629349128);
                boolean changed6 = composer.changed(voiceInputManager);
                Object loadingHandler = composer.rememberedValue();
                if (changed6 || loadingHandler == emptySlot) {
                    loadingHandler = new LoadingStartHandler(voiceInputManager);
                    composer.updateRememberedValue(loadingHandler);
                }
                // LoadingStartHandler is registered with a Unit key and rebuilt only when the
                // manager changes.
                PreferenceEffects.disposable(unitValue, (Function1) loadingHandler, composer);
                // The stop button is a circle of size 26.88 filled with a resource color; its
                // click handler is rebuilt when the session or the manager changes.
                Modifier stopButton = FlowDurationOps.withDelay(ClipKt.clip(ComposeUnits.size(modifierCompanion, 26.88f), RoundedShapes.circle), ColorResources.color(2131099920, composer), borderSpec);
                boolean changed7 = composer.changed(session) | composer.changed(voiceInputManager);
                Object recordClickHandler = composer.rememberedValue();
                if (changed7 || recordClickHandler == emptySlot) {
                    recordClickHandler = new RecordClickHandler(1, mutableState3, mutableState4, session, voiceInputManager);
                    composer.updateRememberedValue(recordClickHandler);
                }
                Modifier stopClickable = ComposeUnits.clickable(stopButton, false, null, null, (Function0) recordClickHandler, 15);
                MeasurePolicy stopBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int stopKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContext6 = composer.getCurrentCompositionLocalMap();
                Modifier stopMaterialized = ComposedModifierKt.materializeModifier(composer, stopClickable);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, densitySetter, stopBoxPolicy);
                NodeUpdater.set(composer, modifierSetter, compositionContext6);
                NodeUpdater.setKeyHash(stopKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
                NodeUpdater.set(composer, measurePolicySetter, stopMaterialized);
                // The icon takes 40% of the button size and is centered in it.
                Modifier stopIconModifier = boxScope.align(SizeKt.fillMaxSize(modifierCompanion, 0.4f), centered);
                ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231408, composer, 0), null, stopIconModifier, ColorResources.color(2131100965, composer), composer, 56, 0);
                // Closes the stop box before its group ends, so node and group nesting stay
                // matched.
                composer.endNode();
                composer.endReplaceableGroup();
            }
            // idleContent uses the same test as the stop button, so exactly one of the two
            // appears.
            if (statusState.getValue() != started && !(Boolean) mutableState3.getValue()) {
                composer.startReplaceableGroup(631020400);
                ComposeUiNodeSetters.idleContent.invoke(composer, zero);
            } else {
                composer.startReplaceableGroup(592137007);
            }
            composer.endReplaceableGroup();
            // While STARTED, the row gets a gap, a weight-1 lazy row of levels 20 high, another
            // gap and the elapsed time. Otherwise a weight-1 spacer takes the free width, so the
            // trailing controls stay at the end.
            if (statusState.getValue() == started) {
                composer.startReplaceableGroup(631214212);
                FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 12.0f));
                if (!(1.0f > 0.0f)) {
                    Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
                }
                Modifier levelsModifier = ComposeUnits.height(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 20.0f);
                Object weightHandler = composer.rememberedValue();
                if (weightHandler == emptySlot) {
                    weightHandler = new WeightHandler(snapshotStateList);
                    composer.updateRememberedValue(weightHandler);
                }
                TextFieldKt.lazyRow(levelsModifier, null, null, true, horizontal, verticalAlignment, null, false, null, (Function1) weightHandler, composer, 818113536, 326);
                FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 12.0f));
                TimeFormatter formatter = TextUtils3.formatter;
                // The elapsed time text comes from the second Long state.
                String formattedDuration = TextUtils3.formatDuration(((Number) mutableState2.getValue()).longValue());
                long durationColor = ColorResources.color(2131099920, composer);
                // The duration text is styled from the current local text style, merged before
                // use.
                TextStyle3 localStyle = (TextStyle3) composer.consume(TextHelper.localTextStyle);
                ComposeUnits.text(formattedDuration, null, durationColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle3.merge(localStyle, 0L, 0L, null, null, 0L, 0L, null, null, 16777151), composer, 0, 0, 65530);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(632925009);
                if (!(1.0f > 0.0f)) {
                    Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
                }
                FieldMath.emitLayoutNode(composer, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
                composer.endReplaceableGroup();
            }
            // A fixed gap of 12 comes before the trailing control in every state.
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 12.0f));
            // The trailing control is chosen in order: STARTED shows the launch button, otherwise
            // the flag shows a progress indicator, otherwise the template and send buttons appear.
            // For example, STARTED with the flag set still shows the launch button.
            if (statusState.getValue() == started) {
                composer.startReplaceableGroup(633220098);
                Modifier launchButton = ClipKt.clip(ComposeUnits.size(modifierCompanion, 32.0f), RoundedShapes.circle);
                boolean changed8 = composer.changed(session) | composer.changed(voiceInputManager) | composer.changed(coroutineScope3) | composer.changedInstance(singleParamCallback) | composer.changed(context);
                Object templateLaunchHandler = composer.rememberedValue();
                if (changed8 || templateLaunchHandler == emptySlot) {
                    // Captures the scope, callback, both shared states, session, manager and
                    // context, and is rebuilt when any of the compared inputs changes.
                    templateLaunchHandler = new TemplateLaunchHandler(coroutineScope3, singleParamCallback, mutableState4, mutableState3, session, voiceInputManager, context);
                    composer.updateRememberedValue(templateLaunchHandler);
                }
                Modifier launchClickable = ComposeUnits.clickable(launchButton, false, null, null, (Function0) templateLaunchHandler, 15);
                ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231419, composer, 0), null, launchClickable, ColorResources.color(2131099920, composer), composer, 56, 0);
                composer.endReplaceableGroup();
            } else if ((Boolean) mutableState3.getValue()) {
                composer.startReplaceableGroup(633914684);
                Modifier progressModifier = ComposeUnits.size(modifierCompanion, 26.88f);
                // The indicator is 26.88 in size, the same as the stop button it stands in for.
                LinearProgress.indicator(2.8f, 0, 390, 24, ColorResources.color(2131099920, composer), 0L, composer, progressModifier);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(634278903);
                View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                BasePainter templatePainter = PainterResources_androidKt.painterResource(2131231278, composer, 0);
                boolean changed9 = composer.changed(context) | composer.changedInstance("create_template");
                boolean showCreateTemplate = this.showCreateTemplate;
                boolean changed10 = changed9 | composer.changed(showCreateTemplate) | composer.changed(coroutineScope3) | composer.changed(voiceInputManager);
                Object createTemplateHandler = composer.rememberedValue();
                if (changed10 || createTemplateHandler == emptySlot) {
                    createTemplateHandler = new CreateTemplateHandler(context, showCreateTemplate, coroutineScope3, voiceInputManager);
                    composer.updateRememberedValue(createTemplateHandler);
                }
                TemplateCreateScreens.TemplateIcon(templatePainter, 0.0f, 0.0f, (Function0) createTemplateHandler, composer, 8);
                FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 12.0f));
                boolean hasInput;
                // hasInput is true for any non-empty text.
                if (inputState.text.text.length() > 0) {
                    hasInput = true;
                } else {
                    hasInput = false;
                }
                // Alpha animates toward 1.0 when there is text and toward 0.4 when there is none;
                // AlphaHandler applies it in a graphics layer and is rebuilt when the animated
                // holder instance changes.
                ValueHolder7 alpha = AnimationHolder.animateFloat(hasInput ? 1.0f : 0.4f, null, null, composer, 0, 30);
                boolean changed11 = composer.changedInstance(alpha);
                Object alphaHandler = composer.rememberedValue();
                if (changed11 || alphaHandler == emptySlot) {
                    alphaHandler = new AlphaHandler(alpha);
                    composer.updateRememberedValue(alphaHandler);
                }
                Modifier sendButton = ClipKt.clip(ComposeUnits.size(GraphicsModifiers.layer(modifierCompanion, (Function1) alphaHandler), 32.0f), RoundedShapes.circle);
                boolean changed12 = composer.changed(coroutineScope3);
                ItemSelectionState onRetry = this.onRetry;
                boolean changed13 = changed12 | composer.changed(onRetry);
                Function0 onClick = this.onClick;
                boolean changed14 = changed13 | composer.changedInstance(onClick);
                Object inputClickHandler = composer.rememberedValue();
                if (changed14 || inputClickHandler == emptySlot) {
                    inputClickHandler = new InputClickHandler(coroutineScope3, onRetry, onClick);
                    composer.updateRememberedValue(inputClickHandler);
                }
                // hasInput is passed to clickable together with the handler, in step with the
                // dimmed alpha when there is no text.
                Modifier sendClickable = ComposeUnits.clickable(sendButton, hasInput, null, null, (Function0) inputClickHandler, 14);
                long sendIconColor = ColorResources.color(2131099920, composer);
                ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231524, composer, 0), null, sendClickable, sendIconColor, composer, 56, 0);
                composer.endReplaceableGroup();
            }
            // Closes the controls row.
            composer.endNode();
            // While the flag is set, a label is drawn centered in the controls box over the row.
            if ((Boolean) mutableState3.getValue()) {
                composer.startReplaceableGroup(-296194867);
                Modifier labelModifier = boxScope.align(modifierCompanion, centered);
                String label = Field25519.stringResource(2132019858, composer);
                long fontSize = ColorPalette.palette.fontSize;
                ComposeUnits.text(label, labelModifier, ColorResources.color(2131099923, composer), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            } else {
                composer.startReplaceableGroup(-340557045);
            }
            composer.endReplaceableGroup();
            // Closes, in order, the controls box, the inner column and the outer column.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // A skipped pass keeps the nodes and remembered values from the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
