package unnamed;

public final class MotionSpecs {
    public static final jic longSpec;
    public static final jic mediumSpec;
    public static final jic shortSpec;

    static {
        // Each spec is built once at class load with its own int key, and the flag is false.
        ShortSpecContent shortSpecContent = new ShortSpecContent(0);
        shortSpec = new jic(-675079348, shortSpecContent, false);
        MediumSpecContent mediumSpecContent = new MediumSpecContent(0);
        mediumSpec = new jic(388874568, mediumSpecContent, false);
        PreviewContent3 previewContent3 = new PreviewContent3();
        longSpec = new jic(-810277418, previewContent3, false);
    }
}
