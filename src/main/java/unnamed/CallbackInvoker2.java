/*
 * A no-argument callback whose kind picks one of two actions on the captured target. Kind 0 runs
 * the target as an optional Function0. Any other kind treats the target as a
 * TemplateEditorActivity and finishes that page.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker2 implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackInvoker2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // A null target is skipped rather than invoked, so kind 0 with no callback returns
            // Unit and does nothing.
            case 0:
                Function0 thunkCallback = (Function0) obj;
                if (thunkCallback != null) {
                    thunkCallback.invoke();
                }
                return Unit.INSTANCE;
            // Every kind other than 0, for example 1 or 5, comes here, and the cast fails if the
            // target is not a TemplateEditorActivity.
            default:
                TemplateEditorActivity templateEditorActivity = (TemplateEditorActivity) obj;
                int defaultValue = TemplateEditorActivity.DEFAULT_VALUE;
                templateEditorActivity.finishThisPage(null);
                return Unit.INSTANCE;
        }
    }
}
