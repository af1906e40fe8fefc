/*
 * Sentry transport factory that ignores the options and params it receives and always returns the
 * shared io.sentry.transport.i.a instance. It is exposed as a singleton.
 */
package unnamed;

import io.sentry.android.core.SentryAndroidOptions;

public final class NoOpSentryTransportFactory implements SentryTransportFactory {
  public static final NoOpSentryTransportFactory INSTANCE = new NoOpSentryTransportFactory();

  @Override
  public final io.sentry.transport.f create(SentryAndroidOptions options, TransportParams hub) {
    return io.sentry.transport.i.a;
  }
}
