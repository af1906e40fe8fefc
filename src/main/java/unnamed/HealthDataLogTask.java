/*
 * A client task that, when run, sends a named value to the client's health logger with the fixed
 * first argument 5. The value is wrapped, and the two remaining slots get wrappers around null.
 */
package unnamed;

import android.os.RemoteException;

public final class HealthDataLogTask extends ClientTask {
    public final String name;
    public final Object data;
    public final MeasurementClient service;

    public HealthDataLogTask(MeasurementClient client, String name, Object data) {
        super(client, false);
        this.service = client;
        this.name = name;
        this.data = data;
    }

    @Override
    public final void logHealthData() throws RemoteException {
        HealthLogService healthDataLogger = this.service.healthLogger;
        // Fails here, before the call, when the client has no health logger.
        Preconditions5.checkNotNull(healthDataLogger);
        healthDataLogger.logHealthData(5, this.name, new ValueWrapper<>(this.data), new ValueWrapper<>(null), new ValueWrapper<>(null));
    }
}
