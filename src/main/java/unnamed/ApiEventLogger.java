/*
 * Sends throttled telemetry about one API method call through a ServiceClient built for the
 * service API with fixed options. reportEvent wraps the result, method, elapsed nanoseconds and
 * byte size into a single MethodInvocation inside TelemetryData. It attaches a
 * ReportFailureListener that receives this logger and the elapsed-realtime reading taken for the
 * send.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiEventLogger {
    public static ApiEventLogger instance;
    public final ServiceClient client;
    public final MeasurementHost settings;
    /**
     * -1 means no report time has been recorded yet, and reportEvent always sends while it holds
     * -1; 1800000 below is in milliseconds.
     */
    public final AtomicLong lastReportedTime = new AtomicLong(-1);

    public ApiEventLogger(Context context, MeasurementHost host) {
        ApiOptions options = new ApiOptions("measurement:api");
        this.client = new ServiceClient(context, null, ServiceClient.SERVICE_API, options, ClientConfig.DEFAULT.settings);
        this.settings = host;
    }

    public final synchronized void reportEvent(int result, int method, long elapsedNanos, long bytesSize) {
        // Throws NullPointerException when the host has no clock, before any time is read or
        // anything is sent.
        Objects.requireNonNull(this.settings.clock);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Report at most once every 30 minutes
        if (this.lastReportedTime.get() == -1 || elapsedRealtime - this.lastReportedTime.get() > 1800000) {
            MethodInvocation[] d = {new MethodInvocation(36301, result, 0, elapsedNanos, bytesSize, null, null, 0, method)};
            this.client.send(new TelemetryData(0, Arrays.asList(d))).addOnFailureListener(new ReportFailureListener(this, elapsedRealtime));
        }
    }
}
