/*
 * Composable callback that renders the captured note through NoteComposables.showNoteContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceActionLambda implements Function2 {
    public final NoteRecord note;

    /**
     * The int argument is neither stored nor used.
     */
    public DeviceActionLambda(NoteRecord noteRecord, int i) {
        this.note = noteRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NoteComposables.showNoteContent(this.note, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
