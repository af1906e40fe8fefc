package unnamed;

public final class SizeTokens {
    public static final CornerSize size48;
    public static final CornerSize size28;
    public static final CornerSize size32;
    public static final CornerSize size4;
    public static final CornerSize size16;
    public static final CornerSize size20;
    public static final CornerSize size12;
    public static final CornerSize size8;
    public static final DpCornerSize sizeZero;

    static {
        size48 = RoundedShape.of(48.0F);
        size28 = RoundedShape.of(28.0F);
        size32 = RoundedShape.of(32.0F);
        size4 = RoundedShape.of(4.0F);
        size16 = RoundedShape.of(16.0F);
        size20 = RoundedShape.of(20.0F);
        size12 = RoundedShape.of(12.0F);
        size8 = RoundedShape.of(8.0F);
        new DpCornerSize(48.0F);
        new DpCornerSize(28.0F);
        new DpCornerSize(32.0F);
        new DpCornerSize(4.0F);
        new DpCornerSize(16.0F);
        new DpCornerSize(20.0F);
        new DpCornerSize(12.0F);
        sizeZero = new DpCornerSize(0.0F);
        new DpCornerSize(8.0F);
    }
}
