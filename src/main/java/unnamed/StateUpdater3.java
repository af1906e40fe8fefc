package unnamed;

public final class StateUpdater3 implements bbh {
    public final ContactEditorState state;

    public StateUpdater3(ContactEditorState contactEditorState) {
        this.state = contactEditorState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value fails at getClass() before nameField is changed.
        gkw value = (gkw) obj;
        value.getClass();
        state.nameField.setValue(value);
        return jvx.a;
    }
}
