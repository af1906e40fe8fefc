package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class DensityProvider
implements DensityResolver {
    public static final DensityProvider instance = new DensityProvider();

    @Override
    public final float getDensity2(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
