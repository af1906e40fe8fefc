package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity;

public final class CallbackInvoker2 implements ThunkCallback {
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
            case 0:
                ThunkCallback thunkCallback = (ThunkCallback) obj;
                if (thunkCallback != null) {
                    thunkCallback.invoke();
                }
                return UnitValue.UNIT;
            default:
                TemplateEditorActivity templateEditorActivity = (TemplateEditorActivity) obj;
                int defaultValue = TemplateEditorActivity.DEFAULT_VALUE;
                templateEditorActivity.finishThisPage(null);
                return UnitValue.UNIT;
        }
    }
}
