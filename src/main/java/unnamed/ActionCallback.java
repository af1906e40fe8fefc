/*
 * No-argument callback that sends ScreenEvent.Triggered to its AboutScreenContent and returns
 * Unit, for APIs that expect a Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final AboutScreenContent controller;

    public ActionCallback(AboutScreenContent aboutScreenController) {
        this.controller = aboutScreenController;
    }

    @Override
    public final Object invoke() {
        this.controller.onEvent(ScreenEvent.Triggered.INSTANCE);
        return Unit.INSTANCE;
    }
}
