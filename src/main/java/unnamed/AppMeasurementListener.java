/*
 * Forwards measurement events to a remote listener and logs a RemoteException from it instead of
 * passing it on. The logger comes from the service's runtime, and when that runtime is null the
 * failure is dropped without a record.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementListener implements MeasurementEventListener {
    public final AppMeasurementDynamiteService service;
    public final AppConfig2 listener;

    public AppMeasurementListener(AppMeasurementDynamiteService appMeasurementDynamiteService, AppConfig2 appConfig2) {
        this.service = appMeasurementDynamiteService;
        this.listener = appConfig2;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.listener.dispatchEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = this.service.a;
            if (runtime != null) {
                MeasurementLogger logger = runtime.logger;
                // The logger is checked with checkActive before its error channel is written.
                MeasurementRuntime.checkActive(logger);
                logger.errors.write(e, "Event listener threw exception");
            }
        }
    }
}
