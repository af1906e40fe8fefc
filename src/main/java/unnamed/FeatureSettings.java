/*
 * Immutable value holding four camera feature settings behind the CameraConfig.Settings getters,
 * with value-based equality, hashing and a readable toString.
 */
package unnamed;

public final class FeatureSettings extends CameraConfig.Settings {

    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int i, int i2, boolean z, boolean z2) {
        this.cameraMode = i;
        this.requiredMaxBitDepth = i2;
        this.previewStabilizationOn = z;
        this.ultraHdrOn = z2;
    }

    @Override
    public final int getCameraMode() {
        return this.cameraMode;
    }

    @Override
    public final int getRequiredMaxBitDepth() {
        return this.requiredMaxBitDepth;
    }

    @Override
    public final boolean isPreviewStabilizationOn() {
        return this.previewStabilizationOn;
    }

    @Override
    public final boolean isUltraHdrOn() {
        return this.ultraHdrOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any CameraConfig.Settings implementation and compares through its
        // getters, so a different class with the same four values counts as equal.
        if (!(obj instanceof CameraConfig.Settings)) {
            return false;
        }
        CameraConfig.Settings other = (CameraConfig.Settings) obj;
        return this.cameraMode == other.getCameraMode() && this.requiredMaxBitDepth == other.getRequiredMaxBitDepth() && this.previewStabilizationOn == other.isPreviewStabilizationOn() && this.ultraHdrOn == other.isUltraHdrOn();
    }

    @Override
    public final int hashCode() {
        int i = this.cameraMode;
        // Each field is XORed in and the running value multiplied by 1000003; booleans contribute
        // 1231 for true and 1237 for false, the values Boolean.hashCode uses. Two FeatureSettings
        // with equal fields therefore hash equally.
        return ((((((i ^ 1000003) * 1000003) ^ this.requiredMaxBitDepth) * 1000003) ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003) ^ (this.ultraHdrOn ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FeatureSettings{cameraMode=" + this.cameraMode + ", requiredMaxBitDepth=" + this.requiredMaxBitDepth + ", previewStabilizationOn=" + this.previewStabilizationOn + ", ultraHdrOn=" + this.ultraHdrOn + "}";
    }
}
