package unnamed;

public final class ActionCallback implements zah {
    public final AboutScreenContent controller;

    public ActionCallback(AboutScreenContent aboutScreenController) {
        this.controller = aboutScreenController;
    }

    /**
     * Sends one Triggered event to the controller on each call.
     */
    @Override
    public final Object invoke() {
        this.controller.onEvent(ScreenEvent.Triggered.INSTANCE);
        return jvx.a;
    }
}
