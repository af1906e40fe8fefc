package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.note.detail.template.DeleteTemplateCoroutine;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity;

public final class TemplateLauncher implements ThunkCallback {

    public final TemplateEditorActivity activity;
    public final Context context;
    public final CoroutineScope3 scope;
    public final MutableState repository;

    public TemplateLauncher(
        CoroutineScope3 scope,
        Context context,
        MutableState repository,
        TemplateEditorActivity activity
    ) {
        this.scope = scope;
        this.context = context;
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int defaultValue = TemplateEditorActivity.DEFAULT_VALUE;

        Context context = this.context;

        CoroutineScope3 scope = this.scope;
        MutableState repository = this.repository;
        TemplateEditorActivity activity = this.activity;

        DeleteTemplateCoroutine block = new DeleteTemplateCoroutine(context, repository, activity, null);
        CoroutineLauncher4.launch(scope, null, null, block, 3);

        return UnitValue.UNIT;
    }
}
