/*
 * Converts a packed color value from one color space into another. The three-argument constructor
 * prepares each space, swapping an RGB-model space for its adapted form, and may precompute
 * per-component scale factors. transform then unpacks the four channels, turns the first three
 * into three intermediate components through targetColor, scales them when factors exist, and has
 * adaptedColor rebuild a packed color. WhitePointAdaptedConverter handles RGB-to-RGB conversion
 * differently: it folds the white-point adaptation into one 3×3 matrix, set up once in its
 * constructor, and applies it between the source transfer curve and the target inverse curve.
 */
package unnamed;

public class ColorConverter {

    /**
     * Passed as the last argument to adaptedColor.h when rebuilding the result. The three-argument
     * constructor fills it with its second space, left unadapted.
     */
    public final ColorSpace sourceColor;
    /**
     * Turns the input channels into the three intermediate components. The three-argument
     * constructor fills it with the first space, adapted if it is RGB.
     */
    public final ColorSpace targetColor;
    /**
     * Rebuilds the packed result from the scaled components. The three-argument constructor fills
     * it with the second space, adapted if it is RGB.
     */
    public final ColorSpace adaptedColor;
    /**
     * Per-component multipliers for the three intermediate components, or null when no scaling
     * applies.
     */
    public final float[] chromaticAdaptation;

    public ColorConverter(ColorSpace sourceColor, ColorSpace targetColor, ColorSpace adaptedColor, float[] fArr) {
        this.sourceColor = sourceColor;
        this.targetColor = targetColor;
        this.adaptedColor = adaptedColor;
        this.chromaticAdaptation = fArr;
    }

    /**
     * The argument order matters: sourceColor receives the second space, while targetColor and
     * adaptedColor receive the first and second spaces after adaptIfRgb.
     */
    public ColorConverter(ColorSpace first, ColorSpace second, int i) {
        this(second, adaptIfRgb(first), adaptIfRgb(second), chromaticAdaptation(first, second, i));
    }

    // The model value 12884901888L marks an RGB color space, which is adapted before conversion.
    private static ColorSpace adaptIfRgb(ColorSpace color) {
        return ColorSpaceCheck.sameModel(color.b, 12884901888L) ? ColorSpaceAdapter.adapt(color) : color;
    }

    /**
     * Returns null unless i is 3 and exactly one of the two spaces has the RGB model. The space
     * with that model must then be an RgbColorSpace, or the cast throws.
     */
    private static float[] chromaticAdaptation(ColorSpace first, ColorSpace second, int i) {
        if (i != 3) {
            return null;
        }

        boolean firstIsRgb = ColorSpaceCheck.sameModel(first.b, 12884901888L);
        boolean secondIsRgb = ColorSpaceCheck.sameModel(second.b, 12884901888L);
        // Only needed when exactly one of the two spaces is RGB.
        if ((!firstIsRgb || !secondIsRgb) && (firstIsRgb || secondIsRgb)) {
            // Uses the white point of whichever of the two spaces is the RGB one.
            WhitePoint whitePoint = ((RgbColorSpace) (!firstIsRgb ? second : first)).whitePoint;
            float[] referenceXyz = StandardIlluminants.referenceWhiteXyz;
            float[] firstXyz;
            // If the first space is RGB, the result is its white divided by the reference white.
            // If the second is RGB, the result is the reference white divided by its white. For
            // example, an RGB white of [2, 1, 4] over a reference of [1, 1, 2] gives [2, 1, 2]
            // when the first space is the RGB one.
            if (firstIsRgb) {
                firstXyz = whitePoint.a();
            } else {
                firstXyz = referenceXyz;
            }
            if (secondIsRgb) {
                referenceXyz = whitePoint.a();
            }
            return new float[]{firstXyz[0] / referenceXyz[0], firstXyz[1] / referenceXyz[1], firstXyz[2] / referenceXyz[2]};
        } else {
            return null;
        }
    }

    /**
     * The input long is a packed color. The alpha channel is carried through unchanged into the
     * result.
     */
    public long transform(long l) {
        float l2, l3, l4, l5, l6, l7, l8, l9, l10, l11;
        l2 = CalendarColor.red(l);
        l3 = CalendarColor.green(l);
        l4 = CalendarColor.blue(l);
        l5 = CalendarColor.alpha(l);
        // e returns two floats packed into one long: the high 32 bits hold the first component and
        // the low 32 bits the second.
        long v = this.targetColor.e(l2, l3, l4);
        l6 = Float.intBitsToFloat((int) (v >> 32));
        l7 = Float.intBitsToFloat((int) (v & 0xFFFFFFFFL));
        // The third intermediate component comes from a separate call, g.
        l8 = this.targetColor.g(l2, l3, l4);
        float[] fArr = this.chromaticAdaptation;
        // A null array means no white-point scaling, and the components go through as computed.
        if (fArr != null) {
            l9 = l6 * fArr[0];
            l10 = l7 * fArr[1];
            l11 = l8 * fArr[2];
            l6 = l9;
            l7 = l10;
            l8 = l11;
        }
        return this.adaptedColor.h(l6, l7, l8, l5, this.sourceColor);
    }

    /**
     * Converter between two RGB spaces. It does all its work through adaptationMatrix and the
     * spaces' transfer curves, not through the parent's per-component path.
     */
    public static final class WhitePointAdaptedConverter extends ColorConverter {

        public final RgbColorSpace sourceSpace;
        public final RgbColorSpace targetSpace;
        public final float[] adaptationMatrix;

        public WhitePointAdaptedConverter(RgbColorSpace sourceSpace, RgbColorSpace targetSpace) {
            // No per-component array is passed, so the inherited path is not used for scaling
            // here.
            super(targetSpace, sourceSpace, targetSpace, null);
            this.sourceSpace = sourceSpace;
            this.targetSpace = targetSpace;
            float[] LmsFromXyz = Matrix3.DEFAULT.values;
            WhitePoint sourceWhiteX = sourceSpace.whitePoint;
            float[] sourceXyz = sourceSpace.transform;
            WhitePoint destInvWhiteX = targetSpace.whitePoint;
            float[] destInvXyz = targetSpace.inverseTransform;
            float[] adaptationMatrix;
            // With equal white points, the matrix is simply targetSpace's inverse transform times
            // sourceSpace's transform.
            if (ColorSpaceAdapter.sameWhitePoint(sourceWhiteX, destInvWhiteX)) {
                adaptationMatrix = ColorSpaceAdapter.multiply(destInvXyz, sourceXyz);
            } else {
                float[] sourceWhiteXyz = sourceWhiteX.a();
                float[] destWhiteXyz = destInvWhiteX.a();
                WhitePoint reference = StandardIlluminants.referenceWhite;
                // sourceSpace's transform is adapted toward the fixed white triple only when its
                // white point differs from the reference white.
                float[] sourceAdapted = !ColorSpaceAdapter.sameWhitePoint(sourceWhiteX, reference)
                        ? ColorSpaceAdapter.multiply(ColorSpaceAdapter.adaptationTransform(LmsFromXyz, sourceWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), sourceXyz)
                        : sourceXyz;
                // The target side is adapted and then inverted only when its white point differs
                // from the reference. Otherwise its stored inverse transform is used directly.
                adaptationMatrix = ColorSpaceAdapter.multiply(
                        !ColorSpaceAdapter.sameWhitePoint(destInvWhiteX, reference)
                                ? ColorSpaceAdapter.invert(ColorSpaceAdapter.multiply(ColorSpaceAdapter.adaptationTransform(LmsFromXyz, destWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), targetSpace.transform))
                                : destInvXyz,
                        sourceAdapted);
            }
            this.adaptationMatrix = adaptationMatrix;
        }

        /**
         * The steps run in a fixed order: decode each channel with the source eotf, mix the
         * channels with the matrix, then encode each result with the target oetf.
         */
        @Override
        public long transform(long l) {
            float l2, l3, l4, l5, l6, l7, l8, l9, l10, l11;
            l2 = CalendarColor.red(l);
            l3 = CalendarColor.green(l);
            l4 = CalendarColor.blue(l);
            l5 = CalendarColor.alpha(l);
            TransferFunction curve = this.sourceSpace.eotf;
            l6 = (float) curve.apply(l2);
            l7 = (float) curve.apply(l3);
            l8 = (float) curve.apply(l4);
            float[] matrix = this.adaptationMatrix;
            // The matrix is read in column-major order. For example, the first output is m[0]·r +
            // m[3]·g + m[6]·b.
            l9 = matrix[6] * l8 + (matrix[3] * l7 + matrix[0] * l6);
            l10 = matrix[7] * l8 + (matrix[4] * l7 + matrix[1] * l6);
            l11 = matrix[8] * l8 + (matrix[5] * l7 + matrix[2] * l6);
            RgbColorSpace targetSpace = this.targetSpace;
            InverseTransferFunction curve2 = targetSpace.oetf;
            return ColorUtils.toColor((float) curve2.apply(l9), (float) curve2.apply(l10), (float) curve2.apply(l11), l5, targetSpace);
        }
    }
}
