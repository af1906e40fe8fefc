/*
 * Function1 that forwards text to AskUserInputUi.applyTextChange together with the captured
 * AskOption, AskOptionStore and callback, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker implements Function1 {
    public final AskOption option;
    public final AskOptionStore optionStore;
    public final Function1 callback;

    public StringCallbackInvoker(AskOption askOption, AskOptionStore askOptionStore, Function1 singleParamCallback) {
        this.option = askOption;
        this.optionStore = askOptionStore;
        this.callback = singleParamCallback;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        String text = (String) p0;
        // getClass rejects a null string with a NullPointerException before anything is applied.
        text.getClass();
        AskUserInputUi.applyTextChange(this.option, this.optionStore, this.callback, text);
        return Unit.INSTANCE;
    }
}
