package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.note.detail.template.LanguageSelectedCoroutine;

public final class TemplateLaunchAction implements ThunkCallback {

    public final CoroutineScope3 scope;
    public final TranslationRequestState templateState;
    public final boolean isEnabled;
    public final ActionCard repository;
    public final Context context;
    public final MutableState launcher;
    public final String templateName;

    public TemplateLaunchAction(CoroutineScope3 scope, TranslationRequestState templateState,
                                boolean isEnabled, ActionCard repository,
                                Context context, MutableState launcher, String templateName) {
        this.scope = scope;
        this.templateState = templateState;
        this.isEnabled = isEnabled;
        this.repository = repository;
        this.context = context;
        this.launcher = launcher;
        this.templateName = templateName;
    }

    @Override // unnamed.ThunkCallback
    public Object invoke() {
        LanguageSelectedCoroutine coroutine = new LanguageSelectedCoroutine(this.templateState, this.isEnabled,
                this.repository, this.context, this.launcher, this.templateName, null);
        CoroutineLauncher4.launch(this.scope, null, null, coroutine, 3);
        return UnitValue.UNIT;
    }
}
