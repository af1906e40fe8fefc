/*
 * A no-argument callback that starts a DeleteTemplateCoroutine in the captured CoroutineScope,
 * passing it the captured Context, MutableState and TemplateEditorActivity. invoke returns Unit at
 * once and does not wait. Any result reaches the caller only through what the coroutine does with
 * the state or the activity.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.note.detail.template.DeleteTemplateCoroutine;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TemplateLauncher implements Function0 {

    public final TemplateEditorActivity activity;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState repository;

    public TemplateLauncher(
        CoroutineScope scope,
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

        CoroutineScope scope = this.scope;
        MutableState repository = this.repository;
        TemplateEditorActivity activity = this.activity;

        // A new coroutine block is built on each invoke, so two calls start two independent runs.
        DeleteTemplateCoroutine block = new DeleteTemplateCoroutine(context, repository, activity, null);
        // EmptyCoroutineContext adds nothing to the scope's context, so the job runs on the
        // scope's dispatcher and is cancelled with the scope. DEFAULT start schedules it
        // immediately.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);

        return Unit.INSTANCE;
    }
}
