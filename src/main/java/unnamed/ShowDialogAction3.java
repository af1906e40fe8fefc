/*
 * Compose content lambda whose Boolean argument is only null-checked. It shows the stored note
 * record's text for the stored type, passing false. It skips when the change bits allow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShowDialogAction3 implements Function3 {
    public final NoteRecord theme;
    public final String type;

    public ShowDialogAction3(NoteRecord noteRecord, String str) {
        this.theme = noteRecord;
        this.type = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).getClass();
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Flags 16 allow a skip, while 17 forces showNoteText to run again.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            NoteComposables.showNoteText(this.theme, this.type, false, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
