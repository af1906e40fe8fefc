/*
 * Holds the suspended state of the favorites transport's sync coroutine: the resume label, the
 * last result, and two locals kept across suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.data.fav.AppFavTransport", f = "AppFavTransport.kt", l = {21, 22}, m = "sync", v = 1)
public final class AppFavSyncContinuation extends ContinuationImpl {
    public ExpectedValue expectedValue;
    public ErrorResponse errorResponse;
    public Object result;
    public int label;
    public final FavoriteSyncer transport;

    public AppFavSyncContinuation(FavoriteSyncer favoriteSyncer, ContinuationImpl continuation2) {
        super(continuation2);
        this.transport = favoriteSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resuming, so sync continues from this
        // frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.transport.sync(null, null, this);
    }
}
