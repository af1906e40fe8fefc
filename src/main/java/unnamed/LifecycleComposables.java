/*
 * Composable that hands view callbacks, built from an int, an optional Integer, an optional Float
 * and a long, to ViewInterop.host while tracking the current lifecycle owner. A remembered
 * LifecycleStateObserver is registered with that owner and writes into a shared MutableState that
 * the ViewFactory also receives. A restart lambda is registered so recomposition can run the call
 * again.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LifecycleComposables {
    public static final void renderWithLifecycle(int i, Modifier modifier, Integer num, Float f, long j, Composer composer, int changed, int defaults) {
        Composer impl = composer.startRestartGroup(-1647691200);
        // Slot for i: 4 marks it changed and 2 unchanged, merged with the caller's flags.
        int dirty = (impl.changed(i) ? 4 : 2) | changed;
        int withModifier = dirty | 384;
        int numDefault = defaults & 8;
        int flags;
        Integer num2;
        // Bit 8 of defaults means num was omitted and becomes null; bit 16 does the same for the
        // Float.
        if (numDefault != 0) {
            flags = dirty | 3456;
            num2 = num;
        } else {
            num2 = num;
            flags = withModifier | (impl.changed(num) ? 2048 : 1024);
        }
        int floatDefault = defaults & 16;
        Float f2;
        if (floatDefault != 0) {
            flags |= 24576;
            f2 = f;
        } else if ((changed & 24576) == 0) {
            f2 = f;
            flags |= impl.changed(f) ? 16384 : 8192;
        } else {
            f2 = f;
        }
        flags |= impl.changed(j) ? 131072 : 65536;
        // 74899 picks the low bit of each three-bit slot plus bit 0, and the body is skipped only
        // when the result equals 74898, meaning every slot reports unchanged and bit 0 is clear.
        // Flags with 2048 instead of 1024 in the num slot fail that match, so the body runs.
        if (impl.shouldExecute((74899 & flags) != 74898, flags & 1)) {
            if (numDefault != 0) {
                num2 = null;
            }
            if (floatDefault != 0) {
                f2 = null;
            }
            LifecycleHolder owner = (LifecycleHolder) impl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Mutable state starting at null, created on first composition and reused afterwards;
            // both the observer and the factory receive it.
            if (remembered == empty) {
                remembered = SnapshotStateKt.createMutableState(null);
                impl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            boolean ownerChanged = impl.changedInstance(owner);
            Object observer = impl.rememberedValue();
            // A new observer is built whenever the lifecycle owner instance changes, so it always
            // refers to the current owner.
            if (ownerChanged || observer == empty) {
                observer = new LifecycleStateObserver(owner, mutableState);
                impl.updateRememberedValue(observer);
            }
            PreferenceEffects.observe(owner, (Function1) observer, impl);
            int numBits = flags & 7168;
            int floatBits = flags & 57344;
            int longBits = flags & 458752;
            // The factory is rebuilt when num, the Float, the long or i changed; the update
            // callback below does not depend on i.
            boolean factoryChanged = (numBits == 2048) | (floatBits == 16384) | (longBits == 131072) | ((flags & 14) == 4);
            Object factory = impl.rememberedValue();
            if (factoryChanged || factory == empty) {
                factory = new ViewFactory(mutableState, num2, f2, j, i);
                impl.updateRememberedValue(factory);
            }
            Function1 factoryCallback = (Function1) factory;
            Object reset = impl.rememberedValue();
            // The reset callback takes no inputs, so it is created once and reused.
            if (reset == empty) {
                reset = new ViewReset();
                impl.updateRememberedValue(reset);
            }
            Function1 resetCallback = (Function1) reset;
            boolean updateChanged = (numBits == 2048) | (floatBits == 16384) | (longBits == 131072);
            Object update = impl.rememberedValue();
            if (updateChanged || update == empty) {
                update = new AlphaMaskConfigurer(num2, f2, j);
                impl.updateRememberedValue(update);
            }
            ViewInterop.host(factoryCallback, modifier, null, resetCallback, (Function1) update, impl, 3120, 4);
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda captures the current arguments, so recomposing this scope calls
            // renderWithLifecycle again with them.
            scopeUpdate.updateScope(new RenderWithLifecycleRestart(i, modifier, num2, f2, j, changed, defaults));
        }
    }
}
