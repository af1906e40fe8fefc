/*
 * Returns the view model's draftState each time it is invoked, so callers see the value current at
 * call time.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.jvm.functions.Function0;

public final class AskFieldGetter implements Function0 {

    public final AskViewModel2 state;

    public AskFieldGetter(AskViewModel2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return state.draftState;
    }
}
