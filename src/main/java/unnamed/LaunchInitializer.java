/*
 * Each invocation launches a new TemplateInstallJob coroutine in the stored scope and returns Unit
 * at once, without waiting for the job. The job is built from the stored Context, ActionCard and
 * NavigationTabsViewModel.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInitializer implements Function0 {

    public final CoroutineScope scope;

    public final Context context;

    public final ActionCard repository;

    public final NavigationTabsViewModel provider;

    public LaunchInitializer(
            CoroutineScope coroutineScope,
            Context context2,
            ActionCard versionRepo,
            NavigationTabsViewModel textR8Map
    ) {
        this.scope = coroutineScope;
        this.context = context2;
        this.repository = versionRepo;
        this.provider = textR8Map;
    }

    @Override
    public final Object invoke() {
        // The Job returned by launch is discarded, so this work can be cancelled only through the
        // scope itself. The trailing null is passed as the job's last constructor argument, and
        // calling twice starts two independent jobs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplateInstallJob(
                        this.context,
                        this.repository,
                        this.provider,
                        null
                ));
        return Unit.INSTANCE;
    }
}
