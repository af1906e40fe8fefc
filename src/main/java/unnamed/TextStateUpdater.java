/*
 * Change handler for a text field that stores each new TextFieldValue in the captured state. One
 * case is rewritten first: when there is no composition, the selection ends at the end of the text
 * and passes TextRange.d, and the last character passes CharChecks.isSeparator, a "#" is appended
 * and the caret moves after it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextStateUpdater implements Function1 {

    public final MutableState state;

    public TextStateUpdater(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        textFieldValue.getClass();
        FileConstants fileConstants = ConstantsHolder.FILE_CONSTANTS;
        TextRange composition = textFieldValue.c;
        long selection = textFieldValue.b;
        du0 annotatedString = textFieldValue.a;
        // A non-null composition means an input method is still composing, so the value is stored
        // untouched.
        if (composition == null) {
            int i = TextRange.c;
            String str = annotatedString.b;
            // Appends "#" when the cursor sits at the end of the text and the last character passes the check
            if (((int) (4294967295L & selection)) == str.length() && TextRange.d(selection)) {
                // Empty text yields null here, so nothing is ever appended to an empty field.
                Character valueOf = str.length() == 0 ? null : Character.valueOf(str.charAt(str.length() - 1));
                if (valueOf != null && CharChecks.isSeparator(valueOf.charValue())) {
                    String text = str.concat("#");
                    int length = text.length();
                    // A text of length 3 becomes length 4, and the caret is packed as (4, 4), just
                    // after the "#".
                    textFieldValue = new TextFieldValue(text, TextRangeUtils.packRange(length, length), 4);
                }
            }
        }
        this.state.setValue(textFieldValue);
        return Unit.INSTANCE;
    }
}
