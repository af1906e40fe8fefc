package unnamed;

/**
 * When invoked, sets the state to ScreenDestination.ClipboardDetail.
 */
public final class ClipboardDetailAction implements ThunkCallback {

    public final MutableState state;

    public ClipboardDetailAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(ScreenDestination.ClipboardDetail);
        return UnitValue.INSTANCE;
    }
}
