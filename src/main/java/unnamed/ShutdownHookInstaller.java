/*
 * Runnable that, when run, passes the integration's hook to addShutdownHook and then writes a
 * debug message through the Sentry options' logger; the constructor only stores both references,
 * so nothing is installed until run() is called.
 */
package unnamed;

import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.SentryAndroidOptions;

public final class ShutdownHookInstaller implements Runnable {
  public final ShutdownHookIntegration integration;
  public final SentryAndroidOptions options;

  public ShutdownHookInstaller(
      ShutdownHookIntegration shutdownHookIntegration, SentryAndroidOptions options) {
    this.integration = shutdownHookIntegration;
    this.options = options;
  }

  @Override
  public final void run() {
    integration.a.addShutdownHook(integration.b);
    options.getLogger().b(LogLevel.DEBUG, "ShutdownHookIntegration installed.");
    io.sentry.util.j.a("ShutdownHook");
  }
}
