/*
 * Log check that passes the fatal logger from the Sentry Android options to
 * SentryHub.current().isFatal, reading it anew on every call.
 */
package unnamed;

import io.sentry.android.core.SentryAndroidOptions;

public final class FatalLoggerCheck implements LogEnabledCheck {
    public final SentryAndroidOptions options;

    public FatalLoggerCheck(SentryAndroidOptions options) {
        super();
        this.options = options;
    }

    @Override
    public final boolean isEnabled() {
        return SentryHub.current().isFatal(this.options.getFatalLogger());
    }
}
