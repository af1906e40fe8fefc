/*
 * Pairs an AppMeasurementDynamiteService with a callback object in two fields fixed at
 * construction, with no behavior of its own.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceBinding {
    public final AppMeasurementDynamiteService service;
    public final AppConfig2 callback;

    public ServiceBinding(AppMeasurementDynamiteService service, AppConfig2 callback) {
        this.service = service;
        this.callback = callback;
    }
}
