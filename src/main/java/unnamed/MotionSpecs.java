/*
 * Holds three composable lambdas created once, when the class is initialized. Each wraps its
 * content object with a fixed integer key and with tracking switched off. Callers share these
 * instances instead of building new ones.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MotionSpecs {
    public static final ComposableLambdaImpl longSpec;
    public static final ComposableLambdaImpl mediumSpec;
    public static final ComposableLambdaImpl shortSpec;

    static {
        ShortSpecContent shortSpecContent = new ShortSpecContent(0);
        // The integer is the Compose group key for this lambda, so it has to stay stable across
        // builds.
        shortSpec = new ComposableLambdaImpl(-675079348, false, shortSpecContent);
        MediumSpecContent mediumSpecContent = new MediumSpecContent(0);
        mediumSpec = new ComposableLambdaImpl(388874568, false, mediumSpecContent);
        PreviewContent3 previewContent3 = new PreviewContent3();
        longSpec = new ComposableLambdaImpl(-810277418, false, previewContent3);
    }
}
