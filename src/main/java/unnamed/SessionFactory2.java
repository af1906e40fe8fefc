/*
 * Session type extending ReaderSession, with a nested Creator that builds one from a context,
 * config, listener, executor, defaults and list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface SessionFactory2 extends ReaderSession {

    public interface Creator {
        SessionFactory2 create(Context context, SessionConfig config, ReaderSession.SessionListener sessionListener, DispatcherExecutor dispatcherExecutor, Defaults defaults, List list) throws ProcessingException3;
    }
}
