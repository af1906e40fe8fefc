package unnamed;

public final class ValueAssigner implements SingleParamCallback {

    public final NoteEditorState2 store;

    public ValueAssigner(NoteEditorState2 store) {
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        store.textFieldValue.setValue(textFieldValue);
        return UnitValue.UNIT;
    }
}
