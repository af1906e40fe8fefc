/*
 * A zero-argument action that first records a guide as shown and then starts background work. On
 * invoke it builds a guide key from the key and the enabled flag, puts TRUE for that key into the
 * view model's shownGuides map, and then launches an InputSourceCoroutine over the loader in the
 * given scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CacheUpdateAction implements Function0 {
    public final PositionSourceState loader;
    public final CoroutineScope scope;
    public final String key;
    public final AddAudioViewModel cache;
    public final boolean enabled;

    public CacheUpdateAction(String str, AddAudioViewModel audioManager, boolean z, CoroutineScope coroutineScope, PositionSourceState positionSourceState) {
        this.key = str;
        this.cache = audioManager;
        this.enabled = z;
        this.scope = coroutineScope;
        this.loader = positionSourceState;
    }

    @Override
    public final Object invoke() {
        String str = this.key;
        // A null key skips only the recording step; the coroutine is still launched.
        if (str != null) {
            AddAudioViewModel audioManager = this.cache;
            audioManager.getClass();
            audioManager.shownGuides.put(AudioSourceGuideKt.audioSourceGuideKey(str, this.enabled), Boolean.TRUE);
        }
        InputSourceCoroutine suspendLambda = new InputSourceCoroutine(this.loader, null);
        // launch returns at once, so invoke does not wait for the coroutine. Each call starts a
        // separate job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendLambda);
        return Unit.INSTANCE;
    }
}
