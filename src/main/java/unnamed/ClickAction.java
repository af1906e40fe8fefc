/*
 * Wraps three no-argument actions in one Function0, choosing the action by the int given to the
 * constructor. Id 0 sends DeleteBackward to a stored Function1, 1 sets an ObservableState to true,
 * and any other id finishes a PdfViewerActivity. Every branch returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import com.lorleto.prirelia.keyboard.ime.KeyboardAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public ClickAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((Function1) this.f$0).invoke(KeyboardAction.DeleteBackward.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ObservableState) this.f$0).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Ids other than 0 and 1 all land here, so f$0 must then be a PdfViewerActivity or the
            // cast throws.
            default:
                ((PdfViewerActivity) this.f$0).finish();
                return Unit.INSTANCE;
        }
    }
}
