/*
 * Converts channel values between sRGB encoding and linear light with the standard sRGB transfer
 * curve, then uses both directions to blend ARGB colors. The RGB channels are mixed in linear
 * space, while alpha is mixed directly.
 */
package unnamed;

public final class SrgbColorUtils {
    public static float srgbToLinear(float $this$srgbToLinear) {
        // Values up to the 0.04045 knee take the linear segment (divide by 12.92), and values
        // above it take the 2.4-power segment; for example, 0.5 maps to about 0.214.
        return (float) ($this$srgbToLinear <= 0.04045f ? $this$srgbToLinear / 12.92f : Math.pow(($this$srgbToLinear + 0.055f) / 1.055f, 2.4000000953674316d));
    }

    public static float linearToSrgb(float $this$linearToSrgb) {
        // Inverse curve: 0.41666 is 1/2.4 and 0.0031308 is the linear-side knee, so about 0.214
        // maps back to about 0.5.
        return $this$linearToSrgb <= 0.0031308f ? $this$linearToSrgb * 12.92f : (float) (Math.pow($this$linearToSrgb, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * Blends two ARGB colors, interpolating the color channels in linear space.
     */
    public static int blendColors(float fraction, int colorFrom, int colorTo) {
        // Identical colors, or a fraction at or below 0, return colorFrom unchanged, and a
        // fraction at or above 1 returns colorTo, so the endpoints are clamped here rather than by
        // the math below.
        if (colorFrom == colorTo || fraction <= 0.0f) {
            return colorFrom;
        }
        if (fraction >= 1.0f) {
            return colorTo;
        }
        float fromR = ((colorFrom >> 16) & 255) / 255.0f;
        float fromG = ((colorFrom >> 8) & 255) / 255.0f;
        float fromB = (colorFrom & 255) / 255.0f;
        // Alpha is scaled to the 0 to 1 range but never linearized; it is interpolated as is.
        float fromA = ((colorFrom >> 24) & 255) / 255.0f;
        float toR = ((colorTo >> 16) & 255) / 255.0f;
        float toG = ((colorTo >> 8) & 255) / 255.0f;
        float toB = (colorTo & 255) / 255.0f;
        float toA = ((colorTo >> 24) & 255) / 255.0f;
        float lFromR = srgbToLinear(fromR);
        float lFromG = srgbToLinear(fromG);
        float lFromB = srgbToLinear(fromB);
        float lToR = srgbToLinear(toR);
        float lToG = srgbToLinear(toG);
        float lToB = srgbToLinear(toB);
        float rLinear = FloatMath.interpolate(lToR, lFromR, fraction, lFromR);
        float gLinear = FloatMath.interpolate(lToG, lFromG, fraction, lFromG);
        float bLinear = FloatMath.interpolate(lToB, lFromB, fraction, lFromB);
        float aLinear = FloatMath.interpolate(toA, fromA, fraction, fromA);
        float rSrgb = linearToSrgb(rLinear) * 255.0f;
        float gSrgb = linearToSrgb(gLinear) * 255.0f;
        float bSrgb = linearToSrgb(bLinear) * 255.0f;
        float aSrgb = aLinear * 255.0f;
        // An alpha of 255 shifted left by 24 sets the sign bit, so opaque results are negative
        // ints, as usual for packed ARGB.
        int alphaBits = Math.round(aSrgb) << 24;
        int redGreenBits = Math.round(rSrgb) << 16 | alphaBits | Math.round(gSrgb) << 8;
        return Math.round(bSrgb) | redGreenBits;
    }
}
