/*
 * One-argument callback whose action depends on kind. With 0, it stores into an ObservableState
 * either field b or field a of the incoming value, picked by its flag c. With any other kind, it
 * sets on an ItemEvent a string looked up by resource id from the stored Context. Both branches
 * return Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualModeInvoker implements Function1 {
    public final int kind;
    public final Object target;

    public DualModeInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                androidx.compose.foundation.text.modifiers.b.a aVar = (androidx.compose.foundation.text.modifiers.b.a) obj;
                ObservableState observableState = (ObservableState) obj2;
                // When c is true, b is stored; when it is false, a is stored.
                observableState.setValue(aVar.c ? aVar.b : aVar.a);
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj2;
                ItemEvent itemEvent = (ItemEvent) obj;
                // getClass makes a null event fail with NullPointerException before the update
                // runs.
                itemEvent.getClass();
                ItemUpdater.update(itemEvent, LocaleUtilsKt.getLocalizedString(context, 2132019915));
                return Unit.INSTANCE;
        }
    }
}
