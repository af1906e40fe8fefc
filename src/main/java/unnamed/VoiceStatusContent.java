/*
 * Composable body of a circular voice-status row. It builds one modifier chain (shadow, an
 * animated gradient border while active, full size, background in backgroundColor, voice gestures
 * and a click), then emits a Row node whose content depends on the voice state. A recording shows
 * a live waveform; voice mode shows status or error text with optional retry and stop buttons; a
 * visible state outside voice mode shows an empty waveform; otherwise a device hint or a Thinking
 * or Listening label appears. Each callback object is remembered and rebuilt only when the values
 * it is keyed on change.
 */
package unnamed;

import android.content.Context;
import android.view.View;


import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;

//* Voice status row content slot. */
public final class VoiceStatusContent implements Function2 {
    /**
     * When true, the animated border modifier is added, and in the idle branch the Listening label
     * replaces the device hint.
     */
    public final boolean active;
    public final long backgroundColor;
    public final boolean isVoiceMode;
    /**
     * In voice mode, gestures are enabled only while this holds true; outside voice mode, a true
     * value shows an empty waveform. It is also captured by the gesture start and end actions.
     */
    public final MutableState visibleState;
    public final View anchorView;
    /**
     * Captured by the gesture start and retry actions; a new instance rebuilds the start action.
     */
    public final CoroutineScope popupState;
    public final Context context;
    public final Function1 onClick;
    public final Function1 onStop;
    public final Function0 onStart;
    /**
     * Read with listeningState for the waveform and shared with the gesture actions; the cancel
     * action captures only this state.
     */
    public final MutableState expandedState;
    public final MutableState listeningState;
    public final NoteViewModel2 voiceState;
    /**
     * When not null, its levels drive the waveform and every other content branch is skipped.
     */
    public final VoiceSessionState.Recording stateEntry;
    /**
     * A non-null retryPayload here selects the error message and the retry icon, and shows the
     * stop button.
     */
    public final VoiceSessionState.Failed errorState;
    /**
     * Processing or Sending selects the second status text and shows the stop button.
     */
    public final VoiceSessionState voiceInput;
    /**
     * Outside voice mode with no visible state, this selects the Thinking label ahead of active.
     */
    public final boolean isThinking;
    /**
     * Passed to the retry and stop click actions.
     */
    public final MutableState transcriptState;
    /**
     * Passed only to the retry click action.
     */
    public final Function2 content;

    public VoiceStatusContent(boolean active, long backgroundColor, boolean isVoiceMode, MutableState visibleState, View anchorView, CoroutineScope popupState, Context context, Function1 onClick, Function1 onStop, Function0 onStart, MutableState expandedState, MutableState listeningState, NoteViewModel2 voiceState, VoiceSessionState.Recording stateEntry, VoiceSessionState.Failed errorState, VoiceSessionState voiceInput, boolean isThinking, MutableState transcriptState, Function2 content) {
        this.active = active;
        this.backgroundColor = backgroundColor;
        this.isVoiceMode = isVoiceMode;
        this.visibleState = visibleState;
        this.anchorView = anchorView;
        this.popupState = popupState;
        this.context = context;
        this.onClick = onClick;
        this.onStop = onStop;
        this.onStart = onStart;
        this.expandedState = expandedState;
        this.listeningState = listeningState;
        this.voiceState = voiceState;
        this.stateEntry = stateEntry;
        this.errorState = errorState;
        this.voiceInput = voiceInput;
        this.isThinking = isThinking;
        this.transcriptState = transcriptState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changedFlags = ((Integer) second).intValue();
        // Low bits equal to 2 mean that no parameter changed, which lets Compose skip the body and
        // reuse the previous output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            long shadowColor = ColorResources_androidKt.colorResource(2131099718, composer, 0);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier shadowed = HomeScreenComposables.shadowModifier(modifierCompanion, shadowColor, shape);
            boolean active = this.active;
            Object empty = Composer.Companion.getEmpty();
            Modifier rowModifier;
            if (active) {
                // Each branch opens its own replace group with a distinct key, so the border's
                // animation state is kept apart from the empty branch.
                composer.startReplaceGroup(2120211979);
                u3j transition = a4j.c("home_ask_border", composer, 0);
                ColorResources_androidKt.colorResource(2131099712, composer, 0);
                ColorResources_androidKt.colorResource(2131099711, composer, 0);
                ColorResources_androidKt.colorResource(2131099713, composer, 0);
                ColorResources_androidKt.colorResource(2131099714, composer, 0);
                s3j rotationSpec = pt0.a(pt0.c(1695, 0, xef.c, 2), uwq.Restart, 4);
                // The list starts and ends with the same colour resource, so the five colours
                // close on the colour they began with.
                Color[] borderColors = new Color[5];
                // Animates from 0 to -360 under the label home_ask_border_rotation and restarts
                // from 0 after each cycle.
                u3j.a rotation = a4j.a(transition, 0.0F, -360.0F, rotationSpec, "home_ask_border_rotation", composer, 28728, 0);
                long color0 = ColorResources_androidKt.colorResource(2131099669, composer, 0);
                borderColors[0] = new Color(color0);
                long color1 = ColorResources_androidKt.colorResource(2131099670, composer, 0);
                borderColors[1] = new Color(color1);
                long color2 = ColorResources_androidKt.colorResource(2131099671, composer, 0);
                borderColors[2] = new Color(color2);
                long color3 = ColorResources_androidKt.colorResource(2131099672, composer, 0);
                borderColors[3] = new Color(color3);
                long color4 = ColorResources_androidKt.colorResource(2131099669, composer, 0);
                borderColors[4] = new Color(color4);
                List colorList = CollectionsKt.listOf(borderColors);
                // The draw action is rebuilt only when the colour list or the rotation object
                // changes, or on first composition.
                boolean borderChanged = composer.changed(colorList) | composer.changed(rotation);
                Object drawBorder = composer.rememberedValue();
                if (borderChanged || drawBorder == empty) {
                    drawBorder = new BorderGradientDrawAction(colorList, rotation);
                    composer.updateRememberedValue(drawBorder);
                }
                rowModifier = y7f.b(modifierCompanion, (Function1) drawBorder);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure of both branches parallel when active
                // toggles.
                composer.startReplaceGroup(2120355447);
                composer.endReplaceGroup();
                rowModifier = modifierCompanion;
            }
            // Order of the chain: shadow, then the border, full size, and a background in
            // backgroundColor drawn in the circle shape.
            Modifier background = ComposeUnits.background(SizeKt.fillMaxSize(shadowed.a0(rowModifier), 1.0F), this.backgroundColor, shape);
            boolean isVoiceMode = this.isVoiceMode;
            MutableState visibleState = this.visibleState;
            // Gestures are off only in voice mode while visibleState is false: isVoiceMode true
            // with false gives false, and isVoiceMode false gives true whatever the state.
            boolean gesturesEnabled = !isVoiceMode || (Boolean) visibleState.getValue();
            View anchorView = this.anchorView;
            // The start action is rebuilt when anchorView, popupState, context, onClick or onStop
            // is a new instance; the two MutableState objects it also captures do not trigger a
            // rebuild.
            boolean startChanged = composer.changedInstance(anchorView);
            CoroutineScope popupState = this.popupState;
            startChanged |= composer.changedInstance(popupState);
            Context context = this.context;
            startChanged |= composer.changedInstance(context);
            Function1 onClick = this.onClick;
            startChanged |= composer.changedInstance(onClick);
            Function1 onStop = this.onStop;
            startChanged |= composer.changedInstance(onStop);
            Object startAction = composer.rememberedValue();
            MutableState expandedState = this.expandedState;
            if (startChanged || startAction == empty) {
                startAction = new VoiceGestureStartAction(visibleState, anchorView, popupState, context, expandedState, onClick, onStop);
                composer.updateRememberedValue(startAction);
            }
            Function0 onGestureStart = (Function0) startAction;
            boolean moveChanged = composer.changedInstance(anchorView);
            Object moveAction = composer.rememberedValue();
            MutableState listeningState = this.listeningState;
            // The move action is keyed only on anchorView.
            if (moveChanged || moveAction == empty) {
                moveAction = new VoiceGestureMoveAction(listeningState, anchorView);
                composer.updateRememberedValue(moveAction);
            }
            Function1 onGestureMove = (Function1) moveAction;
            // The end action is keyed on anchorView and context.
            boolean endChanged = composer.changedInstance(anchorView) | composer.changedInstance(context);
            Object endAction = composer.rememberedValue();
            if (endChanged || endAction == empty) {
                endAction = new VoiceGestureEndAction(visibleState, listeningState, expandedState, anchorView, context);
                composer.updateRememberedValue(endAction);
            }
            Function1 onGestureEnd = (Function1) endAction;
            Object cancelAction = composer.rememberedValue();
            // The cancel action is built once, on first composition, and kept after that.
            if (cancelAction == empty) {
                cancelAction = new VoiceGestureCancelAction(expandedState);
                composer.updateRememberedValue(cancelAction);
            }
            // The gestures sit inside the background, and the click modifier added next wraps
            // them.
            Modifier gestures = ClickableModifier.voiceGestures(
                    background,
                    gesturesEnabled,
                    onGestureStart,
                    onGestureMove,
                    onGestureEnd,
                    (Function1) cancelAction
            );
            // The click action is rebuilt when isVoiceMode, context or onStart changes.
            boolean clickChanged = composer.changed(isVoiceMode) | composer.changedInstance(context);
            Function0 onStart = this.onStart;
            clickChanged |= composer.changed(onStart);
            Object clickAction = composer.rememberedValue();
            if (clickChanged || clickAction == empty) {
                clickAction = new VoiceRowClickAction(onStart, context, isVoiceMode);
                composer.updateRememberedValue(clickAction);
            }
            Modifier clickable = ComposeUnits.clickable(gestures, false, null, null, (Function0) clickAction, 15);
            // Children line up from the start and are centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.Applier applier = composer.getApplier();
            DeviceState.Connected connected = null;
            Object connectedValue = null;
            // Emitting the Row node needs an applier; invalidApplier throws, so throw null is
            // never reached.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // First composition creates the node from the factory; later passes reuse it, and the
            // setters below only update it.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Collected on every pass, before the content branches, so the call happens whichever
            // branch runs; only the idle hint reads it.
            State deviceState = SnapshotStateKt.collectAsState(DeviceStates.state, null, composer, 0, 1);
            VoiceSessionState.Recording recording = this.stateEntry;
            // Content priority: a recording first, then voice mode, then a visible state, then the
            // idle hint or status label.
            if (recording != null) {
                composer.startReplaceGroup(-1226148504);
                // The live waveform is fed from the recording's levels together with the listening
                // and expanded flags.
                WaveformIndicator.show((Boolean) listeningState.getValue(), (Boolean) expandedState.getValue(), recording.levels, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                hur rowScope = hur.a;
                if (isVoiceMode) {
                    composer.startReplaceGroup(-1225590039);
                    VoiceSessionState.Failed failed = this.errorState;
                    VoicePayload payload = failed != null ? failed.retryPayload : null;
                    VoiceSessionState session = this.voiceInput;
                    // Text choice: with a retry payload, the message comes from the failure's code
                    // and detail; otherwise Processing or Sending picks 2132017315 and any other
                    // session picks 2132017299.
                    String text = StringResources_androidKt.stringResource(payload != null ? ClickableModifier.errorMessageRes(failed.errorCode, failed.errorDetail)
                            : !(session instanceof VoiceSessionState.Processing)
                            && !(session instanceof VoiceSessionState.Sending) ? 2132017299 : 2132017315, composer, 0);
                    Modifier textModifier = ComposeUnits.padding(rowScope.a(1.0F, modifierCompanion, true), 18.0F, 0.0F, 2);
                    long fontSize = TextUnitKt.getSp(15);
                    ComposeUnits.text(text, textModifier, ColorResources_androidKt.colorResource(2131099923, composer, 0), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, null, composer, 3072, 3072, 122864);
                    VoicePayload retryPayload = failed != null ? failed.retryPayload : null;
                    MutableState transcriptState = this.transcriptState;
                    // The retry icon appears only when the failure carries a retry payload; the
                    // else branch opens an empty group instead.
                    if (retryPayload != null) {
                        composer.startReplaceGroup(-1224391579);
                        Modifier iconModifier = ComposeUnits.size(modifierCompanion, 24.0F);
                        RetryState retryState = VoiceStateKt.retryStateOf(failed);
                        // The icon is clickable only when the retry state's code is in
                        // RETRYABLE_CODES; otherwise it is shown but disabled.
                        boolean retryEnabled = RetryState.RETRYABLE_CODES.contains(retryState.code);
                        // The retry action is rebuilt only when failed is a different instance.
                        boolean retryChanged = composer.changedInstance(failed);
                        Object retryAction = composer.rememberedValue();
                        if (retryChanged || retryAction == empty) {
                            retryAction = new FailedEntryClickAction(popupState, this.content, transcriptState, context, failed);
                            composer.updateRememberedValue(retryAction);
                        }
                        Modifier retryModifier = ComposeUnits.clickable(iconModifier, retryEnabled, null, null, (Function0) retryAction, 14);
                        Painter retryIcon = PainterResources_androidKt.painterResource(2131231452, composer, 0);
                        long retryTint = ColorResources_androidKt.colorResource(2131099962, composer, 0);
                        ComposeUnits.icon(retryIcon, StringResources_androidKt.stringResource(2132017309, composer, 0), retryModifier, retryTint, composer, 8, 0);
                    } else {
                        composer.startReplaceGroup(-1302519949);
                    }
                    // Closes whichever group the retry branch opened.
                    composer.endReplaceGroup();
                    // connectedValue is still null here because it is assigned only in the idle
                    // branch, so the stop button shows when the session is Processing or Sending
                    // or the failure has a retry payload.
                    if (!(session instanceof VoiceSessionState.Processing)
                            && !(session instanceof VoiceSessionState.Sending)
                            && (failed != null ? failed.retryPayload : connectedValue) == null) {
                        composer.startReplaceGroup(-1302519949);
                    } else {
                        composer.startReplaceGroup(-1223274246);
                        e4h spacing = byj.a;
                        SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, 12.0F), composer, 0);
                        // A 36dp circle; the 10dp padding comes after clickable, so the whole 36dp
                        // is tappable while the icon gets 36 - 2 × 10 = 16dp.
                        Modifier stopBase = ClipKt.clip(ComposeUnits.size(modifierCompanion, 36.0F), shape);
                        // The stop action is rebuilt when the session or context instance changes.
                        boolean stopChanged = composer.changedInstance(session) | composer.changedInstance(context);
                        Object stopAction = composer.rememberedValue();
                        if (stopChanged || stopAction == empty) {
                            stopAction = new SessionStopClickAction(transcriptState, session, context);
                            composer.updateRememberedValue(stopAction);
                        }
                        Modifier stopModifier = ComposeUnits.padding(ComposeUnits.clickable(stopBase, false, null, null, (Function0) stopAction, 15), 10.0F);
                        Painter stopIcon = PainterResources_androidKt.painterResource(2131231408, composer, 0);
                        long stopTint = ColorResources_androidKt.colorResource(2131099923, composer, 0);
                        ComposeUnits.icon(stopIcon, StringResources_androidKt.stringResource(2132018139, composer, 0), stopModifier, stopTint, composer, 8, 0);
                    }
                    // The first call closes the stop-button group and the second closes the
                    // voice-mode group.
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else if ((Boolean) visibleState.getValue()) {
                    composer.startReplaceGroup(-1221661006);
                    WaveformIndicator.show((Boolean) listeningState.getValue(), (Boolean) expandedState.getValue(), EmptyList.INSTANCE, null, composer, 384);
                    composer.endReplaceGroup();
                } else {
                    boolean isThinking = this.isThinking;
                    // Neither thinking nor active: the device hint is shown.
                    if (!isThinking && !active) {
                        composer.startReplaceGroup(-1220779800);
                        Object value = deviceState.getValue();
                        // connected stays null unless the collected device state is Connected.
                        if (value instanceof DeviceState.Connected) {
                            connected = (DeviceState.Connected) value;
                            connectedValue = connected;
                        }
                        DeviceInfo device;
                        int groupKey;
                        int hintRes;
                        // A connected device whose getKind() returns 1 selects hint 2132019296; no
                        // connection, a null device or any other kind selects 2132019295, each
                        // under its own group key.
                        if (connected != null && (device = connected.device) != null && device.getKind() == 1) {
                            groupKey = -1220575448;
                            hintRes = 2132019296;
                        } else {
                            groupKey = -455010850;
                            hintRes = 2132019295;
                        }
                        String hint = GroupedStringResources.load(composer, groupKey, hintRes, composer);
                        // An 18dp spacer comes before the hint.
                        SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, 18.0F), composer, 0);
                        Modifier hintModifier = rowScope.a(1.0F, modifierCompanion, true);
                        long fontSize = TextUnitKt.getSp(17);
                        FontWeight weight = FontWeight.Companion.getNormal();
                        ComposeUnits.text(hint, hintModifier, ColorResources_androidKt.colorResource(2131099923, composer, 0), fontSize, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0,
                                null, null, composer, 199680, 3120, 120784);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1221145166);
                        Modifier labelModifier = rowScope.a(1.0F, modifierCompanion, true);
                        String label;
                        // Thinking wins over active: isThinking true gives Thinking, and active
                        // alone gives Listening.
                        if (isThinking) {
                            int ignored = zyj.b;
                            label = "Thinking";
                        } else {
                            int ignored = zyj.b;
                            label = "Listening";
                        }
                        HomeScreenComposables.statusLabel(0, composer, labelModifier, label);
                        composer.endReplaceGroup();
                    }
                }
            }
            // Closes the Row node opened by startReusableNode.
            composer.endNode();
        } else {
            // Nothing changed, so the previous content is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
