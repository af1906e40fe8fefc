/*
 * Draws a battery status column: a 32-unit ring whose fill and color follow the battery level,
 * with a pulsing charge icon inside while charging, and a text line below. BatteryRing derives the
 * label, the fill fraction and the level from a possibly-null level before it emits the column
 * node and the nested ring box. levelOf supplies the color tier for the ring when it is not
 * charging. After endRestartGroup, a StateInvoker holding the arguments is registered with the
 * restart scope.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import com.lorleto.prirelia.R;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;


public final class BatteryIndicator {

    /**
     * A null batteryLevel means unknown: the label shows "--", the fill is 0 and the level is
     * Normal. Values outside 0..100 are clamped before use, so 135 shows "100%" and -5 shows "0%".
     */
    public static final void BatteryRing(Integer batteryLevel, boolean charging, Modifier modifier, Composer composer, int i) {

        // Both branches below end at endRestartGroup, which closes the group opened with this
        // fixed key.
        Composer composer1 = composer.startRestartGroup(98301968);
        // The applier is read once and checked before each of the two nodes is started.
        androidx.compose.runtime.Applier composer2 = composer1.getApplier();
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer1.changed(batteryLevel) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // batteryLevel uses the bits masked by 6 (4 changed, 2 same), charging uses the bits
        // masked by 48 (32 changed, 16 same), and 384 is always added for the modifier slot.
        // Example: i = 0 with nothing changed gives 2|16|384 = 402, and 402 & 147 = 146, so the
        // body may skip. If batteryLevel changed, 4|16|384 = 404 gives 144, and the body runs.
        int i4 = ((i & 48) == 0 ? i2 | (composer1.changed(charging) ? 32 : 16) : i2) | 384;
        Modifier modifier1;
        if (composer1.shouldExecute((i4 & 147) != 146, i4 & 1)) {

            String textA = "--";
            if (batteryLevel != null) {
                int iCoerceIn = RangesKt.coerceIn(batteryLevel.intValue(), 0, 100);
                textA = iCoerceIn + "%";
            }
            int clampedPercent = RangesKt.coerceIn(batteryLevel != null ? batteryLevel.intValue() : 0, 0, 100);
            // Example: a level of 45 gives a 0.45 fill; null gives 0.
            float percentage = clampedPercent / 100.0f;
            StatusLevel level = levelOf(batteryLevel);

            float lightning;
            // Charging and not charging use replace groups with different keys, so toggling
            // charging adds or removes the animation's slots as a whole. While charging, alpha
            // runs between 0.2 and 1 with a 1600 ms fast-out-slow-in tween that reverses each
            // cycle; otherwise alpha stays at 1.
            if (charging) {
                composer1.startReplaceGroup(-653381232);
                // Pulsing alpha for the charging icon
                lightning = ((Number) InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("ring_charging_lightning", composer1, 6, 0), 0.2f, 1.0f,
                        ComposeUnits.infiniteRepeatable(AnimationSpecKt.tween(1600, 0, EasingKt.getFastOutSlowInEasing()), RepeatMode.Reverse), "ring_charging_lightning_alpha", composer1, 29112, 0)
                        .getValue()).floatValue();
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-652942272);
                composer1.endReplaceGroup();
                lightning = 1.0f;
            }

            // The outer column spaces the ring and the text 10 apart and centers them
            // horizontally; its modifier is the plain Modifier.Companion.
            Arrangement.HorizontalOrVertical arrangement = ComposeUnits.spacedBy(10.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getCenterHorizontally(), composer1, 54);
            int keyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer1.getCurrentCompositionLocalMap();

            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier composedBox = ComposedModifierKt.materializeModifier(composer1, modifierCompanion);

            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer2 == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(layoutNodeConstructor);
            } else {
                composer1.useNode();
            }

            // As named here, densitySetter sets the measure policy, modifierSetter the resolved
            // composition locals and measurePolicySetter the modifier; the ring box reuses all
            // three.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer1, densitySetter, columnPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer1, modifierSetter, compositionContext);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer1, compositeKeyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer1, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer1, measurePolicySetter, composedBox);

            // Ring box
            Modifier modifier2 = ComposeUnits.size(modifierCompanion, 32.0f);
            // The ring box is 32 units square and centers the charge icon over the ring.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHashBox = Long.hashCode(composer1.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContextBox = composer1.getCurrentCompositionLocalMap();
            Modifier composedBox2 = ComposedModifierKt.materializeModifier(composer1, modifier2);
            if (composer2 == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(layoutNodeConstructor);
            } else {
                composer1.useNode();
            }

            NodeUpdater.set(composer1, densitySetter, boxPolicy);
            NodeUpdater.set(composer1, modifierSetter, compositionContextBox);
            NodeUpdater.setKeyHash(keyHashBox, composer1, compositeKeyHashSetter, composer1, applyCheck);
            NodeUpdater.set(composer1, measurePolicySetter, composedBox2);

            Modifier modifier3 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);

            // Charging shows a full ring at 0.4 alpha in the status_connected color; otherwise the
            // fill is the percentage at full alpha in the level's color. Example: 15% while not
            // charging gives a 0.15 fill in the Warning color.
            float frac = charging ? 1f : percentage;
            float ringAlpha = charging ? 0.4f : 1f;

            long ringColor = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(charging ? R.color.status_connected : level.colorRes, composer1, 0), ringAlpha);
            // The ring_button_disabled color is passed as the background, together with 2.8, to
            // circularProgress.
            long backgroundColor = ColorResources_androidKt.colorResource(R.color.ring_button_disabled, composer1, 0);
            modifier1 = modifierCompanion;

            ComposeUnits.circularProgress(frac, modifier3, ringColor, 2.8f, backgroundColor, composer1, 0);

            // The icon is 10 by 12 and faded by the animated alpha; when not charging, the other
            // branch opens an empty group, so both branches close exactly one group at
            // endReplaceGroup.
            if (charging) {
                composer1.startReplaceGroup(1410276951);
                Modifier modifierIcon = AlphaKt.alpha(ComposeUnits.height(ComposeUnits.width(modifier1, 10.0f), 12.0f), lightning);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_ring_charging, composer1, 0), null, modifierIcon, null, null, 0.0f, null, composer1, 56, 120);
            } else {
                composer1.startReplaceGroup(1406344694);
            }
            composer1.endReplaceGroup();
            // Ends the ring box, so the text that follows is a child of the column.
            composer1.endNode();

            // While charging the percentage label is replaced, so the level is not shown as text.
            if (charging) {
                textA = "Charging...";
            }

            // Label drawn at 15 sp, medium weight, in the primary text color.
            ComposeUnits.text(textA, null, ColorResources_androidKt.colorResource(R.color.text_primary, composer1, 0), TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 199680, 0, 131026);

            // Closes the outer column.
            composer1.endNode();

        } else {
            // Skipped path: the previous output is kept and the caller's modifier is passed on
            // unchanged.
            composer1.skipToGroupEnd();
            modifier1 = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();

        // endRestartGroup returns null when there is no scope to restart; otherwise the scope is
        // given a StateInvoker built from the four arguments.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new StateInvoker(batteryLevel, charging, modifier1, i));
        }
    }

    // Maps the clamped battery percentage to a warning level
    public static final StatusLevel levelOf(Integer num) {
        StatusLevel statusLevel;
        if (num == null) {
            statusLevel = StatusLevel.Normal;
        } else {
            int iCoerceIn = RangesKt.coerceIn(num.intValue(), 0, 100);
            // Examples: null gives Normal, -3 clamps to 0 and gives Critical, 15 gives Warning, 20
            // and above give Normal, and 250 clamps to 100 and gives Normal.
            statusLevel = iCoerceIn < 10 ? StatusLevel.Critical : iCoerceIn < 20 ? StatusLevel.Warning : StatusLevel.Normal;
        }
        return statusLevel;
    }
}
