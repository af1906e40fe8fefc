/*
 * Text field change callback that stores each new TextFieldValue, with its selection and
 * composition, in the contact editor's name field. A null value throws at getClass.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater3 implements Function1 {
    public final ContactEditorState state;

    public StateUpdater3(ContactEditorState contactEditorState) {
        this.state = contactEditorState;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue value = (TextFieldValue) obj;
        value.getClass();
        state.nameField.setValue(value);
        return Unit.INSTANCE;
    }
}
