/*
 * Holds two composable functions. ShowSizedContent opens a modal whose content is sized from the
 * screen configuration. ShowFilterRow renders a themed card whose list content gets three boolean
 * states that reset when the options uid or the selection type changes. Both compute dirty bits
 * from their arguments, skip their body when nothing changed and nothing forces a run, and
 * register a lambda that calls them again with the same arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewportKt {

    public static final void ShowSizedContent(final QuickCreateConfigModel quickCreateConfigModel, final boolean enabled, final boolean checked, final Function0<Unit> thunkCallback, final Function1<? super QuickAction, Unit> singleParamCallback, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(1672365203);
        // Each argument sets one of two bits in dirty, the higher when it changed and the lower
        // when it did not: the model sets 4 or 2, enabled 32 or 16, and checked 256 or 128.
        int dirty = changed | (composerImpl.changedInstance(quickCreateConfigModel) ? 4 : 2);
        dirty |= composerImpl.changed(enabled) ? 32 : 16;
        dirty |= composerImpl.changed(checked) ? 256 : 128;
        dirty |= composerImpl.changedInstance(thunkCallback) ? 2048 : 1024;
        dirty |= composerImpl.changedInstance(singleParamCallback) ? 16384 : 8192;
        // 9362 is 2+16+128+1024+8192, the unchanged bits of all five arguments, so the body is
        // skipped only when all five are unchanged and the lowest bit, set by a forced restart, is
        // clear.
        if (!composerImpl.shouldExecute((9362 & dirty) != 9362, dirty & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Dp maxWidth = new Dp(420.0F);
            // Example: a 360 by 640 dp screen gives width min(420, 320) = 320, height 560 and a
            // shortest side of 320; a 500 dp wide screen caps the width at 420.
            float availableWidth = configuration.screenWidthDp - 40.0F;
            // Available sizes are clamped to zero on very small screens.
            float width = ((Dp) CollatorUtils.min(maxWidth, RangeUtils.coerceAtLeast(new Dp(availableWidth), new Dp(0.0F)))).a;
            float availableHeight = configuration.screenHeightDp - 80.0F;
            float height = RangeUtils.coerceAtLeast(new Dp(availableHeight), new Dp(0.0F)).a;
            float shortestSide = ((Dp) CollatorUtils.min(new Dp(width), new Dp(height))).a;
            // The dirty>>9 & 14 term moves the callback's change bits, which sit at 1024 and 2048,
            // into the first argument slot of ModalHost.show.
            ModalHost.show(thunkCallback, new SyncOptions(3), RememberUtilsKt.rememberRestartable(-320936086, true, new DialogContainer(width, height, shortestSide, quickCreateConfigModel, enabled, singleParamCallback, checked), composerImpl), composerImpl, ((dirty >> 9) & 14) | 432);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda reruns ShowSizedContent with the original arguments and changed value
            // when the group restarts.
            scope.updateScope(new ModelContentLambda(quickCreateConfigModel, enabled, checked, thunkCallback, singleParamCallback, changed));
        }
    }

    public static final void ShowFilterRow(final QuickCreateConfigModel quickCreateConfigModel, final boolean enabled, final Function1<? super QuickAction, Unit> singleParamCallback, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(860917708);
        int dirty = (composerImpl.changedInstance(quickCreateConfigModel) ? 4 : 2) | changed;
        dirty |= composerImpl.changed(enabled) ? 32 : 16;
        dirty |= composerImpl.changedInstance(singleParamCallback) ? 256 : 128;
        // 146 is 2+16+128, the unchanged bits of the three arguments, and 147 adds the forced bit,
        // so the body runs if any argument changed or the call is forced.
        if (!composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            QuickCreateSnapshot quickCreateSnapshot = quickCreateConfigModel.snapshot;
            QuickOpenOptions quickOpenOptions = quickCreateConfigModel.options;
            String uid = quickOpenOptions.uid;
            SelectionType selectionType = quickCreateSnapshot.selection.type;
            List<QuickOpenTarget> list = quickOpenOptions.targets.get(selectionType);
            // A selection type with no entry in targets falls back to an empty list.
            List targets = list == null ? EmptyList.INSTANCE : list;
            boolean uidChanged = composerImpl.changed(uid);
            Object firstSlot = composerImpl.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The first flag starts false and is recreated whenever uid changes, so switching
            // options resets it.
            if (uidChanged || firstSlot == emptySlot) {
                firstSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(firstSlot);
            }
            MutableState firstState = (MutableState) firstSlot;
            // changed is called again rather than reusing uidChanged, because each changed call
            // compares against its own stored slot.
            boolean uidChanged2 = composerImpl.changed(uid);
            Object secondSlot = composerImpl.rememberedValue();
            if (uidChanged2 || secondSlot == emptySlot) {
                secondSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(secondSlot);
            }
            MutableState secondState = (MutableState) secondSlot;
            // The single | makes both changed calls run, so both slots stay updated; the third
            // flag resets when either the uid or the selection type's ordinal changes.
            boolean selectionChanged = composerImpl.changed(uid) | composerImpl.changed(selectionType.ordinal());
            Object thirdSlot = composerImpl.rememberedValue();
            if (selectionChanged || thirdSlot == emptySlot) {
                thirdSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(thirdSlot);
            }
            MutableState thirdState = (MutableState) thirdSlot;
            CachedValueFactory localColors = ThemeLocals.LocalColors;
            // The card color depends on whether the current theme colors report dark.
            long color = ColorUtils.resolveColor(((ModifierChain) composerImpl.consume(localColors)).isDark() ? 4294111991L : 4280558628L);
            CornerShape cornerShape = ComposeUnits.roundedCornerShape(24.0F);
            ModifierChain modifierChainWithColor = ModifierChain.withColor((ModifierChain) composerImpl.consume(localColors), color, 8159);
            CardShapes cardShapes = (CardShapes) composerImpl.consume(LocalCardShapes.Current);
            // The medium card shape is replaced by a 16 dp rounded shape for this card, while the
            // list content receives the 24 dp shape, the color, the states and the targets.
            ScreenRecomposeHelper.render(modifierChainWithColor, null, CardShapes.withMedium(cardShapes, ComposeUnits.roundedCornerShape(16.0F)), RememberUtilsKt.rememberRestartable(-732598368, true, new ListContentLambda(cornerShape, color, selectionType, enabled, firstState, quickCreateConfigModel, thirdState, secondState, singleParamCallback, targets), composerImpl), composerImpl, 3072, 2);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CompositionWrapper(quickCreateConfigModel, enabled, singleParamCallback, changed));
        }
    }
}
