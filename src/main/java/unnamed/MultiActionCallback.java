/*
 * Dispatches one Function1 over three kinds of target chosen at construction. Kind 0 clears a
 * boolean input flag once text is entered. Kind 1 opens a note from the main activity. Any other
 * kind sets a player listener's elevation from a state value. The argument must match the kind's
 * expected type, or the cast throws.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.BindEmailVerifyActivity;
import com.lorleto.prirelia.common.ui.main.MainActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionCallback implements Function1 {
    public final int kind;  // 0 = input field, 1 = note record, other = player state
    public final Object target;

    public MultiActionCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int k = this.kind;
        Object tgt = this.target;
        switch(k) {
            case 0: {
                MutableState inputField = (MutableState)tgt;
                String inputText = (String)o;
                int flag = BindEmailVerifyActivity.DEFAULT_FLAG;
                // getClass throws NullPointerException on a null argument; each branch does the
                // same check.
                inputText.getClass();
                // Clears the flag only when it is true and the text is non-empty. Empty text, or a
                // flag that is already false, leaves the state unchanged.
                if(((Boolean)inputField.getValue()).booleanValue() && inputText.length() > 0) {
                    inputField.setValue(Boolean.FALSE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity activity = (MainActivity)tgt;
                NoteRecord note = (NoteRecord)o;
                int index = MainActivity.INITIAL_INDEX;
                note.getClass();
                // NoteOpener.a gets both the note and the activity to open it from.
                NoteOpener.a(note, activity);
                return Unit.INSTANCE;
            }
            default: {
                BooleanState playerState = (BooleanState)tgt;
                PlayerListener listener = (PlayerListener)o;
                listener.getClass();
                // Reads the state through Number, so the state must hold a numeric value or the
                // cast throws.
                listener.setElevation(((Number)playerState.getValue()).floatValue());
                return Unit.INSTANCE;
            }
        }
    }
}
