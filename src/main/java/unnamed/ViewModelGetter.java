/*
 * Returns the owner activity's lazily created view model, cast to ViewModelHolder; the first call
 * initializes it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelGetter implements Function0 {
    public final ImageInterceptorChain owner;

    public ViewModelGetter(ImageInterceptorChain owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        return (ViewModelHolder) this.owner.activity.lazyViewModel.getValue();
    }
}
