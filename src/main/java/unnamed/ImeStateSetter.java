/*
 * Callback that takes a Boolean, writes it into the input method service's assistantEnabled state,
 * and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImeStateSetter implements Function1 {
    public final PrireLiaInputMethodService service;

    public ImeStateSetter(PrireLiaInputMethodService service) {
        this.service = service;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        // A null argument throws here, before the state is written.
        it.getClass();
        this.service.assistantEnabled.setValue(it);
        return Unit.INSTANCE;
    }
}
