/*
 * Completion attacher that stores the completion callback on a connection holder under that
 * holder's lock and returns a description of the release.
 */
package unnamed;

public final class ReleaseCompleter implements Completion.Attacher {
    public final ConnectionHolder session;

    public ReleaseCompleter(ConnectionHolder connectionHolder) {
        this.session = connectionHolder;
    }

    @Override // unnamed.Completion.Attacher
    public final Object attach(Completion.Callback2 callback2) {
        ConnectionHolder connectionHolder = this.session;
        // Holding the holder's lock makes the null check and the store one step with respect to
        // other code using the same lock.
        synchronized (connectionHolder.lock) {
            // Only one callback is expected: checkState receives false when a callback is already
            // set.
            Checks.checkState("Release completer expected to be null", connectionHolder.callback == null);
            connectionHolder.callback = callback2;
            // The description embeds the holder's toString.
            return "Release[session=" + connectionHolder + "]";
        }
    }
}
