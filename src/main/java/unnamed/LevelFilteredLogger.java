/*
 * Each of the three log methods forwards only when a delegate exists and isLoggable passes, so a
 * null delegate silences every call.
 */
package unnamed;

/**
 * {@link LogSink} wrapper that filters out log messages based on {@link LogConfig} and delegates to another sink if
 * present.
 */
public final class LevelFilteredLogger implements LogSink {

    public final LogConfig config;
    public final LogSink delegate;

    public LevelFilteredLogger(LogConfig config, LogSink delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public final void logThrowable(LogLevel level, String message, Throwable error) {
        if (delegate != null && isLoggable(level)) {
            delegate.logThrowable(level, message, error);
        }
    }

    @Override
    public final void logMessage(LogLevel level, String message, Object... arguments) {
        if (delegate != null && isLoggable(level)) {
            delegate.logMessage(level, message, arguments);
        }
    }

    @Override
    public final void error(LogLevel level, Throwable error, String message, Object... arguments) {
        if (delegate != null && isLoggable(level)) {
            delegate.error(level, error, message, arguments);
        }
    }

    @Override
    public final boolean isLoggable(LogLevel level) {
        LogLevel configLevel = config.getDiagnosticLevel();
        // A level passes only when it is non-null, debug mode is on, and its ordinal is at or
        // above the configured diagnostic level. Example: with the configured level at ordinal 2,
        // a level at ordinal 1 is dropped and one at ordinal 3 is forwarded. The configured level
        // is read before the null check, so it is fetched even for a null level.
        return level != null && config.isDebug() && level.ordinal() >= configLevel.ordinal();
    }

}
