/*
 * Holds shared numeric and styling constants. The literal ones are compile-time values. The
 * remaining five are set once by the static initializer, from other helpers, when the class is
 * first loaded, so they cannot be changed afterwards.
 */
package unnamed;

public final class LayoutConstants {
   public static final int itemCount = 5;
   public static final float cornerRadius = 12.0F;
   public static final float spacingSmall = 8.0F;
   public static final float spacingLarge = 24.0F;
   public static final float strokeWidth = 1.0F;
   public static final float padding = 8.0F;
   public static final VerticalAlignment defaultTextStyle;
   public static final long shortDurationMillis;
   public static final TextDecorationSpan defaultAlignment;
   public static final long longDurationMillis;
   public static final long dimColor;

   static {
      defaultTextStyle = Alignments.presets.defaultVertical;
      shortDurationMillis = TextSizes.fromInt(14);
      defaultAlignment = TextDecorationSpan.DEFAULT;
      longDurationMillis = TextSizes.fromInt(20);
      dimColor = TextSizes.create(4294967296L, 0.1F);
   }
}
