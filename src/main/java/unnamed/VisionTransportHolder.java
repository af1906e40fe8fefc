/*
 * Creates a TelemetryClient for the logging target "mlkit:vision" using ApiSettings' default
 * settings, and keeps an atomic timestamp beside it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionTransportHolder {

  public final TelemetryClient transport;
  public final AtomicLong lastTimestamp;

  public VisionTransportHolder(Context context) {
    // lastTimestamp starts at -1, and as an AtomicLong it can be read and replaced across threads
    // without locking.
    this.lastTimestamp = new AtomicLong(-1);

    LoggingTarget loggingTarget = new LoggingTarget("mlkit:vision");

    TelemetryClient transportFactory = new TelemetryClient(context, null, TelemetryClient.API, loggingTarget, ApiSettings.INSTANCE.defaultSettings);

    this.transport = transportFactory;
  }
}
