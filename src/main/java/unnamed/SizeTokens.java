/*
 * Shared corner-shape constants built once, when the class loads. Eight rounded shapes at 4, 8,
 * 12, 16, 20, 28, 32 and 48 come from ComposeUnits.roundedCornerShape, and sizeZero is a
 * DpCornerSize of 0. Each field name carries the number passed in; for example, size48 is built
 * from 48.0F.
 */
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
        size48 = ComposeUnits.roundedCornerShape(48.0F);
        size28 = ComposeUnits.roundedCornerShape(28.0F);
        size32 = ComposeUnits.roundedCornerShape(32.0F);
        size4 = ComposeUnits.roundedCornerShape(4.0F);
        size16 = ComposeUnits.roundedCornerShape(16.0F);
        size20 = ComposeUnits.roundedCornerShape(20.0F);
        size12 = ComposeUnits.roundedCornerShape(12.0F);
        size8 = ComposeUnits.roundedCornerShape(8.0F);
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
