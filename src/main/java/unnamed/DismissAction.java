package unnamed;

public final class DismissAction implements zah {
    public final f4m visibility;

    public DismissAction(f4m visibility) {
        this.visibility = visibility;
    }

    /**
     * Sets the state to false. Calling it again leaves it false.
     */
    @Override
    public final Object invoke() {
        this.visibility.setValue(Boolean.FALSE);
        return jvx.a;
    }
}
