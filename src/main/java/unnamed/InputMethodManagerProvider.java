package unnamed;

import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerProvider implements ThunkCallback {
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
