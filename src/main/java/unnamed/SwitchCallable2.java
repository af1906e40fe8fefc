/*
 * Function0 whose kind picks the action: 0 runs the wrapped Function0, and any other value sets
 * the LinkDetailViewModel search state to Find.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallable2 implements Function0 {
    public final int kind;
    public final Object target;
    
    public SwitchCallable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                // The wrapped function's result is dropped, and Unit is returned.
                return Unit.INSTANCE;
            default:
                LinkDetailViewModel viewModel = (LinkDetailViewModel) target;
                viewModel.searchState.setValue(SearchState.Find);
                return Unit.INSTANCE;
        }
    }
}
