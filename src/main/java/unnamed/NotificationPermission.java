/*
 * Draws a notification settings screen in Compose and checks the notification permission.
 * showRationale emits a full-size column holding an IconButtonFactory element that gets the second
 * callback. Below it sits a weighted, scrolling inner column with a caption, a section header and
 * a toggle item built from the first callback and the flag. Work is skipped when no input changed,
 * and the restart scope is given the same arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import com.lorleto.prirelia.R;


public final class NotificationPermission {
    public static final void showRationale(final boolean z, final Function0<Unit> thunkCallback, final Function0<Unit> thunkCallback2, Composer composer, final int i) {
        Composer composerImpl = ComposeGroups.startRestartGroup(thunkCallback, thunkCallback2, composer, -1593628242);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Adds three change bits for each parameter to the caller's flags in i: z in bits 1 to 3
        // (4 changed, 2 unchanged), the first callback in bits 4 to 6 (32 or 16), and the second
        // in bits 7 to 9 (256 or 128).
        int i2 = i | (composerImpl.changed(z) ? 4 : 2) | (composerImpl.changedInstance(thunkCallback) ? 32 : 16) | (composerImpl.changedInstance(thunkCallback2) ? 256 : 128);
        // Example: with i 0 and all three inputs unchanged, i2 is 146 and i2 & 0x93 is 146, so the
        // body may be skipped. A changed z gives 4 in place of 2, which clears bit 1, so the
        // masked value differs and the body runs.
        if (composerImpl.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
            Modifier columnModifier = SizeModifiers.decorate(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            BiasAlignment.VerticalCompanion verticalCompanion = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, verticalCompanion, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A null applier stops composition with an error before any node is created.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused and updated by the setters below.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The flag 6 marks the empty text as static. The second callback's change slot is
            // shifted down by 3 and masked with 112 into the callee's slot; for example, changed
            // 256 becomes 32.
            IconButtonFactory.create("", thunkCallback2, null, 0.0F, null, null, null, composerImpl, ((i2 >> 3) & 112) | 6, 124);
            // Weight 1 with fill true lets the inner column take the height left after the button.
            // It then scrolls vertically, with 12 top padding and 20 horizontal padding.
            Modifier modifierG = SizeKt.fillMaxWidth(new LayoutWeightElement(1.0F, true), 1.0F);
            Modifier modifierJ = PaddingKt.padding(RememberScope.verticalScroll(modifierG, RememberScope.rememberScrollState(composerImpl), false, 14), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            Modifier modifierH = PaddingKt.padding(modifierJ, 20.0F, 0.0F, 2);
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangementTop, verticalCompanion, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, modifierH);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy2);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
            NodeUpdater.setKeyHash(hashCode2, composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized2);
            SettingsAppearanceActivityKt.SettingsCaption(StringResources_androidKt.stringResource(R.string.desktop_settings_appearance_setting_notification, composerImpl, 0), composerImpl, 0);
            SettingsAppearanceActivityKt.SectionHeader(StringResources_androidKt.stringResource(R.string.settings_notifications_desc, composerImpl, 0), composerImpl, 0);
            SettingsComposables.item(RememberUtilsKt.rememberRestartable(-925664829, true, new NotificationToggleContent(thunkCallback, z), composerImpl), composerImpl, 6);
            // The two endNode calls close the inner column and then the outer one, matching the
            // two startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing changed, the whole group is skipped and the previous UI stays.
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RationaleRecomposer(z, thunkCallback, thunkCallback2, i));
        }
    }

    public static final boolean isNotificationGranted(final Context context) {
        // Below API 33 the result is true without a check. From 33 on it is true only when the
        // check returns 0, PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 33 || PermissionHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
    }
}
