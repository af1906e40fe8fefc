/*
 * Fetches the input method service from the host view's context on every invoke; getClass() throws
 * a NullPointerException if the service is null.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import kotlin.jvm.functions.Function0;

public final class InputMethodManagerProvider implements Function0 {
    public final ViewHostProvider accountProvider;

    public InputMethodManagerProvider(final ViewHostProvider accountProvider) {
        this.accountProvider = accountProvider;
    }

    @Override
    public final Object invoke() {
        Object systemService = accountProvider.host.getContext().getSystemService("input_method");
        systemService.getClass();
        return (InputMethodManager) systemService;
    }
}
