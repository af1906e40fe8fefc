/*
 * Composable content that fills the available size, attaches a pointer-input handler tied to a
 * coroutine scope and a ViewState, and renders PointerPopupContent inside ThemedContent. The
 * handler lives in the composer's remembered slot. It is rebuilt only when the scope instance or
 * the ViewState instance changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;

public final class PointerInputContent3 implements Func2 {
    public final Density density;
    public final CoroutineScope layoutScope;
    public final ViewState pointerState;



    public PointerInputContent3(CoroutineScope coroutineScope, ViewState viewState, Density density2) {
        this.layoutScope = coroutineScope;
        this.pointerState = viewState;
        this.density = density2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        // The first argument to shouldExecute is false when the low two flag bits equal 2.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Unit unit = Unit.INSTANCE;

            final CoroutineScope coroutineScope = this.layoutScope;
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            final ViewState viewState = this.pointerState;
            // The non-short-circuit | makes both changedInstance calls run on every pass, so the
            // composer sees the same call sequence each time.
            boolean changed = scopeChanged | composer.changedInstance(viewState);
            Object remembered = composer.rememberedValue();
            // The Empty marker means nothing has been remembered yet, which is the case on first
            // composition.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new FingerPopupPointerHandler(coroutineScope, viewState);
                composer.updateRememberedValue(remembered);
            }
            ThemedContentKt.ThemedContent(PointerInputModifiers.pointerInput(modifier, unit, (PointerInputEventHandler) remembered), null, RememberUtilsKt.rememberRestartable(-1995933621, true, new PointerPopupContent(this.density, viewState), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
