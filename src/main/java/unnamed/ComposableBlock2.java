package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ComposableBlock2 {

    @StableMarker
    public static final void renderSettingsItem(AnnotatedString annotatedString, Modifier4 modifier4, TextStyle3 textStyle3, boolean flag, int mode, int limit, SingleParamCallback layoutCallback, SingleParamCallback tapCallback, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.B(-246609449);
        int flags = changed | (composerImpl.y(annotatedString) ? 4 : 2) | (composerImpl.y(modifier4) ? 32 : 16) | 0x1b6c00 | (composerImpl.q(tapCallback) ? 8388608 : 4194304);
        int unchanged = 0;
        SingleParamCallback resolvedLayoutCallback;
        if (composerImpl.m(flags & 1, (0x492493 & flags) != 4793490)) {
            Object layoutSlot = composerImpl.p();
            Composer.ComposerCompanion.EmptySlot emptySlot = Composer.ComposerCompanion.a;
            if (layoutSlot == emptySlot) {
                layoutSlot = new DefaultLayoutCallback();
                composerImpl.G(layoutSlot);
            }
            resolvedLayoutCallback = (SingleParamCallback) layoutSlot;
            Object stateSlot = composerImpl.p();
            if (stateSlot == emptySlot) {
                stateSlot = StateFactory.create(null);
                composerImpl.G(stateSlot);
            }
            MutableState mutableState = (MutableState) stateSlot;
            int tapChanged = (0x1c00000 & flags) == 8388608 ? 1 : unchanged;
            Object handlerSlot = composerImpl.p();
            if (tapChanged != 0 || handlerSlot == emptySlot) {
                handlerSlot = new TapPointerHandler(tapCallback, mutableState);
                composerImpl.G(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            Modifier4 chained = modifier4.chain(PointerInputModifiers.pointerInput(Modifier4.ModifierCompanion.INSTANCE, tapCallback, handler));
            Object setterSlot = composerImpl.p();
            if (setterSlot == emptySlot) {
                setterSlot = new StateSetter2(resolvedLayoutCallback, mutableState);
                composerImpl.G(setterSlot);
            }
            TextContent.render(annotatedString, chained, textStyle3, (SingleParamCallback) setterSlot, 1, true, Integer.MAX_VALUE, 0, null, null, composerImpl, flags & 0xe38e | 0x1b0000, 1920);
            mode = 1;
            flag = true;
            limit = Integer.MAX_VALUE;
        } else {
            composerImpl.f();
            resolvedLayoutCallback = layoutCallback;
        }
        ScopeUpdate scopeUpdate = composerImpl.Y();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new RecomposeBlock(annotatedString, modifier4, textStyle3, flag, mode, limit, resolvedLayoutCallback, tapCallback, changed);
        }
    }
}
