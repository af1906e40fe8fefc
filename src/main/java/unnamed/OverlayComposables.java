/*
 * Composes an image overlay inside a restart group. It works out which parameters changed, and
 * when the group must run it settles the swipe-state default, remembers a coroutine scope, and
 * calls OverlayLayer.show with a full-size modifier and a restartable slot lambda built from the
 * content, pager state, action handlers and scope. When the group ends, it registers OverlayUpdate
 * so the composer can call the function again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;

public final class OverlayComposables {
    public static final void ImageOverlay(Modifier modifier4, ImagePagerState imagePagerState,
            float size, int index, FloatValueCollector floatValueCollector, boolean enabled,
            ActionHandlers actionHandlers, ComposableLambdaImpl composableLambda,
            Composer composer, int changed) {
        Store overlayState = imagePagerState.store;
        // The integer key names this restart group and must stay the same across compositions for
        // the composer to match it.
        Composer composerImpl2 = composer.startRestartGroup(514878480);

        // Each parameter owns three bits above bit 0, where 0x4 shifted marks a change and 0x2
        // shifted marks the same value; floatValueCollector's slot is always 0x2000, the
        // same-value bit.
        int composed = changed | (composerImpl2.changed(modifier4) ? 0x4
                : 0x2) | (composerImpl2.changed(imagePagerState) ? 0x20
                        : 0x10) | (composerImpl2.changed(size) ? 0x100 : 0x80)
                | (composerImpl2.changed(index) ? 0x800 : 0x400) | 0x2000
                | (composerImpl2.changed(enabled) ? 0x20000 : 0x10000)
                | (composerImpl2.changed(actionHandlers) ? 0x100000 : 0x80000)
                | (composerImpl2.changed(composableLambda) ? 0x800000 : 0x400000);
        // Runs unless bit 0 is clear and every slot has its same-value bit; e.g. if only enabled
        // changed, bit 16 is clear, the masked value differs from 0x492492 and the body runs.
        if (composerImpl2.shouldExecute((0x492493 & composed) != 0x492492, composed & 1)) {
            composerImpl2.startDefaults();
            // The caller's floatValueCollector is kept only when bit 0 of changed is set and the
            // defaults are still valid; every other path replaces it with a remembered swipe
            // state.
            if ((changed & 1) != 0 && !composerImpl2.getDefaultsInvalid()) {
                composerImpl2.skipToGroupEnd();
                composed &= ~0xe000;
            } else {
                floatValueCollector = SwipeStateFactory.rememberSwipeState(overlayState.config,
                        composerImpl2, 0, 30);
                composed &= ~0xe000;
            }
            composerImpl2.endDefaults();
            // The scope is created on the first composition only and read back from the slot
            // afterwards.
            Object rememberedValue = composerImpl2.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                CompositionScope compositionScope = PreferenceEffects.EMPTY_SCOPE;
                rememberedValue = SaveableStateHolder.rememberCoroutineScope(composerImpl2.getApplyCoroutineContext(),
                        composerImpl2);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope3 = (CoroutineScope) rememberedValue;
            // fillMaxSize(1.0f) takes all available space. In the flags, enabled's slot moves from
            // bits 16–18 down to 13–15 to match its place among show's arguments, size and index
            // keep their slots, and 0x180000 fills the slot of the restartable lambda.
            OverlayLayer.show(SizeKt.fillMaxSize(modifier4, 1.0f),
                    overlayState, size, index, enabled,
                    floatValueCollector,
                    RememberUtilsKt.rememberRestartable(
                            628672974,
                            true, new LayoutSlotContent(
                                    composableLambda, imagePagerState,
                                    actionHandlers, coroutineScope3),
                            composerImpl2),
                    composerImpl2,
                    ((composed >> 3) & 0xe000) | 0x180000
                            | (composed & 0x380) | (composed & 0x1c00));
        } else {
            composerImpl2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger a restart, and then
        // no update block is registered.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl2.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the original changed value and the floatValueCollector as it
            // stands after any replacement above.
            OverlayUpdate block = new OverlayUpdate(
                    modifier4, imagePagerState, size, index,
                    floatValueCollector, enabled, actionHandlers,
                    composableLambda, changed);
            endRestartGroup.updateScope(block);
        }
    }
}
