/*
 * Compose content lambda for the recorder screen, laid out as one full-size column. From top to
 * bottom it holds a top inset, a drag-handle box or a small spacer, a header box and an optional
 * status label. Below those come a weighted box with either the live caption list or an animated
 * waveform, a controls box, and the bottom spacing. Every visible choice comes from
 * constructor-captured values and MutableStates read during composition, mostly the recorder
 * status in recordState and the caption UI state in captionState. Each layout node is opened and
 * filled with its measure policy, locals, key hash and modifier, and is closed by a matching
 * endNode in the same order.
 */
package unnamed;

import android.content.Context;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxKt;

public final class LiveCaptionContent implements Function3 {
    public final DisplayMode displayMode;
    public final boolean showStatusLabel;
    /**
     * Holds a RecorderStatus; STARTED, PAUSED and STOP choose which parts are shown and how they
     * animate.
     */
    public final MutableState recordState;
    public final boolean handleHidden;
    public final boolean accentEnabled;
    /**
     * Holds a ValuePair whose first element is read as a long of elapsed milliseconds.
     */
    public final MutableState elapsedTime;
    public final Function0 onTranslationInputClick;
    public final Function0 onQuickActionClick;
    public final AddAudioViewModel viewModel;
    public final String localLocationName;
    public final Function0 onLanguageClick;
    public final Function0 onHideClick;
    public final Function0 onCurrentLanguageClick;
    public final Function0 onCopyClick;
    public final Function0 onPinnedClick;
    public final Function0 onExpandClick;
    public final Function0 onEditTranslationLocation;
    public final Function0 onCollapseClick;
    public final AudioSource audioSource;
    public final boolean expanded;
    public final Function2 onLanguageSelected;
    public final LanguageOption languageOption;
    public final Context context;
    public final int editTarget;
    public final Function0 onTranslationLocationClick;
    public final boolean liveCaptionEnabled;
    /**
     * Holds a LiveCaptionUiState, read again for each field used in the caption branch.
     */
    public final MutableState captionState;
    public final BooleanState waveformLevels;
    public final Function0 onDismiss;
    public final MutableState visualizerState;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onMoreClick;
    public final Function0 onOpenSettings;

    /**
     * Stores each argument unchanged with no checks; a null state holder would only fail when
     * invoke first calls getValue on it.
     */
    public LiveCaptionContent(DisplayMode displayMode, boolean showStatusLabel, MutableState recordState,
            boolean handleHidden, boolean accentEnabled, MutableState elapsedTime, Function0 onTranslationInputClick,
            Function0 onQuickActionClick, AddAudioViewModel viewModel, String localLocationName,
            Function0 onLanguageClick, Function0 onHideClick, Function0 onCurrentLanguageClick, Function0 onCopyClick,
            Function0 onPinnedClick, Function0 onExpandClick, Function0 onEditTranslationLocation,
            Function0 onCollapseClick, AudioSource audioSource, boolean expanded, Function2 onLanguageSelected,
            LanguageOption languageOption, Context context, int editTarget, Function0 onTranslationLocationClick,
            boolean liveCaptionEnabled, MutableState captionState, MutableState waveformLevels, Function0 onDismiss,
            MutableState visualizerState, Function0 onPrimaryAction, Function0 onSecondaryAction,
            Function0 onTertiaryAction, Function0 onMoreClick, Function0 onOpenSettings) {
        this.displayMode = displayMode;
        this.showStatusLabel = showStatusLabel;
        this.recordState = recordState;
        this.handleHidden = handleHidden;
        this.accentEnabled = accentEnabled;
        this.elapsedTime = elapsedTime;
        this.onTranslationInputClick = onTranslationInputClick;
        this.onQuickActionClick = onQuickActionClick;
        this.viewModel = viewModel;
        this.localLocationName = localLocationName;
        this.onLanguageClick = onLanguageClick;
        this.onHideClick = onHideClick;
        this.onCurrentLanguageClick = onCurrentLanguageClick;
        this.onCopyClick = onCopyClick;
        this.onPinnedClick = onPinnedClick;
        this.onExpandClick = onExpandClick;
        this.onEditTranslationLocation = onEditTranslationLocation;
        this.onCollapseClick = onCollapseClick;
        this.audioSource = audioSource;
        this.expanded = expanded;
        this.onLanguageSelected = onLanguageSelected;
        this.languageOption = languageOption;
        this.context = context;
        this.editTarget = editTarget;
        this.onTranslationLocationClick = onTranslationLocationClick;
        this.liveCaptionEnabled = liveCaptionEnabled;
        this.captionState = captionState;
        this.waveformLevels = waveformLevels;
        this.onDismiss = onDismiss;
        this.visualizerState = visualizerState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onMoreClick = onMoreClick;
        this.onOpenSettings = onOpenSettings;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        DrawerLayoutState scope = (DrawerLayoutState) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // If the scope bits (mask 6) are still unset, they are filled in: 4 when the composer sees
        // a changed scope, 2 when it is unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs unless the flags masked with 0x13 equal 18 (unchanged scope plus bit 16);
        // otherwise the branch at the end reuses the earlier output by skipping to the group end.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            int stableFlag = AskStringResources.stableFlag;
            // Compact layout needs a ratio strictly between 0.75 and 1.0; for example 0.8 is
            // compact, while exactly 0.75, exactly 1.0 and any landscape ratio are not.
            float aspectRatio = scope.maxWidth() / scope.maxHeight();
            // nearly square portrait bounds use the compact layout
            int compactLayout;
            if (aspectRatio < 1.0F && aspectRatio > 0.75F) {
                compactLayout = 1;
            } else {
                compactLayout = 0;
            }
            LiveCaptionComponents.setupEffects(0, composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal centerHorizontally = Alignments.Companion.CENTER_HORIZONTALLY;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, columnModifier);
            Function0 factory = ComposeUiNodeCompanion.Companion.factory;
            // An absent applier ends in invalidApplier followed by throw null, so the node code
            // below never runs without one; every node block repeats this guard.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Creates a node on first composition and reuses the existing node on recomposition;
            // this root column stays open until the last endNode of the method.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The root node gets its measure policy, composition locals, key hash and modifier one
            // at a time; the nested blocks below pack the key-hash and reconcile steps into
            // NodeUpdater.setKeyHash.
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setDensity, locals);
            Integer keyHashValue = keyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            FieldMath.spacer(composer, SizeModifiers.topInset(modifierCompanion));
            RecorderStatus started = RecorderStatus.STARTED;
            MutableState status = recordState;
            boolean hideHandle = handleHidden;
            Alignment topStart = Alignments.Companion.TOP_START;
            // Non-compact layout: a full-width box 32 high (its padding call has one nonzero
            // value, 4) that may hold the drag handle.
            if (compactLayout == 0) {
                composer.startReplaceGroup(-1224246982);
                CompositionLocalKey localInfo = AppLocals.CURRENT;
                Modifier handleBoxModifier = ComposeUnits.height(
                        SizeKt.fillMaxWidth(ComposeUnits.padding(modifierCompanion,
                        0.0F, 0.0F, 0.0F, 4.0F, 7), 1.0F), 32.0F);
                MeasurePolicy handleBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int handleBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap handleBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier handleBoxMaterialized = ComposedModifiers.materialize(composer, handleBoxModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, handleBoxPolicy);
                NodeUpdater.set(composer, setDensity, handleBoxLocals);
                NodeUpdater.setKeyHash(handleBoxHash, composer, setCompositeKeyHash, composer, applyCheck);
                NodeUpdater.set(composer, setModifier, handleBoxMaterialized);
                // The handle counts as active only while the status is STARTED or PAUSED.
                int active = status.getValue() != started && status.getValue() != RecorderStatus.PAUSED ? 0 : 1;
                // The pill is drawn only when the handle is not hidden and recording is active.
                if (!hideHandle && active != 0) {
                    composer.startReplaceGroup(1847835706);
                    Modifier handleRowModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                    MeasurePolicy handleRowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                            centerHorizontally, composer, 54);
                    int handleRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap handleRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier handleRowMaterialized = ComposedModifiers.materialize(composer, handleRowModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, handleRowPolicy);
                    NodeUpdater.set(composer, setDensity, handleRowLocals);
                    NodeUpdater.setKeyHash(handleRowHash, composer, setCompositeKeyHash, composer, applyCheck);
                    NodeUpdater.set(composer, setModifier, handleRowMaterialized);
                    // The handle is a 36 by 5 pill filled with the base color at 0.24 alpha,
                    // centered by the column policy above.
                    BoxKt.Box(Backgrounds.background(ClipModifiers.clip(ComposeUnits.height(
                            ComposeUnits.width(modifierCompanion, 36.0F), 5.0F),
                            RoundedShapes.PILL), Colors.copyWithAlpha(Colors.BASE_COLOR, 0.24F), BasicShapes.RECTANGLE),
                            composer, 0);
                    composer.endNode();
                } else {
                    // The empty path opens a replace group with a different key, so that the
                    // single endReplaceGroup below closes whichever group was opened.
                    composer.startReplaceGroup(1838219940);
                }
                composer.endReplaceGroup();
                // Closes the handle box node, then the outer non-compact replace group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Compact layout swaps the whole handle box for a 6-high spacer.
                composer.startReplaceGroup(-1223123077);
                FieldMath.spacer(composer, ComposeUnits.height(modifierCompanion, 6.0F));
                composer.endReplaceGroup();
            }
            // The header box centers its content and holds only the animated header.
            Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment center = Alignments.Companion.CENTER;
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifiers.materialize(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composer, setDensity, headerLocals);
            NodeUpdater.setKeyHash(headerHash, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, headerMaterialized);
            Object value = status.getValue();
            RecorderStatus stop = RecorderStatus.STOP;
            Function0 quickAction = this.onQuickActionClick;
            Context context = this.context;
            boolean accent = this.accentEnabled;
            MutableState elapsed = this.elapsedTime;
            DisplayMode mode = this.displayMode;
            AddAudioViewModel viewModel = this.viewModel;
            // The header fades in and out and is visible in every status except STOP; its content
            // receives the captured callbacks and the live status state.
            VisibilityAnimations.animatedVisibility(value != stop, null, FadeTransitions.fadeIn(null, 3),
                    FadeTransitions.fadeOut(null, 3), null,
                    ComposableLambdas.rememberLambda(850181313, true,
                    new RecorderHeaderContent(accent, elapsed, onTranslationInputClick, quickAction, hideHandle,
                    viewModel, localLocationName, onLanguageClick, onHideClick, onCurrentLanguageClick, onCopyClick,
                    onPinnedClick, onExpandClick, onEditTranslationLocation, onCollapseClick, mode, audioSource,
                    expanded, status, onLanguageSelected, languageOption, context, editTarget,
                    onTranslationLocationClick), composer), composer, 200064, 18);
            composer.endNode();
            // In CARD mode a text label appears when showStatusLabel is set or the status is STOP;
            // STOP picks the first string resource, any other status picks the second, and the
            // text is 14 sp.
            if (mode == DisplayMode.CARD && (this.showStatusLabel || status.getValue() == stop)) {
                composer.startReplaceGroup(-1212442771);
                CompositionLocalKey localInfo = AppLocals.CURRENT;
                Modifier labelModifier = ComposeUnits.padding(modifierCompanion, 24.0F, 8.0F);
                ComposeUnits.text(AndroidResources.string(status.getValue() == stop ? 2132018186 : 2132017334,
                        composer), labelModifier, ColorResources.color(2131099922, composer), TextUnitKt.getSp(14), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            } else {
                // This key is shared with the empty branch lower down; each branch still opens
                // exactly one group for the endReplaceGroup that follows.
                composer.startReplaceGroup(-1233425245);
            }
            composer.endReplaceGroup();
            // Weight 1 with fill true makes this box take the height left over between the header
            // and the controls.
            Modifier weightedModifier = SizeKt.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
            MeasurePolicy weightedPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int weightedHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap weightedLocals = composer.getCurrentCompositionLocalMap();
            Modifier weightedMaterialized = ComposedModifiers.materialize(composer, weightedModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, weightedPolicy);
            NodeUpdater.set(composer, setDensity, weightedLocals);
            NodeUpdater.setKeyHash(weightedHash, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, weightedMaterialized);
            boolean showCaptions = this.liveCaptionEnabled;
            // Live captions on: the caption list is fed from the current LiveCaptionUiState
            // instead of the waveform.
            if (showCaptions) {
                composer.startReplaceGroup(1738682006);
                BooleanState captions = captionState;
                List<CaptionLine> lines = ((LiveCaptionUiState) captions.getValue()).lines;
                long elapsedMillis = ((Number) ((ValuePair) elapsed.getValue()).first).longValue();
                float[] levels = (float[]) waveformLevels.getValue();
                String sourceName = ((LiveCaptionUiState) captions.getValue()).languages.source;
                CaptionStatus captionStatus = ((LiveCaptionUiState) captions.getValue()).status;
                boolean ended = ((LiveCaptionUiState) captions.getValue()).ended;
                boolean enabled = ((LiveCaptionUiState) captions.getValue()).enabled;
                LiveCaptionUiState uiState = (LiveCaptionUiState) captions.getValue();
                boolean canTranslate;
                // Translation is possible only when captions are enabled, not ended, have a
                // non-null session and the status is ACTIVE or PAUSED; for example an enabled,
                // unended PAUSED session gives true, and the same session once ended gives false.
                if (uiState.enabled && !uiState.ended && uiState.session != null
                        && ArrayUtils2.toList(new CaptionStatus[]{CaptionStatus.ACTIVE, CaptionStatus.PAUSED})
                        .contains(uiState.status)) {
                    canTranslate = true;
                } else {
                    canTranslate = false;
                }
                String targetName = ((LiveCaptionUiState) captions.getValue()).languages.target;
                boolean translating = ((LiveCaptionUiState) captions.getValue()).translating;
                String translationLanguage = ((LiveCaptionUiState) captions.getValue()).translationLanguage;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object remembered = composer.rememberedValue();
                // The bound reference to updateLiveCaptionTranslationLanguage is rebuilt only when
                // the view model instance changes or nothing has been remembered yet, so
                // recompositions pass the same callback object.
                if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new BoundMethodReference(1, viewModel, AddAudioViewModel.class,
                            "updateLiveCaptionTranslationLanguage",
                            "updateLiveCaptionTranslationLanguage(Ljava/lang/String;)V", 0);
                    composer.updateRememberedValue(remembered);
                }
                CallableFunction updateLanguage = (CallableFunction) remembered;
                Integer messageRes = ((LiveCaptionUiState) captions.getValue()).messageRes;
                LiveCaptionComponents.captionList(lines, elapsedMillis, levels, sourceName, captionStatus, enabled,
                        targetName, translating, translationLanguage, (Function2) updateLanguage, onDismiss,
                        quickAction, messageRes, ended, canTranslate, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Captions off: a full-size centered box holds the waveform.
                composer.startReplaceGroup(1739967607);
                Modifier waveBoxModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                MeasurePolicy waveBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int waveBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap waveBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier waveBoxMaterialized = ComposedModifiers.materialize(composer, waveBoxModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, waveBoxPolicy);
                NodeUpdater.set(composer, setDensity, waveBoxLocals);
                NodeUpdater.setKeyHash(waveBoxHash, composer, setCompositeKeyHash, composer, applyCheck);
                NodeUpdater.set(composer, setModifier, waveBoxMaterialized);
                // When the status becomes STOP the waveform slides to -100 over a 1000 ms tween,
                // and it moves back to 0 for any other status.
                float targetOffset = status.getValue() == stop ? -100.0F : 0.0F;
                BooleanState offsetState = StateAnimations.animateDp(targetOffset,
                        AnimationSpecs.tween(1000, 0, null, 6), null, composer, 48, 12);
                // Width fraction works out as 0.54 × 512 / 344.1 ≈ 0.803 in compact layout and
                // 0.82 × 512 / 344.1 ≈ 1.220 otherwise; aspect ratio 1 makes the box square, and
                // the animated value is the second offset coordinate, with 0 as the first.
                Modifier waveModifier = OffsetModifiers.offset(AspectRatioModifiers.aspectRatio(
                        SizeKt.fillMaxWidth(modifierCompanion,
                        (compactLayout != 0 ? 0.54F : 0.82F) * 512.0F / 344.1F), 1.0F), 0.0F,
                        ((DpValue) offsetState.getValue()).value, 1);
                MeasurePolicy wavePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int waveHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap waveLocals = composer.getCurrentCompositionLocalMap();
                Modifier waveMaterialized = ComposedModifiers.materialize(composer, waveModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, wavePolicy);
                NodeUpdater.set(composer, setDensity, waveLocals);
                NodeUpdater.setKeyHash(waveHash, composer, setCompositeKeyHash, composer, applyCheck);
                NodeUpdater.set(composer, setModifier, waveMaterialized);
                long elapsedMillis = ((Number) ((ValuePair) elapsed.getValue()).first).longValue();
                int ordinal = ((RecorderStatus) status.getValue()).ordinal();
                // By status ordinal: 0 or 1 give None, 2 gives Recording, 4 gives Transforming,
                // and every other ordinal (3, or 5 and above) gives Paused.
                WaveState waveState = ordinal != 0 && ordinal != 1
                        ? ordinal != 2 ? ordinal != 4 ? WaveState.Paused : WaveState.Transforming : WaveState.Recording
                        : WaveState.None;
                Modifier waveformModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                // The waveform animates only when the accent is enabled and the status is STARTED;
                // the accent flag also picks which color resource and color group key are used.
                boolean animating = accent && status.getValue() == started;
                int colorGroupKey;
                int colorRes;
                if (accent) {
                    colorGroupKey = 664113448;
                    colorRes = 2131099927;
                } else {
                    colorGroupKey = 664222568;
                    colorRes = 2131099962;
                }
                WaveformView.waveform(waveformModifier, animating,
                        ColorGroups.groupedColor(composer, colorGroupKey, colorRes, composer), waveState, elapsedMillis,
                        (VisualizerConfig) visualizerState.getValue(), composer, 6);
                // Closes the waveform node, then the waveform box node, then the caption-off
                // replace group.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the weighted box opened before the caption branch.
            composer.endNode();
            Modifier controlsModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy controlsPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Companion.TOP_CENTER, false);
            int controlsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap controlsLocals = composer.getCurrentCompositionLocalMap();
            Modifier controlsMaterialized = ComposedModifiers.materialize(composer, controlsModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, controlsPolicy);
            NodeUpdater.set(composer, setDensity, controlsLocals);
            NodeUpdater.setKeyHash(controlsHash, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, controlsMaterialized);
            // The controls fade in and out like the header and are hidden only in STOP; their
            // content receives the handle, caption and mode flags and the action callbacks.
            VisibilityAnimations.animatedVisibility(status.getValue() != stop, null, FadeTransitions.fadeIn(null, 3),
                    FadeTransitions.fadeOut(null, 3), null,
                    ComposableLambdas.rememberLambda(39901129, true, new RecorderControlsContent(hideHandle,
                    showCaptions, context, onPrimaryAction, mode, onSecondaryAction, onTertiaryAction, status,
                    onMoreClick, onOpenSettings), composer), composer, 200064, 18);
            composer.endNode();
            // Only non-compact layout adds a 40-high spacer above the bottom inset.
            if (compactLayout == 0) {
                composer.startReplaceGroup(-1187622342);
                FieldMath.spacer(composer, ComposeUnits.height(modifierCompanion, 40.0F));
            } else {
                composer.startReplaceGroup(-1233425245);
            }
            composer.endReplaceGroup();
            FieldMath.spacer(composer, SizeModifiers.bottomInset(modifierCompanion));
            // Closes the root column; with this, every startReusableNode in the method is matched.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
