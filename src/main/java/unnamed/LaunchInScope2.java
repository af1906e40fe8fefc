/*
 * Acts as a no-argument callback. Each call starts a coroutine in the stored scope, on the IO
 * dispatcher with default start, whose body is built from the stored controller, context and
 * strategy. invoke returns Unit right away and does not wait for that work.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScope2 implements Function0 {
    public final CoroutineScope scope;
    public final AudioSectionController repository;
    public final Context context;
    public final ImagesStrategy settingsRepository;

    public LaunchInScope2(CoroutineScope coroutineScope3, AudioSectionController audioSectionController, Context context, ImagesStrategy imagesStrategy) {
        this.scope = coroutineScope3;
        this.repository = audioSectionController;
        this.context = context;
        this.settingsRepository = imagesStrategy;
    }

    @Override
    public final Object invoke() {
        CoroutineContextType coroutineContextType = DefaultStyles.primaryStyle;
        IoDispatcher ioDispatcher = IoDispatcher.instance;
        // A new block is built on each call, so repeated calls launch independent coroutines.
        ThunkCallback3 block = new ThunkCallback3(this.repository, this.context, this.settingsRepository, null);
        BuildersKt.launch(this.scope, ioDispatcher, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
