/*
 * Renders annotated text that reacts to taps, as a restartable composable. It remembers a default
 * layout callback, a nullable state holder, a tap pointer handler and a setter that combines the
 * callback with the state. It then chains pointer input onto the caller's modifier and hands
 * everything to TextContent.render. On a skipped recomposition it renders nothing. In both cases
 * it registers a restart block that calls it again with the captured arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

public final class ComposableBlock2 {

    @StableMarker
    public static final void renderSettingsItem(AnnotatedString annotatedString, Modifier modifier4, TextStyle3 textStyle3, boolean flag, int mode, int limit, Function1 layoutCallback, Function1 tapCallback, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-246609449);
        // Change bits for annotatedString, modifier4 and tapCallback are set to their changed or
        // unchanged value, and a fixed constant is ORed in for the remaining parameters.
        int flags = changed | (composerImpl.changed(annotatedString) ? 4 : 2) | (composerImpl.changed(modifier4) ? 32 : 16) | 0x1b6c00 | (composerImpl.changedInstance(tapCallback) ? 8388608 : 4194304);
        int unchanged = 0;
        Function1 resolvedLayoutCallback;
        // When shouldExecute returns false, the body is skipped and the group is left as already
        // composed.
        if (composerImpl.shouldExecute((0x492493 & flags) != 4793490, flags & 1)) {
            Object layoutSlot = composerImpl.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (layoutSlot == emptySlot) {
                layoutSlot = new DefaultLayoutCallback();
                composerImpl.updateRememberedValue(layoutSlot);
            }
            resolvedLayoutCallback = (Function1) layoutSlot;
            Object stateSlot = composerImpl.rememberedValue();
            if (stateSlot == emptySlot) {
                stateSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(stateSlot);
            }
            MutableState mutableState = (MutableState) stateSlot;
            // The handler is rebuilt only when tapCallback's bits show it changed, or when the
            // slot is still empty. A new callback then gets a new handler, but it shares the same
            // remembered mutableState.
            int tapChanged = (0x1c00000 & flags) == 8388608 ? 1 : unchanged;
            Object handlerSlot = composerImpl.rememberedValue();
            if (tapChanged != 0 || handlerSlot == emptySlot) {
                handlerSlot = new TapPointerHandler(tapCallback, mutableState);
                composerImpl.updateRememberedValue(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            Modifier chained = modifier4.chain(PointerInputModifiers.pointerInput(Modifier.Companion, tapCallback, handler));
            Object setterSlot = composerImpl.rememberedValue();
            if (setterSlot == emptySlot) {
                // Created only on the first composition. Later calls keep the first resolved
                // layout callback and state pair, and the caller's layoutCallback never reaches
                // it.
                setterSlot = new StateSetter2(resolvedLayoutCallback, mutableState);
                composerImpl.updateRememberedValue(setterSlot);
            }
            TextContent.render(annotatedString, chained, textStyle3, (Function1) setterSlot, 1, true, Integer.MAX_VALUE, 0, null, null, composerImpl, flags & 0xe38e | 0x1b0000, 1920);
            // The parameters are overwritten with the values just passed to render, so the restart
            // block re-invokes with those values and not the caller's.
            mode = 1;
            flag = true;
            limit = Integer.MAX_VALUE;
        } else {
            composerImpl.skipToGroupEnd();
            // On the skip path, the caller's layoutCallback and the original mode, flag and limit
            // go to the restart block unchanged.
            resolvedLayoutCallback = layoutCallback;
        }
        // Reached on both branches, which closes the group opened by startRestartGroup.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RecomposeBlock(annotatedString, modifier4, textStyle3, flag, mode, limit, resolvedLayoutCallback, tapCallback, changed));
        }
    }
}
