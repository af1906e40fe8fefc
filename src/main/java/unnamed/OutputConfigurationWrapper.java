/*
 * Adapts a wrapped camera2 OutputConfiguration, forwarding stream use case, dynamic range profile
 * and mirror mode to it after a type check.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends OutputConfigurationBase {
    @Override
    public final void setStreamUseCase2(long streamUseCase) {
        // A value of -1 is skipped, leaving the configuration's stream use case unchanged.
        if (streamUseCase == -1) {
            return;
        }
        ((OutputConfiguration) getConfiguration()).setStreamUseCase(streamUseCase);
    }

    @Override
    public final void setDynamicRangeProfile2(long dynamicRangeProfile) {
        ((OutputConfiguration) getConfiguration()).setDynamicRangeProfile(dynamicRangeProfile);
    }

    @Override
    public final void setMirrorMode2(int mirrorMode) {
        ((OutputConfiguration) getConfiguration()).setMirrorMode(mirrorMode);
    }

    @Override
    public final Object getConfiguration() {
        Object obj = this.wrapped;
        // Every setter fetches the object through here, so its type is checked before any setter
        // casts it.
        Checks.checkArgument(obj instanceof OutputConfiguration);
        return obj;
    }

    public OutputConfigurationWrapper(Object outputConfiguration) {
        super(outputConfiguration);
    }
}
