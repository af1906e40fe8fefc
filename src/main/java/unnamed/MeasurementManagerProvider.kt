/*
 * Wraps the MeasurementManager for the constructor's context and ignores the invoke argument. A
 * null manager throws from requireNonNull.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import java.util.Objects

class MeasurementManagerProvider(
    private val context: Context
) : Function1<Context, MeasurementManagerWrapper> {
    override fun invoke(ignored: Context): MeasurementManagerWrapper {
        val manager = MeasurementManager.get(context)
        return MeasurementManagerWrapper(Objects.requireNonNull(manager))
    }
}
