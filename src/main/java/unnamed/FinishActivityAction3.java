package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.TemplateEditorActivity;

public final class FinishActivityAction3 implements zah {
    public final TemplateEditorActivity activity;

    public FinishActivityAction3(TemplateEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = TemplateEditorActivity.ZERO;
        this.activity.finish();
        return jvx.a;
    }
}
