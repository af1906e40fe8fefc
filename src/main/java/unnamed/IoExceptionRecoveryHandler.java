/*
 * Recovery step for IO failures in a future chain. If the exception's cause is not a k610, it goes
 * straight to ImmediateFutures.T. Otherwise it builds a new chain on the request's LocalStorage
 * using the stored source. Any IOException raised in that chain is handled with ys40, which holds
 * the original exception.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionRecoveryHandler extends im40 {
    public final x710 source;

    public IoExceptionRecoveryHandler(ly30 source) {
        this.source = source;
    }

    @Override // unnamed.im40
    public final h7 recover(IOException exception, to40 request) {
        if (!(exception.getCause() instanceof k610)) {
            return ImmediateFutures.T(exception);
        }
        VoidValue voidValue = ImmediateFutures.U(this.source);
        LocalStorage localStorage = request.a;
        aq40 storageWrapper = new aq40(localStorage);
        int i = LogConfig.a;
        LogScope scope = tv40.a();
        // The X stage runs with localStorage.d as its third argument. R is then given
        // IOException.class and ys40, so IOExceptions from the new chain meet the original
        // exception again.
        return ImmediateFutures.R(ImmediateFutures.X(voidValue, new my40(scope, storageWrapper), localStorage.d), IOException.class, new ys40(exception), eve.INSTANCE);
    }
}
