/*
 * Scales a value read from a measure spec by a float factor and supplies configuration from a
 * shared supplier. Both instances hold no state and behave alike.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import android.view.View;

public final class FloatScaler implements Scaler, Supplier2 {
    public static final FloatScaler PRIMARY = new FloatScaler();
    public static final FloatScaler SECONDARY = new FloatScaler();

    @Override
    public Object scale(View.MeasureSpec measureSpec, float f8) throws IOException {
        // Math.round on a float rounds half up, so a value of 3 with a factor of 0.5 gives 2.
        return Integer.valueOf(Math.round(Measurement.readValue(measureSpec) * f8));
    }

    @Override
    public Object getConfig() {
        List list = ConfigDefaults.entries;
        return ConfigSupplierHolder.supplier.get().readConfig();
    }
}
