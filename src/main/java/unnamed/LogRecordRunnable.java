/*
 * Captures a level, an optional throwable, a message and its parameters so that one log call can
 * run later. On run it checks the level against the shared default output, reports that check to
 * the current backend, and then logs with the stack trace attached.
 */
package unnamed;

import java.util.logging.Level;

public final class LogRecordRunnable implements Runnable {
    public final Level level;
    public final Throwable thrown;
    public final String message;
    public final Object[] params;

    public LogRecordRunnable(Level level, Throwable thrown, String message, Object[] params) {
        this.level = level;
        this.thrown = thrown;
        this.message = message;
        this.params = params;
    }

    @Override
    public final void run() {
        DefaultInstanceHolder holder = DefaultSettingsHolder.DEFAULT_INSTANCE;
        LogOutput output = holder.output;
        Level level = this.level;
        boolean isLoggable = output.isLoggable(level);
        String name = (String) output.name;
        LogBackend backend = LogBackends.INSTANCE.getBackend();
        // The backend is told the result for every record, loggable or not. After that, a record
        // that is not loggable goes to the shared DEFAULT holder, and a loggable one goes to a new
        // TaggedLogHandler for this level.
        backend.record(name, level, isLoggable);
        ((XmlMarker) ((XmlMarker) (!isLoggable ? DefaultInstanceHolder.DEFAULT : new TaggedLogHandler(holder, level)).withThrowable(this.thrown)).withStackTrace()).log(this.message, this.params);
    }
}
