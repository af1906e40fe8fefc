/*
 * Concrete subclass that passes an Android MeasurementManager to MeasurementManagerBase, with
 * new-API and class-verification lint checks suppressed.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class MeasurementManagerWrapper extends MeasurementManagerBase {
    public MeasurementManagerWrapper(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
