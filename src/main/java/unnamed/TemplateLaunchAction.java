/*
 * No-argument callback that starts a LanguageSelectedCoroutine in the given scope, built from the
 * captured state, flag, repository, context, launcher state and template name.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.note.detail.template.LanguageSelectedCoroutine;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TemplateLaunchAction implements Function0 {

    /**
     * The launched coroutine is a child of this scope, so cancelling the scope cancels it.
     */
    public final CoroutineScope scope;
    public final TranslationRequestState templateState;
    public final boolean isEnabled;
    public final ActionCard repository;
    public final Context context;
    public final MutableState launcher;
    public final String templateName;

    public TemplateLaunchAction(CoroutineScope scope, TranslationRequestState templateState,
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
        // Default start schedules the coroutine right away. invoke returns Unit without waiting
        // for it to finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
