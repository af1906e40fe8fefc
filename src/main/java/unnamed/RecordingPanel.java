/*
 * Builds a Jetpack Compose recording panel by emitting a fixed tree of layout nodes directly
 * through the Composer. The tree is a full-size column holding a clickable handle strip, a content
 * box with the tape row, preview image and action row, and a bottom row of transport buttons. The
 * constructor captures every callback, flag and state the panel needs, and invoke reads them while
 * composing. Each callback is wrapped in a handler object that is remembered in the slot table and
 * rebuilt only when the values it captures change. Every layout node is opened, configured with
 * the same four setters and closed, and each startReusableNode or replace group must be matched by
 * its end call in the same nesting order. The ratio of the scope's two measurements, the recording
 * mode and the preview flag decide which optional parts are emitted.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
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
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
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
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.AspectRatioKt;

/**
 * Acts as a three-argument composable content lambda: invoke receives the scope, the Composer and
 * the changed bitmask. Every field is final, so new values for any flag or callback need a new
 * RecordingPanel instance.
 */
public final class RecordingPanel implements Function3 {
    /**
     * Selects the status indicator by ordinal. When it equals CARD, the indicator image gets no
     * stop touch and the bottom row gets no stop button.
     */
    public final RecordingMode mode;
    /**
     * Consulted only in mode ordinal 0, where true suppresses the player status even if the player
     * has a source.
     */
    public final boolean hideHint;
    /**
     * One view model feeds the tape information window, the ordinal-0 player status, the cancel
     * visibility through cancelEnabled, and the record click action.
     */
    public final AddAudioViewModel playerState;
    /**
     * Captured by most click and touch handlers; each handler is recreated when composer.changed
     * reports that this value differs from the one recorded in the previous composition.
     */
    public final boolean isRecording;
    /**
     * Its value is read during composition, which subscribes the panel to changes. That value is
     * also the LaunchedEffect key, so each change restarts the tick effect.
     */
    public final MutableState elapsedState;
    public final Vibrator vibrator;
    /**
     * Reached from two places: the handle strip through ClickCallback and the cancel button
     * content.
     */
    public final Function0 onCancel;
    public final Function0 onOpenSettings;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onRetake;
    public final Function0 onSaveClick;
    public final boolean isPreview;
    /**
     * context, source, navigator and settings are used only to build RecordingClickAction for the
     * record button, so they have an effect only when isPreview is false.
     */
    public final Context context;
    public final String source;
    public final BaseListener navigator;
    public final CoroutineScope settings;
    public final Function0 onForward;
    public final Function0 onRewind;
    public final Function0 onPauseClick;
    public final Function0 onRecordClick;
    /**
     * Outside CARD mode this callback is reachable both by touching the indicator image and by the
     * stop button in the bottom row.
     */
    public final Function0 onStopClick;
    /**
     * tabs and tabLabels are passed as they are to addAudioTapeInformationWindow together with
     * playerState.
     */
    public final List tabs;
    public final List tabLabels;

    /**
     * Arguments are stored by meaning rather than by position: firstLambda becomes onCancel,
     * firstBool becomes isRecording and listener becomes navigator. The parameter order differs
     * from the field order, so callers must follow this signature exactly; two swapped Function0
     * arguments would still compile but wire the wrong buttons.
     */
    public RecordingPanel(Function0 firstLambda, boolean firstBool, Function0 recordLambda, Vibrator vibrator, List tabs, List tabLabels, AddAudioViewModel playerState, Function0 pauseLambda, RecordingMode mode, boolean hideHint, MutableState elapsedState, Function0 stopLambda, Function0 saveLambda, boolean isPreview, Context context, String source, BaseListener listener, CoroutineScope settings, Function0 retakeLambda, Function0 shareLambda, Function0 deleteLambda, Function0 settingsLambda, Function0 rewindLambda, Function0 forwardLambda) {
        this.onCancel = firstLambda;
        this.isRecording = firstBool;
        this.onRecordClick = recordLambda;
        this.vibrator = vibrator;
        this.tabs = tabs;
        this.tabLabels = tabLabels;
        this.playerState = playerState;
        this.onPauseClick = pauseLambda;
        this.mode = mode;
        this.hideHint = hideHint;
        this.elapsedState = elapsedState;
        this.onStopClick = stopLambda;
        this.onSaveClick = saveLambda;
        this.isPreview = isPreview;
        this.context = context;
        this.source = source;
        this.navigator = listener;
        this.settings = settings;
        this.onRetake = retakeLambda;
        this.onShare = shareLambda;
        this.onDelete = deleteLambda;
        this.onOpenSettings = settingsLambda;
        this.onRewind = rewindLambda;
        this.onForward = forwardLambda;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        it3 scope = (it3) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When both of these bits are clear, the caller gave no information about the scope. The
        // composer is then asked directly, and the answer is recorded as 4 when the scope changed
        // or 2 when it equals the last composition.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // When the masked bits equal 18, including the scope's unchanged bit 2, the composer may
        // skip the whole body through skipToGroupEnd in the final else. Otherwise every node below
        // is emitted again.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            int unusedKey = zyj.b;
            // Worked example: 300 / 360 gives about 0.83, so nearSquare becomes 1, while 360 / 300
            // gives 1.2 and 300 / 500 gives 0.6, both 0. The bounds are exclusive, so exactly 0.75
            // or 1.0 also give 0. A zero divisor yields Infinity or NaN, which fails both tests
            // and gives 0.
            float aspect = scope.i() / scope.h();
            // 1 when the available area is slightly narrower than it is tall
            int nearSquare;
            if (aspect < 1.0F && aspect > 0.75F) {
                nearSquare = 1;
            } else {
                nearSquare = 0;
            }
            Modifier.Companion companion = Modifier.Companion;
            // The root column fills the whole scope and is painted with the panel colour on a
            // rectangle shape. Its children stack from the top and align to the start edge.
            Modifier fillWidth = SizeKt.fillMaxSize(companion, 1.0F);
            long panelColor = ColorKt.Color(4289769648L);
            lqq$a rectangle = RectangleShapeKt.getRectangleShape();
            Modifier panelBackground = ComposeUnits.background(fillWidth, panelColor, rectangle);
            p51$k top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, columnAlignment, composer, 0);
            // The composite key hash identifies this node's position in the composition and is
            // stored on the node below through the key-hash setter.
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, panelBackground);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting nodes needs an attached applier. Without one, invalidApplier reports the
            // error and the throw ends the method, so nothing below runs.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the root column node. On first composition (inserting) a new node is made from
            // the factory; on recomposition the existing node at this position is reused. This
            // node stays open until the final endNode, so every node emitted in between is its
            // descendant.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setter functions fetched here are reused for every later node, so each node in
            // this method is configured with the same setters in the same order: measure policy,
            // locals, key hash, then modifier.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, columnLocals);
            Integer boxedKeyHash = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // The deactivated-node check is run through reconcile right after the key hash is set,
            // matching the order the later nodes follow inside setKeyHash.
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnModifier);
            // Without the near-square layout, a spacer with status-bar padding pushes the content
            // below the status bar. The two branches open groups with different keys, so switching
            // between them replaces the spacer instead of reusing the wrong slots. The shared
            // endReplaceGroup closes whichever group was opened.
            if (nearSquare == 0) {
                composer.startReplaceGroup(-1524475391);
                SpacerKt.Spacer(WindowInsetsPadding_androidKt.statusBarsPadding(companion), composer, 0);
            } else {
                composer.startReplaceGroup(-1530493328);
            }
            composer.endReplaceGroup();
            // A full-width strip 32 tall acts as the handle; a tap anywhere in it calls onCancel
            // through the remembered ClickCallback.
            Modifier handleArea = ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0F), 32.0F);
            Function0 onCancel = this.onCancel;
            boolean cancelChanged = composer.changed(onCancel);
            Object cancelClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // This remember pattern is used throughout: the wrapper is reused from the slot table
            // while onCancel is unchanged and rebuilt otherwise. The clickable modifier therefore
            // gets the same lambda object across recompositions.
            if (cancelChanged || cancelClick == empty) {
                cancelClick = new ClickCallback(0, onCancel);
                composer.updateRememberedValue(cancelClick);
            }
            Modifier clickableHandle = ComposeUnits.clickable(handleArea, false, null, null, (Function0) cancelClick, 15);
            Alignment.Horizontal handleAlignment = Alignment.Companion.getCenterHorizontally();
            // Content of the handle strip is centred along the column's main axis and
            // horizontally.
            MeasurePolicy handlePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), handleAlignment, composer, 54);
            int handleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap handleLocals = composer.getCurrentCompositionLocalMap();
            Modifier handleModifier = ComposedModifierKt.materializeModifier(composer, clickableHandle);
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
            NodeUpdater.set(composer, setMeasurePolicy, handlePolicy);
            NodeUpdater.set(composer, setLocals, handleLocals);
            // Passes the same key-hash setter and deactivated-node check that the root column
            // used, so each nested node is configured like the root.
            NodeUpdater.setKeyHash(handleKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, handleModifier);
            // The visible handle is a 36 by 5 bar clipped to a circle shape, which rounds its
            // ends. It is filled with baseColor passed through copyAlpha with 0.6.
            Modifier handleShape = ClipKt.clip(ComposeUnits.height(ComposeUnits.width(companion, 36.0F),
                    5.0F), RoundedCornerShapeKt.getCircleShape());
            int unusedColorKey = Color.i;
            long baseColor = Color.b;
            BoxKt.Box(ComposeUnits.background(handleShape, ComposeUnits.copyAlpha(baseColor, 0.6F), rectangle), composer, 0);
            // Closes the handle column; the next node is its sibling inside the root column.
            composer.endNode();
            e4h unusedSpacing = byj.a;
            // The content box holds everything between the handle and the bottom transport row,
            // and centres its children.
            Modifier contentArea = ColumnScope.a(SpacerOutlines.spacedFillWidth(companion, 4.0F, composer, companion, 1.0F), 1.0F);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, contentArea);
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
            NodeUpdater.set(composer, setLocals, contentLocals);
            NodeUpdater.setKeyHash(contentKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, contentModifier);
            // This image resource is drawn at the bottom centre of a full-width strip 24 tall at
            // the top of the content box.
            Modifier iconArea = ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0F), 24.0F);
            Alignment iconAlignment = Alignment.Companion.getBottomCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier iconModifier = boxScope.b(iconArea, iconAlignment);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231748, composer, 0), null, iconModifier, null, abd.a.g, 0.0F, null, composer, 24632, 104);
            // The body column fills the content box, with 20 of padding applied in two calls. It
            // holds the tape row, the preview box and the action row, stacked from the top.
            Modifier bodyArea = ComposeUnits.padding(ComposeUnits.padding(SizeKt.fillMaxSize(companion, 1.0F), 0.0F, 0.0F, 0.0F, 20.0F, 7),
                    20.0F, 0.0F, 2);
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(top, columnAlignment, composer, 0);
            int bodyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            Modifier bodyModifier = ComposedModifierKt.materializeModifier(composer, bodyArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, bodyPolicy);
            NodeUpdater.set(composer, setLocals, bodyLocals);
            NodeUpdater.setKeyHash(bodyKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, bodyModifier);
            // The tape row is fixed at 116 tall and full width; its children line up from the
            // start edge at the top.
            Modifier tapeRowArea = SizeKt.fillMaxWidth(ComposeUnits.height(companion, 116.0F), 1.0F);
            Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
            Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
            MeasurePolicy tapeRowPolicy = RowKt.rowMeasurePolicy(rowStart, rowAlignment, composer, 0);
            int tapeRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tapeRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier tapeRowModifier = ComposedModifierKt.materializeModifier(composer, tapeRowArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, tapeRowPolicy);
            NodeUpdater.set(composer, setLocals, tapeRowLocals);
            NodeUpdater.setKeyHash(tapeRowKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, tapeRowModifier);
            // The tape box takes the row's full 116 height and, at a width-to-height ratio of
            // 1.3888888, about 161.1 of width. The side box after it fills the rest of the row.
            Modifier tapeArea = AspectRatioKt.aspectRatio(SizeKt.fillMaxHeight(companion, 1.0F), 1.3888888F, false);
            Unit unit = Unit.INSTANCE;
            boolean isRecording = this.isRecording;
            boolean recordingChanged = composer.changed(isRecording);
            Function0 onRecordClick = this.onRecordClick;
            // The touch handler is rebuilt when isRecording, onRecordClick or the vibrator
            // instance changes. changedInstance compares the vibrator by identity rather than by
            // equality.
            boolean recordTouchChanged = recordingChanged | composer.changed(onRecordClick);
            Vibrator vibrator = this.vibrator;
            boolean recordTouchInputsChanged = recordTouchChanged | composer.changedInstance(vibrator);
            Object recordTouch = composer.rememberedValue();
            if (recordTouchInputsChanged || recordTouch == empty) {
                recordTouch = new RecordTouchHandler(isRecording, onRecordClick, vibrator);
                composer.updateRememberedValue(recordTouch);
            }
            // Touches on the tape box are delivered to the remembered RecordTouchHandler, which
            // was built from isRecording, onRecordClick and the vibrator.
            Modifier tapeTouchArea = SuspendingPointerInputFilterKt.pointerInput(tapeArea, unit, (PointerInputEventHandler) recordTouch);
            MeasurePolicy tapePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int tapeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tapeLocals = composer.getCurrentCompositionLocalMap();
            Modifier tapeModifier = ComposedModifierKt.materializeModifier(composer, tapeTouchArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, tapePolicy);
            NodeUpdater.set(composer, setLocals, tapeLocals);
            NodeUpdater.setKeyHash(tapeKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, tapeModifier);
            List tabs = this.tabs;
            List tabLabels = this.tabLabels;
            AddAudioViewModel playerState = this.playerState;
            // The tape information window is drawn inside the touch box, so touches on it go to
            // the same handler.
            RecordingControls.addAudioTapeInformationWindow(tabs, tabLabels, playerState, composer, 0);
            // Closes the tape box; the row stays open for the side box.
            composer.endNode();
            Modifier sideFill = SizeKt.fillMaxHeight(companion, 1.0F);
            hur rowScope = hur.a;
            Modifier sideWeighted = rowScope.a(1.0F, sideFill, true);
            // The side box fills the row's height and places its content at the top end corner,
            // which puts the pause button there.
            MeasurePolicy sidePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopEnd(), false);
            int sideKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap sideLocals = composer.getCurrentCompositionLocalMap();
            Modifier sideModifier = ComposedModifierKt.materializeModifier(composer, sideWeighted);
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
            NodeUpdater.set(composer, setMeasurePolicy, sidePolicy);
            NodeUpdater.set(composer, setLocals, sideLocals);
            NodeUpdater.setKeyHash(sideKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, sideModifier);
            // The pause button is 42 square. Its handler is rebuilt whenever isRecording or
            // onPauseClick changes.
            Modifier pauseSize = ComposeUnits.size(companion, 42.0F);
            boolean pauseRecordingChanged = composer.changed(isRecording);
            Function0 onPauseClick = this.onPauseClick;
            boolean pauseChanged = pauseRecordingChanged | composer.changed(onPauseClick);
            Object pauseClick = composer.rememberedValue();
            if (pauseChanged || pauseClick == empty) {
                pauseClick = new PauseHandler(onPauseClick, isRecording);
                composer.updateRememberedValue(pauseClick);
            }
            RecordingControls.imageButton(pauseSize, 2131231757, 2131231758, vibrator, (Function0) pauseClick, composer, 6);
            // The timer box holds the mode-dependent status. It is wrapped in animateContentSize
            // and has 8 of leading padding.
            Modifier timerArea = ComposeUnits.padding(ComposeUnits.animateContentSize(boxScope.b(companion, Alignment.Companion.getBottomStart()), boxAlignment), 8.0F, 0.0F, 0.0F, 0.0F, 14);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy timerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int timerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap timerLocals = composer.getCurrentCompositionLocalMap();
            Modifier timerModifier = ComposedModifierKt.materializeModifier(composer, timerArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, timerPolicy);
            NodeUpdater.set(composer, setLocals, timerLocals);
            NodeUpdater.setKeyHash(timerKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, timerModifier);
            // The mode picks the status by ordinal. Ordinal 0 shows the player status only when
            // hideHint is false and the player state has a source; ordinal 1 calls showStatus with
            // no text or icon; ordinal 2 calls it with a string resource and an icon. Any other
            // ordinal throws the exception returned by noBranch. Each branch opens its own group
            // key, so a mode change replaces the old status.
            RecordingMode mode = this.mode;
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw WhenOutlines.noBranch(-1757155428, composer);
                    }
                    composer.startReplaceGroup(1363089770);
                    StatusIndicators.showStatus(ColorKt.Color(4288124823L), StringResources_androidKt.stringResource(2132018236, composer, 0), 2131231202, composer, 6, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1362807763);
                    StatusIndicators.showStatus(ColorKt.Color(4288124823L), null, null, composer, 6, 6);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1363536821);
                // A nested replace group sits inside the ordinal-0 group. Both branches open a
                // group, and the two endReplaceGroup calls close the inner group and then the
                // outer one.
                if (!hideHint && playerState.getState().getSource() != null) {
                    composer.startReplaceGroup(1363634626);
                    StatusIndicators.showPlayerStatus(ColorKt.Color(4288124823L), playerState, null, false, false, null, composer, 6, 60);
                } else {
                    composer.startReplaceGroup(1352899853);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // These three endNode calls close the timer box, the side box and the tape row, in
            // that order, returning to the body column.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The preview box spans the body column's width and centres the square image box.
            Modifier previewArea = SizeKt.fillMaxWidth(ColumnScope.a(companion, 1.0F), 1.0F);
            MeasurePolicy previewPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int previewKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
            Modifier previewModifier = ComposedModifierKt.materializeModifier(composer, previewArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, previewPolicy);
            NodeUpdater.set(composer, setLocals, previewLocals);
            NodeUpdater.setKeyHash(previewKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, previewModifier);
            // The animation object is created once from 0.0F and never rebuilt, because only the
            // empty check guards it. The tick effect and the indicator layer share this one
            // instance, so both work on the same value.
            Object rememberedAnimation = composer.rememberedValue();
            if (rememberedAnimation == empty) {
                rememberedAnimation = lq0.a(0.0F);
                composer.updateRememberedValue(rememberedAnimation);
            }
            dq0 animation = (dq0) rememberedAnimation;
            MutableState elapsedState = this.elapsedState;
            Object elapsed = elapsedState.getValue();
            // The effect wrapper is rebuilt if the state object, the animation instance or the
            // vibrator instance changes.
            boolean effectChanged = composer.changed(elapsedState) | composer.changedInstance(animation) | composer.changedInstance(vibrator);
            Object tickEffect = composer.rememberedValue();
            if (effectChanged || tickEffect == empty) {
                tickEffect = new ElapsedTickEffect(elapsedState, animation, vibrator, null);
                composer.updateRememberedValue(tickEffect);
            }
            // The LaunchedEffect is keyed on the elapsed value. Whenever that value changes, the
            // running coroutine is cancelled and a new one is started with the remembered
            // ElapsedTickEffect.
            EffectsKt.LaunchedEffect(elapsed, (Function2) tickEffect, composer, 0);
            // In the near-square layout the square is sized from the available height; otherwise
            // it is sized from the full width. Ratio 1.0 keeps it square, so a box 300 wide yields
            // a 300 by 300 image area.
            Modifier imageArea = AspectRatioKt.aspectRatio(nearSquare != 0 ? SizeKt.fillMaxHeight(companion, 1.0F)
                    : SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, false);
            MeasurePolicy imagePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int imageKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap imageLocals = composer.getCurrentCompositionLocalMap();
            Modifier imageModifier = ComposedModifierKt.materializeModifier(composer, imageArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, imagePolicy);
            NodeUpdater.set(composer, setLocals, imageLocals);
            NodeUpdater.setKeyHash(imageKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, imageModifier);
            Modifier imageFill = SizeKt.fillMaxSize(companion, 1.0F);
            // The background image fills the square. The indicator image emitted later in the same
            // box is drawn on top of it.
            ImageKt.Image(ComposeUnits.rememberAsyncImagePainter(2131231749, composer, 0), null, imageFill, null, null, 0.0F, null, composer, 432, 120);
            // This group wraps the indicator setup, including the mode-dependent pointer input,
            // and is closed just before the indicator image is drawn.
            composer.startReplaceGroup(-1932019326);
            boolean animationChanged = composer.changedInstance(animation);
            Object indicatorLayer = composer.rememberedValue();
            // The graphics-layer block is an IndicatorLayer over the shared animation, rebuilt
            // only if a different animation instance is remembered.
            if (animationChanged || indicatorLayer == empty) {
                indicatorLayer = new IndicatorLayer(animation);
                composer.updateRememberedValue(indicatorLayer);
            }
            Modifier indicator = SizeKt.fillMaxSize(GraphicsLayerModifierKt.graphicsLayer(companion, (Function1) indicatorLayer), 1.0F);
            Function0 onStopClick = this.onStopClick;
            RecordingMode card = RecordingMode.CARD;
            // In CARD mode the indicator is display only. In every other mode a touch on it
            // reaches onStopClick through StopTouchHandler, in addition to the stop button in the
            // bottom row.
            if (mode == card) {
                composer.startReplaceGroup(-661716986);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-661712777);
                boolean stopTouchChanged = composer.changed(onStopClick);
                Object stopTouch = composer.rememberedValue();
                if (stopTouchChanged || stopTouch == empty) {
                    stopTouch = new StopTouchHandler(onStopClick);
                    composer.updateRememberedValue(stopTouch);
                }
                indicator = SuspendingPointerInputFilterKt.pointerInput(indicator, unit, (PointerInputEventHandler) stopTouch);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            ImageKt.Image(ComposeUnits.rememberAsyncImagePainter(2131231750, composer, 0), null, indicator, null, null, 0.0F, null, composer, 48, 120);
            // Closes the image box and then the preview box, returning to the body column.
            composer.endNode();
            composer.endNode();
            Modifier actionRowArea = SizeKt.fillMaxWidth(companion, 1.0F);
            // The action row aligns its children to the bottom, so the text and the buttons share
            // the bottom edge.
            MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(rowStart, Alignment.Companion.getBottom(), composer, 48);
            int actionRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionRowModifier = ComposedModifierKt.materializeModifier(composer, actionRowArea);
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
            NodeUpdater.set(composer, setMeasurePolicy, actionRowPolicy);
            NodeUpdater.set(composer, setLocals, actionRowLocals);
            NodeUpdater.setKeyHash(actionRowKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, actionRowModifier);
            long fontSize = TextUnitKt.getSp(12);
            vow.a(fontSize);
            // The mask keeps the unit-type bits (32 to 39) of the packed 12 sp TextUnit, and the
            // value is uow.c(fontSize) multiplied by 1.4, which ties the line height to the font
            // size.
            long lineHeight = vow.f(fontSize & 0xff00000000L, uow.c(fontSize) * 1.4F);
            FontWeight fontWeight = FontWeight.Companion.getLight();
            // The CR LF inside the literal breaks the light-weight 12 sp text onto two lines.
            ComposeUnits.text("Never \r\nmiss an idea.", null, ColorKt.Color(4278190080L), fontSize, null, fontWeight, null, 0L, null, null, lineHeight, 0, false,
                    0, 0, null, null, composer, 200070, 0, 130002);
            SpacerKt.Spacer(rowScope.a(1.0F, companion, true), composer, 0);
            MutableState cancelEnabled = playerState.cancelEnabled;
            boolean showCancel;
            // Cancel is shown only while recording and while the view model's cancelEnabled state
            // is true. Reading that state here makes the panel recompose when it flips.
            if (isRecording && (Boolean) cancelEnabled.getValue()) {
                showCancel = true;
            } else {
                showCancel = false;
            }
            // The visibility flag and the remembered composable content are passed to ys0.d. The
            // content lambda is kept under its key and wraps CancelButtonContent with the vibrator
            // and onCancel.
            ys0.d(rowScope, showCancel, null, gpf.a(null, 3), gpf.b(null, 3), null,
                    ComposableLambdaKt.rememberComposableLambda(-1870592991, true, new CancelButtonContent(vibrator, onCancel), composer, 0), composer, 1600518, 18);
            SpacerKt.Spacer(ComposeUnits.width(companion, 12.0F), composer, 0);
            Modifier saveSize = ComposeUnits.size(companion, 42.0F);
            boolean saveRecordingChanged = composer.changed(isRecording);
            Function0 onSaveClick = this.onSaveClick;
            boolean saveChanged = saveRecordingChanged | composer.changed(onSaveClick);
            Object saveClick = composer.rememberedValue();
            if (saveChanged || saveClick == empty) {
                saveClick = new SaveClickHandler(onSaveClick, isRecording);
                composer.updateRememberedValue(saveClick);
            }
            // The save button is 42 square. Like pause, its handler is rebuilt with isRecording or
            // onSaveClick.
            RecordingControls.imageButton(saveSize, 2131231746, 2131231747, vibrator, (Function0) saveClick, composer, 6);
            if (!this.isPreview) {
                composer.startReplaceGroup(418426611);
                SpacerKt.Spacer(ComposeUnits.width(companion, 12.0F), composer, 0);
                // buttonState starts as null and is created once. It is shared between
                // AddAudioCallback, which goes into the box modifier, and RecordingClickAction, so
                // both see the same state object.
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == empty) {
                    rememberedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedState);
                }
                MutableState buttonState = (MutableState) rememberedState;
                Object rememberedCallback = composer.rememberedValue();
                if (rememberedCallback == empty) {
                    rememberedCallback = new AddAudioCallback(buttonState);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Modifier recordButtonArea = cpo.a(companion, (Function1) rememberedCallback);
                MeasurePolicy recordButtonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int recordButtonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap recordButtonLocals = composer.getCurrentCompositionLocalMap();
                Modifier recordButtonModifier = ComposedModifierKt.materializeModifier(composer, recordButtonArea);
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
                NodeUpdater.set(composer, setMeasurePolicy, recordButtonPolicy);
                NodeUpdater.set(composer, setLocals, recordButtonLocals);
                NodeUpdater.setKeyHash(recordButtonKeyHash, composer, setKeyHash, composer, applyCheck);
                NodeUpdater.set(composer, setModifier, recordButtonModifier);
                // The record button is 42 tall at ratio 2.2727273, which makes it about 95.5 wide.
                Modifier recordSize = AspectRatioKt.aspectRatio(ComposeUnits.height(companion, 42.0F), 2.2727273F, false);
                boolean clickRecordingChanged = composer.changed(isRecording);
                Context context = this.context;
                boolean contextChanged = clickRecordingChanged | composer.changedInstance(context);
                String source = this.source;
                boolean sourceChanged = contextChanged | composer.changed(source);
                boolean keyChanged = composer.changed("recording_first_click") | sourceChanged;
                BaseListener navigator = this.navigator;
                boolean navigatorChanged = keyChanged | composer.changed(navigator);
                CoroutineScope settings = this.settings;
                // The click action is rebuilt whenever any captured input changes: the recording
                // flag, context, source, navigator, settings scope, view model or any of the four
                // callbacks.
                boolean settingsChanged = navigatorChanged | composer.changedInstance(settings) | composer.changedInstance(playerState);
                Function0 onRetake = this.onRetake;
                boolean retakeChanged = settingsChanged | composer.changed(onRetake);
                Function0 onShare = this.onShare;
                boolean shareChanged = retakeChanged | composer.changed(onShare);
                Function0 onDelete = this.onDelete;
                boolean deleteChanged = shareChanged | composer.changed(onDelete);
                Function0 onOpenSettings = this.onOpenSettings;
                boolean clickChanged = deleteChanged | composer.changed(onOpenSettings);
                Object recordClick = composer.rememberedValue();
                if (clickChanged || recordClick == empty) {
                    // buttonState needs no change check, because the remembered instance is the
                    // same object on every composition.
                    recordClick = new RecordingClickAction(isRecording, context, source, buttonState, navigator, settings, playerState, onRetake, onShare, onDelete, onOpenSettings);
                    composer.updateRememberedValue(recordClick);
                }
                RecordingControls.imageButton(recordSize, 2131231744, 2131231745, vibrator, (Function0) recordClick, composer, 0);
                // Closes the record button box. The preview branch opens no node, so only this
                // branch calls endNode.
                composer.endNode();
            } else {
                composer.startReplaceGroup(398397945);
            }
            composer.endReplaceGroup();
            // These calls close the action row, the body column and the content box, returning to
            // the root column.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // This outer group wraps the choice of bottom modifier, and the inner groups differ by
            // branch, so adding or removing the height modifier does not disturb other slots.
            composer.startReplaceGroup(-1572500221);
            Modifier bottomArea = SizeKt.fillMaxWidth(companion, 1.0F);
            if (nearSquare == 0) {
                composer.startReplaceGroup(-1496223085);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(861820878);
                // In the near-square layout the bottom row is fixed at 100 tall and further
                // modified by ghs.d, using the value from ghs.b.
                bottomArea = ghs.d(ComposeUnits.height(bottomArea, 100.0F), ghs.b(composer), false, 12);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // The bottom row gets baseColor as a rectangle background, then padding. Its children
            // are spaced 4 apart and aligned to the top.
            Modifier bottomBackground = ComposeUnits.padding(ComposeUnits.background(bottomArea, baseColor, rectangle), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            MeasurePolicy bottomPolicy = RowKt.rowMeasurePolicy(ComposeUnits.spacedBy(4.0F), rowAlignment, composer, 6);
            int bottomKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap bottomLocals = composer.getCurrentCompositionLocalMap();
            Modifier bottomModifier = ComposedModifierKt.materializeModifier(composer, bottomBackground);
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
            NodeUpdater.set(composer, setMeasurePolicy, bottomPolicy);
            NodeUpdater.set(composer, setLocals, bottomLocals);
            NodeUpdater.setKeyHash(bottomKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, bottomModifier);
            boolean rewindRecordingChanged = composer.changed(isRecording);
            Function0 onRewind = this.onRewind;
            boolean rewindChanged = rewindRecordingChanged | composer.changed(onRewind);
            Object rewindClick = composer.rememberedValue();
            if (rewindChanged || rewindClick == empty) {
                rewindClick = new RewindClickHandler(onRewind, isRecording);
                composer.updateRememberedValue(rewindClick);
            }
            // The rewind and forward buttons use widths 125 and 135. Each handler captures
            // isRecording with its callback and is rebuilt when either of them changes.
            RecordingControls.fixedWidthButton(vibrator, 2131231755, 2131231756, 125.0F, (Function0) rewindClick, composer);
            boolean forwardRecordingChanged = composer.changed(isRecording);
            Function0 onForward = this.onForward;
            boolean forwardChanged = forwardRecordingChanged | composer.changed(onForward);
            Object forwardClick = composer.rememberedValue();
            if (forwardChanged || forwardClick == empty) {
                forwardClick = new ForwardClickHandler(onForward, isRecording);
                composer.updateRememberedValue(forwardClick);
            }
            RecordingControls.fixedWidthButton(vibrator, 2131231751, 2131231752, 135.0F, (Function0) forwardClick, composer);
            // The stop button appears only outside CARD mode, matching the indicator touch. Its
            // own group key keeps the other buttons' slots unaffected when the mode changes.
            if (mode != card) {
                composer.startReplaceGroup(637556486);
                boolean stopClickChanged = composer.changed(isRecording) | composer.changed(onStopClick);
                Object stopClick = composer.rememberedValue();
                if (stopClickChanged || stopClick == empty) {
                    stopClick = new StopClickHandler(onStopClick, isRecording);
                    composer.updateRememberedValue(stopClick);
                }
                RecordingControls.fixedWidthButton(vibrator, 2131231753, 2131231754, 125.0F, (Function0) stopClick, composer);
            } else {
                composer.startReplaceGroup(607978828);
            }
            composer.endReplaceGroup();
            // Closes the bottom row and then the root column opened at the start, which ends the
            // panel's node tree.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping keeps every emitted node and remembered handler from the previous
            // composition unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
