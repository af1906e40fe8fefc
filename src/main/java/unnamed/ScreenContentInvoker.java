/*
 * Stores every argument of a TemplateInputRow call so the composition runtime can replay it as a
 * function of a Composer and a flag integer. The row receives a modifier, a voice input manager, a
 * label, an enabled flag, an auto-save worker, the text field value and five callbacks. Each
 * invoke makes the same call with the same stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentInvoker implements Function2 {
    public final Modifier modifier;
    public final VoiceInputManager voiceInput;
    public final String label;
    public final boolean enabled;
    public final AutoSaveWorker state;
    public final TextFieldValue inputState;
    public final Function1 onResult;
    public final Function0 onClick;
    public final Function2 onStart;
    public final Function2 onStop;
    public final Function2 onError;

    /**
     * The trailing int is ignored. The one-argument callback is stored as onResult and the
     * no-argument one as onClick. The three two-argument callbacks become onStart, onStop and
     * onError, in the order they are given.
     */
    public ScreenContentInvoker(Modifier modifier4, VoiceInputManager voiceInputManager, String label, boolean enabled, AutoSaveWorker autoSaveWorker, TextFieldValue textFieldValue, Function1 singleParamCallback, Function0 thunkCallback, Function2 function2, Function2 function22, Function2 function23, int unused) {
        this.modifier = modifier4;
        this.voiceInput = voiceInputManager;
        this.label = label;
        this.enabled = enabled;
        this.state = autoSaveWorker;
        this.inputState = textFieldValue;
        this.onResult = singleParamCallback;
        this.onClick = thunkCallback;
        this.onStart = function2;
        this.onStop = function22;
        this.onError = function23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's flag integer is only null-checked. The bits passed on always come from the
        // same fixed mask through updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(12782593);
        TemplateCreateScreens.TemplateInputRow(this.modifier, this.voiceInput, this.label, this.enabled, this.state, this.inputState, this.onResult, this.onClick, this.onStart, this.onStop, this.onError, composer, bits);
        return Unit.INSTANCE;
    }
}
