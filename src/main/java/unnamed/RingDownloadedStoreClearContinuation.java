/*
 * Suspend lambda that removes one string preference key per name in the captured
 * DownloadedFileCacheKeys from a MutablePreferences. invoke builds a fresh instance through
 * create, which stores the preferences receiver, and then runs invokeSuspend; there are no
 * suspension points, so it finishes in one call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.RingDownloadedStore$clear$2", f = "RingRecordingDownload.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RingDownloadedStoreClearContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; invokeSuspend reads it, so instances must come from create or invoke.
    public Object preferences;
    public final DownloadedFileCacheKeys this$0;

    public RingDownloadedStoreClearContinuation(DownloadedFileCacheKeys downloadedFileCacheKeys, Continuation<? super RingDownloadedStoreClearContinuation> continuation4) {
        super(2, (Continuation) continuation4);
        this.this$0 = downloadedFileCacheKeys;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation4) {
        RingDownloadedStoreClearContinuation ringDownloadedStoreClearContinuation = new RingDownloadedStoreClearContinuation(this.this$0, (Continuation) continuation4);
        ringDownloadedStoreClearContinuation.preferences = obj;
        return (Continuation<Unit>) (Continuation) ringDownloadedStoreClearContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RingDownloadedStoreClearContinuation) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // A failed resume result is rethrown before any key is removed.
        ResultKt.throwOnFailure(obj);
        for (String key : this.this$0.keys) {
            // Each name is turned into a string key; an empty keys collection leaves the
            // preferences untouched.
            mutablePreferences.remove(PrefKeys.stringKey(key));
        }
        return Unit.INSTANCE;
    }
}
