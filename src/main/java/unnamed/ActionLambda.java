/*
 * Dispatches one of two zero-argument actions by id: id 0 flushes an AddMarkdownActivity's draft
 * saver and returns its current content string, while any other id runs the m callback of a
 * TextFieldSelectionState, if set, and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int id;
    public final Object target;

    public ActionLambda(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AddMarkdownActivity) obj).getViewModel().draftSaver.flush();
                return (String) ((AddMarkdownActivity) obj).getViewModel().content.getValue();
            default:
                Function0<Unit> function0 = ((TextFieldSelectionState) obj).m;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
