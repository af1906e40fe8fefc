/*
 * Callback that stores each incoming TextFieldValue in the editor store's textFieldValue state and
 * returns Unit; an argument of any other type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueAssigner implements Function1 {

    public final NoteEditorState2 store;

    public ValueAssigner(NoteEditorState2 store) {
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        store.textFieldValue.setValue(textFieldValue);
        return Unit.INSTANCE;
    }
}
