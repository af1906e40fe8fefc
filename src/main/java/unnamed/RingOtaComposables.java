/*
 * Jetpack Compose UI for over-the-air (OTA) upgrades of a ring device. OtaUpgradeScreen remembers
 * a coroutine scope and four pieces of state: picked file name, file bytes, an in-progress flag
 * and a confirmation message. It registers a system file picker whose result goes to a remembered
 * callback, then lays out a header over a scrolling column holding StatusCard and ProgressPanel.
 * Each composable packs its arguments' change state into $dirty bit fields, may skip its body when
 * all arguments arrive unchanged, and registers a restart object so it can recompose alone.
 * TitleSubtitle and LabeledText are two further small text layouts.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.R;
import com.prirelia.ring.sdk.ConnectionState;
import com.prirelia.ring.sdk.RingEvent;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;

public final class RingOtaComposables {
    /**
     * Draws a full-width rounded card whose content lambda receives the texts, badge resource,
     * footer, connection state and a status color chosen from that state.
     */
    public static final void StatusCard(final ConnectionState connState, final String title, final String subtitle, final Integer badgeRes, final String footer, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(1872900157);
        // Each argument owns a three-bit slot starting at bit 1 (title at bit 4, subtitle at bit
        // 7, and so on). 4, 32, 256 and so on mean changed; 2, 16, 128 and so on mean unchanged;
        // these are ORed onto the caller's $changed. The connection state is compared by ordinal.
        int $dirty = $changed | ($composer.changed(connState.ordinal()) ? 4 : 2) | ($composer.changed(title) ? 32 : 16)
                | ($composer.changed(subtitle) ? 256 : 128) | ($composer.changed(badgeRes) ? 2048 : 1024)
                | ($composer.changed(footer) ? 16384 : 8192);
        // 9363 selects bit 0 plus each slot's unchanged bit. With every argument unchanged,
        // 2+16+128+1024+8192 = 9362 and the body may be skipped. If only title changed, 16 becomes
        // 32, the masked value is 9346, and the body runs.
        if ($composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            long statusColor;
            // The color is picked by ordinal, so reordering ConnectionState changes which states
            // get the two special colors. Every other ordinal gets the default.
            switch (connState.ordinal()) {
                // Each branch sits in its own replace group with a distinct key, so the composer
                // can swap the color lookup when the state moves between branches.
                case 3:
                    $composer.startReplaceGroup(265762209);
                    statusColor = ColorResources_androidKt.colorResource(R.color.status_connected, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 5:
                    $composer.startReplaceGroup(265764608);
                    statusColor = ColorResources_androidKt.colorResource(R.color.status_error, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                default:
                    $composer.startReplaceGroup(265766267);
                    statusColor = ColorResources_androidKt.colorResource(R.color.text_secondary, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
            }
            // Full-width surface with 16-unit rounded corners on the dialog background color. The
            // content lambda is remembered under a fixed key, and the values it captures are
            // refreshed on each recomposition.
            RingOtaUnits.surface(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ComposeUnits.roundedCornerShape(16.0F), ColorResources_androidKt.colorResource(R.color.dialog_background, $composer, 0), 1.0F,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1778223226, true, new DeviceInfoContent2(title, subtitle, statusColor, connState, footer, badgeRes), $composer, 0),
                    $composer, 0);
        } else {
            // Reached only when skipping is allowed and nothing changed; the group's previous
            // output is kept as is.
            $composer.skipToGroupEnd();
        }
        // A non-null scope means the body read observable state. The object registered here is
        // built from the same arguments and the caller's $changed, so the runtime can rerun just
        // this card.
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            end.updateScope(new OtaStatusCard(connState, title, subtitle, badgeRes, footer, $changed));
        }
    }

    /**
     * Column laid out with the given modifier: the title in the secondary text color at 13 sp, a
     * 4-unit spacer, then the subtitle in the primary color at 14 sp.
     */
    public static final void TitleSubtitle(final Modifier modifier, final String title, final String subtitle, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(-1905789910);
        int $dirty = $changed | ($composer.changed(modifier) ? 4 : 2) | ($composer.changed(title) ? 32 : 16)
                | ($composer.changed(subtitle) ? 256 : 128);
        // 147 is bit 0 plus the unchanged bits of the three slots (2+16+128 = 146). The body is
        // therefore skipped only when modifier, title and subtitle all arrive unchanged.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // The composite key hash, the current locals and the materialized modifier are read
            // before the node starts, so they describe this position; they are then written to the
            // node below.
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node needs an applier, and invalidApplier throws without one. When
            // inserting, a new node is created from the constructor; otherwise the node already at
            // this position is reused.
            if ($composer.getApplier() != null) {
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(layoutNodeConstructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
                NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                // $dirty >> 3 & 0xe moves title's slot down into the first argument's slot, so a
                // changed title (32) arrives as 4. 0xc00 sets the two low bits of the fourth slot,
                // the one for the fixed font size.
                ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(R.color.text_secondary, $composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer, $dirty >> 3 & 0xe | 0xc00, 0, 131058);
                SpacerKt.Spacer(ComposeUnits.height(Modifier.Companion, 4.0F), $composer, 0);
                // Subtitle's slot is shifted down by 6 instead, so a changed subtitle (256)
                // arrives as 4.
                ComposeUnits.text(subtitle, null, ColorResources_androidKt.colorResource(R.color.text_primary, $composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, null, $composer, $dirty >> 6 & 0xe | 0xc00, 3072, 122866);
                // Closes the column started by startReusableNode; any path that opened it must
                // reach this.
                $composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            end.updateScope(new ParamBundleAction(modifier, title, subtitle, $changed));
        }
    }

    /**
     * Full-width row: the label sits on the left in the secondary color. The value is pushed to
     * the right edge by a weighted spacer and end-aligned in the primary color. Both texts are 14
     * sp.
     */
    public static final void LabeledText(final String label, final String value, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(-1665852168);
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changed(value) ? 32 : 16);
        // 19 = 1 + 2 + 16, so the body is skipped only when label and value both arrive unchanged.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // 48 sets the two low bits of the second slot, marking the vertical alignment argument
            // as static.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() != null) {
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(layoutNodeConstructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
                NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                ComposeUnits.text(label, null, ColorResources_androidKt.colorResource(R.color.text_secondary, $composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer, $dirty & 0xe | 0xc00, 0, 131058);
                // With fill set to true, the spacer takes all remaining width and pushes the value
                // to the end of the row.
                SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), $composer, 0);
                ComposeUnits.text(value, null, ColorResources_androidKt.colorResource(R.color.text_primary, $composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, (TextAlign) RingOtaUnits.end(), 0L, 0, false, 1,
                        0, null, null, $composer, $dirty >> 3 & 0xe | 0xc00, 3072, 122354);
                $composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            end.updateScope(new LabeledTextRecompose(label, value, $changed));
        }
    }

    /**
     * Card showing upgrade progress and controls. It derives a clamped percentage and a connected
     * flag, then hands them to its content lambda together with the other arguments and both
     * callbacks.
     */
    public static final void ProgressPanel(final ConnectionState connState, final RingEvent.OtaProgress otaProgress, final boolean needUpdate, final String latestVersionName, final boolean lowBattery, final String releaseNotes, final byte[] otaFileBytes, final boolean isUpgrading, final String hint, final Function0 function0, final Function0 function02, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(1905604060);
        boolean stateChanged = $composer.changed(connState.ordinal());
        int $dirty = (stateChanged ? 4 : 2) | $changed;
        // For the second to fifth arguments, the caller may already report change state in
        // $changed. The composer is asked only when that slot is zero; OtaUpgradeScreen fills
        // these four slots from its own $dirty2.
        if (($changed & 48) == 0) {
            // changedInstance compares by identity, so a new progress object with equal values
            // still counts as changed.
            $dirty |= $composer.changedInstance(otaProgress) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(needUpdate) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(latestVersionName) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(lowBattery) ? 16384 : 8192;
        }
        // The byte array is compared by identity too. Passing a copy with equal content marks it
        // changed, while editing the same array in place does not.
        $dirty |= ($composer.changed(releaseNotes) ? 131072 : 65536) | ($composer.changedInstance(otaFileBytes) ? 1048576 : 524288)
                | ($composer.changed(isUpgrading) ? 8388608 : 4194304) | ($composer.changed(hint) ? 67108864 : 33554432)
                | ($composer.changedInstance(function0) ? 536870912 : 268435456);
        // Ten three-bit slots plus bit 0 use 31 bits, so the eleventh argument starts again at bit
        // 1 of $dirty1.
        int $dirty1 = !$composer.changedInstance(function02) ? 2 : 4;
        // 306783379 is bit 0 plus the unchanged bit of all ten slots in $dirty. The body is
        // skipped only when these equal 306783378 and $dirty1 reports the last callback as
        // unchanged (value 2).
        if ($composer.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 3) != 2, $dirty & 1)) {
            // Missing progress shows as 0, and the percentage is held within 0 to 100; for
            // example, 130 becomes 100 and -5 becomes 0.
            float clamp = RangesKt.coerceIn(otaProgress != null ? (float) otaProgress.getPercent() : 0.0F, 0.0F, 100.0F);
            // canStart is true only for ConnectionState.Connected; every other state passes false
            // to the content.
            boolean canStart = connState == ConnectionState.Connected;
            RingOtaUnits.surface(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ComposeUnits.roundedCornerShape(16.0F), ColorResources_androidKt.colorResource(R.color.dialog_background, $composer, 0), 1.0F,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1555522305, true, new ProgressPanelContent(needUpdate, canStart, clamp, lowBattery, releaseNotes, hint, latestVersionName, otaProgress, isUpgrading, function0, otaFileBytes, function02), $composer, 0),
                    $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            // Restart object built from every argument and the caller's $changed, so this panel
            // can recompose on its own.
            end.updateScope(new OtaUpdateContent(connState, otaProgress, needUpdate, latestVersionName, lowBattery, releaseNotes, otaFileBytes, isUpgrading, hint, function0, function02, $changed));
        }
    }

    /**
     * Full upgrade screen. Back presses call onClick, and the file picker's result goes to a
     * remembered OtaFilePickedCallback. onBack is wrapped into the start action together with the
     * file-bytes state.
     */
    public static final void OtaUpgradeScreen(final ConnectionState connState, final String title, final String subtitle, final Integer badgeRes, final String footer, final RingEvent.OtaProgress progress, final boolean needUpdate, final String latestVersionName, final boolean lowBattery, final Function1 onBack, final Function0 onCancel, final Function0 onClick, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(-2035928286);
        // The applier is read once and checked before each of the three nodes opened below.
        androidx.compose.runtime.Applier applier = $composer.getApplier();
        // Ten argument slots fill $dirty2 from bit 1 to bit 30. onCancel and onClick do not fit,
        // so they take the first two slots of $dirty3.
        int $dirty2 = $changed | ($composer.changed(connState.ordinal()) ? 4 : 2) | ($composer.changed(title) ? 32 : 16)
                | ($composer.changed(subtitle) ? 256 : 128) | ($composer.changed(badgeRes) ? 2048 : 1024)
                | ($composer.changed(footer) ? 16384 : 8192) | ($composer.changedInstance(progress) ? 131072 : 65536)
                | ($composer.changed(needUpdate) ? 1048576 : 524288) | ($composer.changed(latestVersionName) ? 8388608 : 4194304)
                | ($composer.changed(lowBattery) ? 67108864 : 33554432) | ($composer.changedInstance(onBack) ? 536870912 : 268435456);
        int $dirty3 = ($composer.changedInstance(onCancel) ? 4 : 2) | (!$composer.changedInstance(onClick) ? 16 : 32);
        if ($composer.shouldExecute(($dirty2 & 306783379) != 306783378 || ($dirty3 & 19) != 18, $dirty2 & 1)) {
            Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered values are matched by call order, so these remember blocks must run in
            // the same order on every composition. Each one is created only on first composition,
            // when its slot still holds the empty marker.
            Object scopeValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                // This scope belongs to the composition, so coroutines launched in it are
                // cancelled when the screen leaves the composition.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object fileNameValue = $composer.rememberedValue();
            if (fileNameValue == empty) {
                fileNameValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(fileNameValue);
            }
            MutableState otaFileName$delegate = (MutableState) fileNameValue;
            Object fileBytesValue = $composer.rememberedValue();
            if (fileBytesValue == empty) {
                fileBytesValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(fileBytesValue);
            }
            MutableState otaFileBytes$delegate = (MutableState) fileBytesValue;
            Object inProgressValue = $composer.rememberedValue();
            if (inProgressValue == empty) {
                // The in-progress flag starts false; the file name, file bytes and confirmation
                // message start null.
                inProgressValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(inProgressValue);
            }
            MutableState inProgress$delegate = (MutableState) inProgressValue;
            Object confirmValue = $composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(confirmValue);
            }
            MutableState confirmMessage$delegate = (MutableState) confirmValue;
            ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
            // The non-short-circuiting | is needed because each changedInstance call consumes a
            // slot, so all of them must run every time. The callback is rebuilt when needUpdate's
            // slot reads 1048576 (changed), when context or scope is a new instance, or when
            // onCancel's slot in $dirty3 reads 4.
            boolean callbackChanged = ($dirty2 & 0x380000) == 1048576 | $composer.changedInstance(context) | $composer.changedInstance(scope) | ($dirty3 & 0xe) == 4;
            Object callback = $composer.rememberedValue();
            if (callbackChanged || callback == empty) {
                callback = new OtaFilePickedCallback(needUpdate, context, scope, inProgress$delegate, otaFileName$delegate, otaFileBytes$delegate, confirmMessage$delegate, onCancel);
                $composer.updateRememberedValue(callback);
            }
            // GetContent opens the system content picker; the Uri it returns, or null when the
            // user backs out, is passed to the callback.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) callback, $composer, 0);
            // Back presses run onClick. $dirty3 & 0x70 forwards onClick's change bits, which sit
            // in the second slot both here and in $dirty3.
            BackHandlerKt.BackHandler(false, onClick, $composer, $dirty3 & 0x70, 1);
            Modifier.Companion companion = Modifier.Companion;
            // The screen fills the available size on the page background and is padded clear of
            // the navigation bar.
            Modifier screenModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(ComposeUnits.background(SizeKt.fillMaxSize(companion, 1.0F), ColorResources_androidKt.colorResource(R.color.page_background, $composer, 0), RectangleShapeKt.getRectangleShape()));
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, screenModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNodeConstructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set($composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set($composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set($composer, setKeyHash, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile($composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set($composer, setModifier, materialized);

            // Header with the back button and the title.
            Modifier headerModifier = ComposeUnits.padding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxWidth(companion, 1.0F)), 16.0F);
            // Box node for the header. Children align top-start unless they set their own
            // alignment, as the icon and title below do.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int headerHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier($composer, headerModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set($composer, setLocalMap, headerLocalMap);
            NodeUpdater.setKeyHash(headerHash, $composer, setKeyHash, $composer, applyCheck);
            NodeUpdater.set($composer, setModifier, headerMaterialized);
            Alignment centerStart = Alignment.Companion.getCenterStart();
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier backModifier = RingOtaUnits.clickable(boxScope.align(companion, centerStart), !needUpdate, onClick);
            Painter backIcon = PainterResources_androidKt.painterResource(R.drawable.ic_back, $composer, 0);
            ComposeUnits.icon(backIcon, "\u8fd4\u56de", backModifier, ColorResources_androidKt.colorResource(R.color.text_primary, $composer, 0), $composer, 0, 0);
            ComposeUnits.text("OTA\u5347\u7ea7\u4e2d\u5fc3", boxScope.align(companion, Alignment.Companion.getCenter()), ColorResources_androidKt.colorResource(R.color.text_primary, $composer, 0), TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131024);
            // Closes the header box; the screen column opened earlier stays open for the body.
            $composer.endNode();

            // Scrollable content.
            Modifier bodyModifier = SizeKt.fillMaxWidth(new LayoutWeightElement(1.0F, true), 1.0F);
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            Modifier scrollModifier = ComposeUnits.padding(RingOtaUnits.verticalScroll(bodyModifier, scrollState), 16.0F, 8.0F);
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(RingOtaUnits.spacedBy(12.0F), start, $composer, 6);
            int bodyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierKt.materializeModifier($composer, scrollModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(layoutNodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, bodyPolicy);
            NodeUpdater.set($composer, setLocalMap, bodyLocalMap);
            NodeUpdater.setKeyHash(bodyHash, $composer, setKeyHash, $composer, applyCheck);
            NodeUpdater.set($composer, setModifier, bodyMaterialized);
            int connStateBits = $dirty2 & 0xe;
            // 0xfffe keeps bits 1 to 15, exactly the first five slots, which line up with
            // StatusCard's five parameters; bit 0 is dropped.
            StatusCard(connState, title, subtitle, badgeRes, footer, $composer, $dirty2 & 0xfffe);
            // Reading the states here subscribes this screen's restart scope, so any write to them
            // recomposes the screen.
            String fileName = (String) otaFileName$delegate.getValue();
            byte[] fileBytes = (byte[]) otaFileBytes$delegate.getValue();
            boolean inProgress = (Boolean) inProgress$delegate.getValue();
            String confirmMessage = (String) confirmMessage$delegate.getValue();
            boolean launcherChanged = $composer.changedInstance(launcher);
            Object pickValue = $composer.rememberedValue();
            if (launcherChanged || pickValue == empty) {
                // Rebuilt only when the launcher instance changes. Otherwise the same Function0 is
                // handed down, so ProgressPanel's identity check on it reports no change.
                pickValue = new LauncherLaunchAction(launcher, 2);
                $composer.updateRememberedValue(pickValue);
            }
            Function0 pickFile = (Function0) pickValue;
            // 0x70000000 isolates onBack's slot, and 536870912 means onBack changed. In that case
            // the start action is rebuilt with the new onBack and the same file-bytes state.
            boolean startChanged = ($dirty2 & 0x70000000) == 536870912;
            Object startValue = $composer.rememberedValue();
            if (startChanged || startValue == empty) {
                startValue = new OtaStartAction(onBack, otaFileBytes$delegate);
                $composer.updateRememberedValue(startValue);
            }
            Function0 startOta = (Function0) startValue;
            // Shifting by 12 moves slots 5 to 8 (progress, needUpdate, latestVersionName,
            // lowBattery) onto ProgressPanel's slots 1 to 4. A changed progress, 131072, arrives
            // as 32, so ProgressPanel skips its own comparison for it.
            int shifted = $dirty2 >> 12;
            // Positional mapping: the picked file name fills releaseNotes, the file bytes fill
            // otaFileBytes, the in-progress flag fills isUpgrading, and the confirmation message
            // fills hint. pickFile and startOta become the two callbacks.
            ProgressPanel(connState, progress, needUpdate, latestVersionName, lowBattery, fileName, fileBytes, inProgress, confirmMessage, pickFile, startOta, $composer,
                    connStateBits | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
            // The first endNode closes the scrolling body and the second closes the screen column.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            end.updateScope(new VkrComposeAction(connState, title, subtitle, badgeRes, footer, progress, needUpdate, latestVersionName, lowBattery, onBack, onCancel, onClick, $changed));
        }
    }
}
