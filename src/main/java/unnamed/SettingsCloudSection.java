/*
 * Compose body for the calendar cloud-sync settings. It always draws a toggle row whose change
 * callback is a remembered reference to CloudSync.setCloudSync. When enabled is false it also
 * emits a Box that holds a settings row, whose summary comes from syncProgress, and an aligned
 * inner Box. The inner Box holds a section card whose content is a CloudSectionContent built from
 * the scope, both state holders, the context and the label. Each branch opens its own replace
 * group, and both share one endReplaceGroup. It skips entirely when the change bits allow.
 */
package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import com.lorleto.prirelia.R;
import kotlin.Function;

public final class SettingsCloudSection implements BiParamCallback {
    /**
     * Chooses the branch: false adds the progress box and card below the toggle. The toggle
     * receives both this value and its negation.
     */
    public final boolean enabled;
    public final CloudSync cloudSync;
    /**
     * Read on every run; its negated Boolean goes to the toggle as its fourth argument.
     */
    public final BooleanState cloudSyncFlow;
    /**
     * Its int value feeds resolveSummaryText and is also captured by the card content.
     */
    public final StateHolder syncProgress;
    /**
     * Captured by the remembered SyncProgressCallback and by the card content.
     */
    public final StateHolder syncStatus;
    public final Context context;
    public final String label;
    /**
     * A CoroutineScope, passed only to CloudSectionContent.
     */
    public final CoroutineScope modifier;

    public SettingsCloudSection(boolean z, CloudSync cloudSync, StateHolder cloudSyncFlow, StateHolder stateHolder, StateHolder stateHolder2, Context context, String label, CoroutineScope coroutineScope3) {
        this.enabled = z;
        this.cloudSync = cloudSync;
        this.cloudSyncFlow = cloudSyncFlow;
        this.syncProgress = stateHolder;
        this.syncStatus = stateHolder2;
        this.context = context;
        this.label = label;
        this.modifier = coroutineScope3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs unless the low two bits equal 2. For example, flags 2 allow a skip, while 3 or 0
        // force a run; bit 1 is passed as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String stringResource = StringResources_androidKt.stringResource(R.string.settings_calendar_cloud_sync_title, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.settings_calendar_cloud_sync_subtitle, composer, 0);
            // The Boolean cast throws if the state holds null.
            boolean z = !((Boolean) this.cloudSyncFlow.getValue()).booleanValue();
            boolean z2 = this.enabled;
            boolean z8 = !z2;
            CloudSync cloudSync = this.cloudSync;
            boolean changed = composer.changed(cloudSync);
            Object rememberedValue = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The callback is rebuilt only when the CloudSync instance changes or the slot is
            // still empty. This keeps the same Function1 instance across recompositions.
            if (changed || rememberedValue == emptySlot) {
                // Arity 1 and the descriptor "setCloudSync(Z)V" make this a reference to
                // CloudSync.setCloudSync(boolean), bound to this cloudSync.
                rememberedValue = new VoiceKeyboardSettingsScreens.TranscriptionToggle(1, cloudSync, CloudSync.class, "setCloudSync", "setCloudSync(Z)V", 0);
                composer.updateRememberedValue(rememberedValue);
            }
            VoiceKeyboardSettingsScreens.SettingsToggleItem(R.drawable.nave_cloud, stringResource, stringResource2, z, z2, (Function1) ((Function) rememberedValue), z8, composer, 0, 0);
            // Each branch opens a replace group with its own key, so Compose treats the two
            // layouts as separate groups. The shared endReplaceGroup below closes whichever one
            // was opened.
            if (!z2) {
                composer.startReplaceGroup(726269373);
                AlignmentBias topStart = Alignments.Companion.TopStart;
                // Outer Box: top-start alignment, without propagating minimum constraints.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                UiNodeSupport.INSTANCE.getClass();
                Function0 layoutNodeConstructor = UiNodeSupport.ComposeUiNodeCompanion.layoutNodeConstructor;
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                // Inserting creates a fresh layout node; otherwise the node from the last
                // composition is reused.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                // Each local holds the setter its call names, not the one its variable name
                // suggests. For example, densitySetter holds the measure-policy setter and
                // measurePolicySetter the modifier setter. The inner Box reuses them in the same
                // roles.
                Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, densitySetter, boxMeasurePolicy);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, modifierSetter, localValues);
                Integer keyHash = Integer.valueOf(compositeKeyHash);
                Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composer, compositeKeyHashSetter, keyHash);
                Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composer, applyCheck);
                Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, measurePolicySetter, materialize);
                BasePainter painter = PainterResources_androidKt.painterResource(2131231317, composer, 0);
                String stringResource3 = StringResources_androidKt.stringResource(2132019064, composer, 0);
                StateHolder syncProgress = this.syncProgress;
                // The summary is recomputed on each run from the current progress value.
                String summary = VoiceKeyboardSettingsScreens.resolveSummaryText(((Number) syncProgress.getValue()).intValue(), composer);
                Object rememberedValue2 = composer.rememberedValue();
                StateHolder syncStatus = this.syncStatus;
                // This call has no key, so the callback is built only when the slot is empty. It
                // keeps the syncStatus holder seen at that time.
                if (rememberedValue2 == emptySlot) {
                    rememberedValue2 = new SyncProgressCallback(syncStatus);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The remembered callback becomes the row's Function0 click action.
                SettingsRows.SettingsRow(null, painter, 0.0f, false, stringResource3, null, summary, null, false, false, 0L, 0L, false, (Function0) rememberedValue2, composer, 64, 24582, 15277);
                AlignmentBias centerStart = Alignments.Companion.CenterStart;
                // The inner Box sits centre-start inside the outer Box, and only its third padding
                // value, 16, is non-zero.
                Modifier align = BoxScopes.INSTANCE.align(modifierCompanion, centerStart);
                DurationSettings durationSettings = ColorPalette.palette;
                Modifier padded = Paddings.padding(align, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localValues2 = composer.getCurrentCompositionLocalMap();
                Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, padded);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, densitySetter, boxMeasurePolicy2);
                NodeUpdater.set(composer, modifierSetter, localValues2);
                // One call takes the key hash, its setter and the deactivation check, which the
                // outer Box handled in two calls.
                NodeUpdater.setKeyHash(compositeKeyHash2, composer, compositeKeyHashSetter, composer, applyCheck);
                NodeUpdater.set(composer, measurePolicySetter, materialize2);
                // The card's background uses surface_glass_mid, and its shape uses the medium
                // corner size from the shared card radius. Its content is kept as a restartable
                // lambda under a fixed key, so it can recompose apart from this body.
                ScreenRecomposeHelper.SectionCard(ModifierChain.background((ModifierChain) composer.consume(LocalModifier.KEY), ColorResources.color(R.color.surface_glass_mid, composer), 8159), null,
                        CardShapes.withMedium((CardShapes) composer.consume(LocalCardShapes.KEY), ColorPalette.dimensions.cardRadius),
                        RememberUtilsKt.rememberRestartable(50024521, true, new CloudSectionContent(this.modifier, syncStatus, syncProgress, this.context, this.label), composer), composer, 3072, 2);
                // The two endNode calls close the inner Box first, then the outer Box, matching
                // the two startNode calls.
                composer.endNode();
                composer.endNode();
            } else {
                // When enabled is true, only an empty group is opened, so the toggle stands alone.
                composer.startReplaceGroup(1019713300);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
