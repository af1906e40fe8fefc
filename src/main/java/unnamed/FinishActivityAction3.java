/*
 * Callback that calls finish on the template editor activity it holds and returns Unit; the
 * activity stays referenced for as long as the callback does.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.TemplateEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction3 implements Function0 {
    public final TemplateEditorActivity activity;

    public FinishActivityAction3(TemplateEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = TemplateEditorActivity.ZERO;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
