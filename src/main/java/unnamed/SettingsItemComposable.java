/*
 * Draws one connector settings entry as a Compose lambda over a scope, a Composer and change
 * flags. When isDark is true it first emits a separate clickable text chip wired to onClick. It
 * then emits a center-aligned box whose background comes from a State chosen by isDark. The box is
 * clickable unless the item is connecting, and a click runs a remembered ToggleSetter built from
 * onLongClick, onToggle and isDark. Inside the box it shows a progress indicator while the item is
 * busy, or otherwise a status text chosen from isDark and the connection result.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.ConnectionState2;
import com.lorleto.prirelia.common.ui.settings.ConnectorUiState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class SettingsItemComposable implements Function3 {
    public final boolean isDark;
    public final ConnectorUiState.Content settingsItem;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onToggle;

    public SettingsItemComposable(
            boolean z,
            ConnectorUiState.Content settingsItem,
            Function0 thunkCallback,
            Function0 thunkCallback2,
            Function0 thunkCallback3
    ) {
        this.isDark = z;
        this.settingsItem = settingsItem;
        this.onClick = thunkCallback;
        this.onLongClick = thunkCallback2;
        this.onToggle = thunkCallback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope2 scope = (ComposeScope2) obj;
        Composer $composer = (Composer) obj2;
        int $default = (Integer) obj3;
        scope.getClass();
        // Skips straight to the group end when the flags masked with 17 equal 16 and shouldExecute
        // allows it.
        if (!$composer.shouldExecute(($default & 17) != 16, $default & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        lqq$a rectangleShape = RectangleShapeKt.getRectangleShape();
        Modifier.Companion modifierCompanion = Modifier.Companion;

        // The chip is clickable only while settingsItem.isConnecting is false, the same gate the
        // box uses below.
        if (isDark) {
            // Each branch opens a replace group with its own key, and the single endReplaceGroup
            // after the if closes whichever one was opened. This keeps the slot table balanced
            // even though the else branch emits nothing.
            $composer.startReplaceGroup(-1179446);
            ComposeUnits.text(
                    StringResources.g(2132018462, $composer),
                    ColumnPadding.g(ComposeUnits.clickable(ComposeUnits.background(ClipKt.clip(abj.b(modifierCompanion), ComposeUnits.roundedCornerShape(15.0F)),
                            ColorResources.a(2131100965, $composer), rectangleShape), !settingsItem.isConnecting, null, null,
                            onClick, 14), 12.0F, 6.0F),
                    ColorResources.a(2131099920, $composer),
                    ColorValue.d(14),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    $composer,
                    3072,
                    3504,
                    116720);
        } else {
            $composer.startReplaceGroup(-28704997);
        }
        $composer.endReplaceGroup();
        // The Color value of this State becomes the box background below. It comes from
        // ColorResources.a with id 2131100965 when isDark is true and 2131099920 otherwise.
        State textColor = BooleanState.a(ColorResources.a(isDark ? 2131100965 : 2131099920, $composer),
                null,
                null,
                $composer,
                0,
                14);
        Modifier rowBackground = ComposeUnits.background(ClipKt.clip(abj.b(modifierCompanion), ComposeUnits.roundedCornerShape(15.0F)), ((Color) textColor.getValue()).a,
                rectangleShape);

        boolean isClickable = !settingsItem.isConnecting;
        // Bitwise | instead of || makes every changed() call run. Each call reads and updates its
        // own slot, so short-circuiting would misalign the slots that follow.
        boolean darkChanged = $composer.changed(isDark);
        Function0 longClick = onLongClick;
        boolean longClickChanged = darkChanged | $composer.changed(longClick);
        Function0 toggle = onToggle;
        boolean inputsChanged = longClickChanged | $composer.changed(toggle);
        Object rememberedValue = $composer.rememberedValue();
        // A new ToggleSetter is built only on first composition, when the slot holds the Empty
        // sentinel, or when isDark, onLongClick or onToggle changed. Otherwise the stored one is
        // reused.
        if (inputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ToggleSetter(longClick, toggle, isDark);
            $composer.updateRememberedValue(rememberedValue);
        }
        // The box's click action is the remembered ToggleSetter, not onClick, which only the chip
        // above uses.
        Modifier rowModifier = ColumnPadding.g(ComposeUnits.animateContentSize(ComposeUnits.clickable(rowBackground, isClickable, null, null,
                (Function0) rememberedValue, 14)), 12.0F, 6.0F);

        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, rowModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();

        // Emitting a node needs an applier; without one the code calls failInvalidApplier and
        // throws instead of building the node.
        if ($composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        $composer.startReusableNode();

        if ($composer.getInserting()) {
            $composer.createNode(nodeConstructor);
        } else {
            $composer.useNode();
        }

        // These calls push the measure policy, the composition locals, the key hash and then the
        // modifier onto the current node, with the reconcile step between the hash and the
        // modifier.
        NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Integer hash = rowHash;
        NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
        NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);

        // A busy item shows only the progress indicator, built on modifierCompanion with size 16,
        // and no status text.
        if (settingsItem.isBusy) {
            $composer.startReplaceGroup(27497494);
            Modifier indicatorModifier = ComposeUnits.size(modifierCompanion, 16.0F);
            LinearProgress.b(2.0F, 0, 390, 24,
                    ColorResources.a(2131100965, $composer), 0L, $composer,
                    indicatorModifier);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(27853188);
            String statusText;
            if (isDark) {
                statusText = ResourceLookup.b($composer, 27884250, 2132019978, $composer);
            } else {
                $composer.startReplaceGroup(28033391);
                ConnectionState2 connectionResult = settingsItem.connectionResult;
                int groupKey;
                int textRes;
                // A Failed result picks key 139454674 with text id 2132018464.
                // AuthorizationRequired picks 139459153 with 2132018452. Any other result,
                // including null, picks 139462141 with 2132019977.
                if (connectionResult instanceof ConnectionState2.Failed) {
                    groupKey = 139454674;
                    textRes = 2132018464;
                } else if (connectionResult instanceof ConnectionState2.AuthorizationRequired) {
                    groupKey = 139459153;
                    textRes = 2132018452;
                } else {
                    groupKey = 139462141;
                    textRes = 2132019977;
                }
                statusText = ResourceLookup.b($composer, groupKey, textRes, $composer);
                $composer.endReplaceGroup();
            }

            // The text uses ColorResources.a id 2131099816 when isDark is true and 2131100965
            // otherwise, the opposite condition from the one that gives the box background
            // 2131100965.
            ComposeUnits.text(
                    statusText,
                    null,
                    ColorResources.a(isDark ? 2131099816 : 2131100965, $composer),
                    ColorValue.d(14),
                    null,
                    TextDecorationSpan.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    $composer,
                    199680,
                    3504,
                    116690);
            $composer.endReplaceGroup();
        }
        // Closes the node opened by startReusableNode, so the indicator or text emitted above
        // becomes its child.
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
