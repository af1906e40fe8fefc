/*
 * Composable body that fills the available space with a pointer-input area driven by a chat
 * pointer handler and places themed content inside it through the slot host. The handler and the
 * content share the same coroutine scope and pager view model, and the content also receives the
 * density.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;

public final class ContentSlotLambda3 implements Function2 {
    public final CoroutineScope scope;
    public final PagerViewModel pagerViewModel;
    public final Density density;

    public ContentSlotLambda3(PagerViewModel pagerViewModel, CoroutineScope coroutineScope3, Density density2) {
        this.scope = coroutineScope3;
        this.pagerViewModel = pagerViewModel;
        this.density = density2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits of the flags equal 2, the first argument is false, and the
        // composer may skip the whole group and jump to its end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Unit key = Unit.INSTANCE;
            CoroutineScope coroutineScope3 = this.scope;
            boolean changed = composer.changed(coroutineScope3);
            PagerViewModel pagerViewModel = this.pagerViewModel;
            // The non-short-circuit | makes both changed calls run every time, so the composer
            // checks the scope and the view model on each pass.
            boolean invalid = changed | composer.changed(pagerViewModel);
            // The pointer handler is remembered until the scope or the view model changes.
            Object handler = composer.rememberedValue();
            if (invalid || handler == Composer.Companion.getEmpty()) {
                handler = new ChatPointerHandler(coroutineScope3, pagerViewModel);
                composer.updateRememberedValue(handler);
            }
            // The themed content lambda is wrapped under its own fixed key and captures the same
            // scope, view model and density as this body.
            SlotHost.place(PointerInputModifiers.pointerInput(modifier, key, (PointerInputEventHandler) handler), null,
                    RememberUtilsKt.rememberRestartable(-383639041, true, new ThemedContent2(pagerViewModel, coroutineScope3, this.density), composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
