/*
 * Draws a battery status icon as two nested boxes: the outer box centres its content, and the
 * inner one stacks a full-size outline under one overlay chosen per state. The connection state is
 * first reduced to a ConnectionStatus. BatteryIcons.resolve then combines it with the charging
 * flag and the voltage into a BatteryIconState, whose ordinal selects the overlay. Per-parameter
 * change marks are gathered in $dirty so the whole body can be skipped when nothing differs. The
 * restart scope registered at the end lets the runtime call this function again on its own with
 * the same arguments.
 */
package unnamed;


import com.prirelia.ring.sdk.BatteryChargingState;
import com.prirelia.ring.sdk.BatteryStatus;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import com.prirelia.ring.sdk.ConnectionState;

public final class BatteryStatusIndicator {
    public static final void BatteryStatusIndicator(ConnectionState state, BatteryStatus batteryStatus,
            Integer batteryVoltage, Modifier modifier, Composer composer,
            int $changed, int $default) {
        // $dirty starts from the caller's flags and gains a two-bit mark per parameter, the lower
        // bit meaning unchanged and the higher bit changed; the skip test further down reads only
        // these marks.
        int $dirty = $changed;
        Composer composer1 = composer.startRestartGroup(1912867014);
        androidx.compose.runtime.Applier applier = composer1.getApplier();
        // The enum is compared by ordinal: 4 marks the state slot as changed and 2 as unchanged
        // since the last composition.
        if (composer1.changed(state.ordinal())) {
            $dirty = $changed | 4;
        } else {
            $dirty = $changed | 2;
        }

        // changedInstance compares batteryStatus by identity, so an equal but newly created object
        // still counts as changed (32 instead of 16).
        if (composer1.changedInstance(batteryStatus)) {
            $dirty |= 32;
        } else {
            $dirty |= 16;
        }

        // The nullable voltage is compared by value; 256 marks it changed and 128 unchanged.
        if (composer1.changed(batteryVoltage)) {
            $dirty |= 256;
        } else {
            $dirty |= 128;
        }

        // The fifth slot holds the constant false. When its default bit is set, both 8192 and
        // 16384 are marked; otherwise the slot is compared only if the caller left it unknown.
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            if (composer1.changed(false)) {
                $dirty |= 16384;
            } else {
                $dirty |= 8192;
            }
        }

        // The body is skipped only when every slot under mask 9363 reads unchanged and bit 1 is
        // clear. Example: three unchanged checks (2+16+128) plus caller bits 1024 and 8192 give
        // 9362, so the body is skipped. A changed state sets 4 instead of 2, which leaves 9360
        // under the mask and forces a run.
        if (composer1.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            ConnectionStatus connectionStatus;
            int ordinal = state.ordinal();
            // Ordinals 0, 4 and 5 map to Offline, 1 and 2 to Connecting, and 3 to Connected.
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    connectionStatus = ConnectionStatus.Connecting;
                } else if (ordinal == 3) {
                    connectionStatus = ConnectionStatus.Connected;
                } else {
                    if (ordinal != 4 && ordinal != 5) {
                        s.a();
                        return;
                    }
                    connectionStatus = ConnectionStatus.Offline;
                }
            } else {
                connectionStatus = ConnectionStatus.Offline;
            }

            // A null batteryStatus yields null, which never equals CHARGING, so a missing status
            // counts as not charging; the voltage is passed on as given, possibly null.
            BatteryIconState iconState = BatteryIcons.resolve(connectionStatus,
                    (batteryStatus != null ? batteryStatus.getChargingState() : null) == BatteryChargingState.CHARGING,
                    batteryVoltage);
            composer1.startReplaceGroup(595745540);
            composer1.endReplaceGroup();
            // For the outer box, the centre alignment policy, key hash, current locals and
            // materialized caller modifier are captured before the node is opened, so that they
            // can be written into it.
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int outerHash = Long.hashCode(composer1.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer1.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer1, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted with an applier; without one, invalidApplier
            // raises the error.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a node is created with the ComposeUiNode constructor; on
            // recomposition the node already at this position is reused, and only the setters
            // below update it.
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }

            // NodeUpdater.set writes each property into the node that is currently open; the same
            // setter functions are reused for the inner node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer1, setMeasurePolicy, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer1, setLocals, outerLocals);
            Integer outerHashValue = outerHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer1, setHash, outerHashValue);
            Function1 applyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer1, applyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer1, setModifier, outerModifier);

            // Inner box that stacks the battery outline and the status overlay
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The inner box takes its base modifier from the box scope and aligns children to the
            // top start, so every layer below is placed from the same corner.
            Modifier innerBase = boxScope.a();
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int innerHash = Long.hashCode(composer1.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composer1.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer1, innerBase);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }

            NodeUpdater.set(composer1, setMeasurePolicy, innerPolicy);
            NodeUpdater.set(composer1, setLocals, innerLocals);
            NodeUpdater.setKeyHash(innerHash, composer1, setHash, composer1, applyHash);
            NodeUpdater.set(composer1, setModifier, innerModifier);
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = SizeKt.fillMaxSize(companion, 1.0F);
            // Only the Charging state picks a different outline drawable; the outline fills the
            // box and is tinted with one fixed color resource.
            ComposeUnits.icon(PainterResources_androidKt.painterResource(iconState == BatteryIconState.Charging ? 2131231470 : 2131231469, composer1, 0), null,
                    iconModifier, ColorResources_androidKt.colorResource(2131099920, composer1, 0), composer1, 440, 0);
            // Each branch sits in its own replace group with a distinct key, so a change of
            // iconState replaces the overlay's slots instead of mixing them. Cases 1 and 4 draw
            // untinted Images and the other cases draw tinted icons. An unknown ordinal throws
            // through nj1.a.
            switch (iconState.ordinal()) {
                case 0:
                    composer1.startReplaceGroup(-155828798);
                    // A 7.5-unit element is pinned to the bottom-end corner of the box and shifted
                    // by -2.25 on both axes, then drawn by oyp.b with the value 1.5 and a fixed
                    // color.
                    Modifier progressModifier = ymo.c(boxScope.b(ComposeUnits.size(companion, 7.5F), Alignment.Companion.getBottomEnd()),
                            -2.25F, -2.25F);
                    oyp.b(1.5F, 0, 3456, 16, ColorResources_androidKt.colorResource(2131099923, composer1, 0), Color.g, composer1, progressModifier);
                    composer1.endReplaceGroup();
                    break;
                case 1:
                    composer1.startReplaceGroup(-155318941);
                    Modifier chargingModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    ImageKt.Image(PainterResources_androidKt.painterResource(2131231471, composer1, 0), null, chargingModifier, null, null, 0.0F, null,
                            composer1, 440, 120);
                    composer1.endReplaceGroup();
                    break;
                case 2:
                    composer1.startReplaceGroup(-154986900);
                    Modifier levelModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231473, composer1, 0), null,
                            levelModifier, ColorResources_androidKt.colorResource(2131099927, composer1, 0), composer1, 440, 0);
                    composer1.endReplaceGroup();
                    break;
                case 3:
                    composer1.startReplaceGroup(-154601012);
                    Modifier connectedModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231473, composer1, 0), null,
                            connectedModifier, ColorResources_androidKt.colorResource(2131099962, composer1, 0), composer1, 440, 0);
                    composer1.endReplaceGroup();
                    break;
                case 4:
                    composer1.startReplaceGroup(-154223060);
                    Modifier imageModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    ImageKt.Image(PainterResources_androidKt.painterResource(2131231473, composer1, 0), null,
                            imageModifier, null, null, 0.0F, null, composer1, 440, 120);
                    composer1.endReplaceGroup();
                    break;
                case 5:
                    composer1.startReplaceGroup(-153906674);
                    Modifier offlineModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231473, composer1, 0),
                            null, offlineModifier, ColorResources_androidKt.colorResource(2131099923, composer1, 0), composer1, 440, 0);
                    composer1.endReplaceGroup();
                    break;
                default:
                    throw nj1.a(composer1, -559217113, false);
            }

            // Closes the inner node first and then the outer one, matching the two
            // startReusableNode calls; a node left open would misplace later siblings.
            composer1.endNode();
            composer1.endNode();
        } else {
            composer1.skipToGroupEnd();
        }

        // When the runtime returns a scope, it receives BatteryStatusIndicatorRestart with the
        // original arguments, $changed and $default, so that this call alone can be re-run when
        // the scope is invalidated.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BatteryStatusIndicatorRestart(state, batteryStatus, batteryVoltage, modifier, $changed, $default));
        }
    }
}
