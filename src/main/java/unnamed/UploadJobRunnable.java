/*
 * Finishes a measurement upload job: it logs that the last upload request was processed, then
 * reports the job done to the wrapped service with the original parameters.
 */
package unnamed;

import android.app.job.JobParameters;

public final class UploadJobRunnable implements Runnable {

    public final Measurement measurement;
    public final JobParameters parameters;
    public final ServiceWrapper3 service;

    public UploadJobRunnable(ServiceWrapper3 serviceWrapper3, Measurement jobServiceVar, JobParameters jobParametersVar) {
        this.service = serviceWrapper3;
        this.measurement = jobServiceVar;
        this.parameters = jobParametersVar;
    }

    @Override
    public final void run() {
        // The log comes first, and the wrapped service must be a MeasurementJobService or the cast
        // throws.
        this.measurement.logger.log("AppMeasurementJobService processed last upload request.");
        ((MeasurementJobService) this.service.service).onJobDone(this.parameters);
    }
}
