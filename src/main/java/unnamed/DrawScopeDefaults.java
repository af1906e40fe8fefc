/*
 * Size, center and layout direction come from the draw context. Static helpers read a caller's
 * mask, swap in defaults, then call one primitive. Packed longs hold two 32-bit halves, x or width
 * high and y or height low; subtractPacked, the bit-4 size defaults and the image size packing all
 * depend on that layout.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.unit.Density;

/**
 * Draw scope with its drawing primitives and static helpers that fill in default
 * arguments, selected by the bits of a mask, before delegating to them.
 */
public interface DrawScopeDefaults extends Density {
  CanvasState.Params getDrawContext();

  LayoutDirectionValue getLayoutDirection();

  void drawArc(long color, long topLeft, long size, float alpha, int style);

  void drawPoints(ArrayList points, long color, float strokeWidth);

  void drawPainterWith(PaintSource painter, float alpha, long center, DrawStyleSpec style);

  void drawRectBrush(PaintBrush brush, long topLeft, long size, float alpha, float strokeWidth);

  void drawImageWithSize(ImageSource image, long topLeft, float alpha, DrawStyleSpec style,
      ColorFilterHolder colorFilter, int blendMode);

  void drawRectOutline(long color, long topLeft, long size, float strokeWidth,
      DrawStyleSpec style, int blendMode);

  void drawCircleInternal(long color, float radius, long center, DrawStyleSpec style);

  void drawRoundRectBrush(PaintBrush brush, long topLeft, long size, float cornerRadius,
      DrawStyleSpec style, ColorFilterHolder colorFilter, int blendMode);

  void drawOvalRect(long color, long topLeft, long size, long cornerRadius,
      DrawStyleSpec style, float alpha);

  void drawLineWithWidth(long color, float width, float length, long start, long end,
      float alpha, StrokeOptions style);

  void drawPathWithColor(Animator2 path, long color, float alpha, DrawStyleSpec style);

  void drawBoxBrush(PaintBrush brush, long topLeft, long size, long alpha, float strokeWidth,
      DrawStyleSpec style, ColorFilterHolder colorFilter, int blendMode);

  void drawPathBrush(Animator2 path, PaintBrush brush, float alpha, DrawStyleSpec style,
      ColorFilterHolder colorFilter, int blendMode);

  /**
   * The size is read from the draw context on each call rather than cached in this interface.
   */
  default long getSize() {
    return getDrawContext().getSize();
  }

  /**
   * The center is derived from that same context size through SizeMath.center. The circle and
   * painter helpers use it when their center bit is set.
   */
  default long getCenter() {
    return SizeMath.center(getDrawContext().getSize());
  }

  /**
   * The block is wrapped together with this scope in a LayerDrawAction and handed to the layer
   * with this scope's layout direction.
   */
  default void recordLayer(DrawLayer layer, long size, DrawBlock block) {
    layer.record(this, getLayoutDirection(), size, new LayerDrawAction(this, block));
  }

  // -----------------------------------------------------------------------
  // Default-argument helpers: each set bit of the mask replaces the matching
  // argument with its default before delegating.
  // -----------------------------------------------------------------------

  static void drawImageWithDefaults(DrawScopeDefaults scope, ImageSource image, long srcOffset,
      long srcSize, long dstOffset, long dstSize, float alpha, DrawStyleSpec style,
      ColorFilterHolder colorFilter, int filterQuality, int blendMode, int defaultsMask) {
    // Bit 2 resets the source offset to 0L, which packs both halves as zero, the origin.
    long resolvedSrcOffset = (defaultsMask & 2) != 0 ? 0L : srcOffset;
    // Bit 4 replaces the source size with the image's own integer dimensions. For a 640x480 image
    // this is (640L << 32) | 480. The mask on the height keeps a negative value from
    // sign-extending into the width half.
    if ((defaultsMask & 4) != 0) {
      // Pack the image's width and height into a single size value.
      int width = image.getWidth();
      srcSize = image.getHeight() & 0xffffffffL | (long) width << 32;
    }
    // Under bit 0x10 the destination size takes the already resolved source size. So with bits 4
    // and 0x10 both set, the destination equals the image's packed width and height. The remaining
    // bits default alpha to 1.0f, filter quality to 3 and blend mode to 1.
    scope.drawImageDefault(image, resolvedSrcOffset, srcSize,
        (defaultsMask & 8) != 0 ? 0L : dstOffset,
        (defaultsMask & 0x10) != 0 ? srcSize : dstSize,
        (defaultsMask & 0x20) != 0 ? 1.0f : alpha,
        (defaultsMask & 0x40) != 0 ? DefaultFooterModifier.INSTANCE : style,
        (defaultsMask & 0x80) != 0 ? null : colorFilter,
        (defaultsMask & 0x100) != 0 ? 3 : filterQuality,
        (defaultsMask & 0x200) != 0 ? 1 : blendMode);
  }

  default void drawImageDefault(ImageSource image, long srcOffset, long srcSize,
      long dstOffset, long dstSize, float alpha, DrawStyleSpec style,
      ColorFilterHolder colorFilter, int filterQuality, int blendMode) {
    drawImageWithDefaults(this, image, srcOffset, srcSize, dstOffset, dstSize,
        alpha, style, colorFilter, filterQuality, 0, 512);
  }

  /**
   * Only bit 0x40 is read here, and it replaces strokeWidth with 1.0f. A mask of 0x40 turns a 3.0f
   * width into 1.0f, and every other argument passes through unchanged.
   */
  static void drawRectDefault(BaseDrawScope scope, PaintBrush brush, long topLeft, long size,
      float alpha, float strokeWidth, int defaultsMask) {
    scope.drawRectBrush(brush, topLeft, size, alpha,
        (defaultsMask & 0x40) != 0 ? 1.0f : strokeWidth);
  }

  /**
   * Bit 4 sets alpha to 1.0f and bit 8 sets the style to DefaultFooterModifier.INSTANCE. Color is
   * always used as given.
   */
  static void drawPathDefault(DrawScopeDefaults scope, Animator2 path, long color, float alpha,
      StrokeOptions style, int defaultsMask) {
    scope.drawPathWithColor(path, color,
        (defaultsMask & 4) != 0 ? 1.0f : alpha,
        (defaultsMask & 8) != 0 ? DefaultFooterModifier.INSTANCE : style);
  }

  /**
   * The alpha and style bits match drawPathDefault. Bit 0x10 clears the color filter to null and
   * bit 0x20 forces blend mode 3. For example, mask 0x30 keeps the given alpha and style but drops
   * the filter and uses blend mode 3.
   */
  static void drawPathWithBrushDefault(DrawScopeDefaults scope, Animator2 path, PaintBrush brush,
      float alpha, StrokeOptions style, ColorFilterHolder colorFilter, int blendMode,
      int defaultsMask) {
    scope.drawPathBrush(path, brush,
        (defaultsMask & 4) != 0 ? 1.0f : alpha,
        (defaultsMask & 8) != 0 ? DefaultFooterModifier.INSTANCE : style,
        (defaultsMask & 0x10) != 0 ? null : colorFilter,
        (defaultsMask & 0x20) != 0 ? 3 : blendMode);
  }

  static void drawRectBrushDefault(DrawScopeDefaults scope, PaintBrush brush, long topLeft,
      long size, long cornerRadius, float alpha, DrawStyleSpec style,
      ColorFilterHolder colorFilter, int blendMode, int defaultsMask) {
    // topLeft is reset before the size is computed, so with bits 2 and 4 both set the box covers
    // the whole scope from the origin.
    if ((defaultsMask & 2) != 0) {
      topLeft = 0L;
    }
    // Bit 4 sizes the box from topLeft to the scope's far corner. A 100x80 scope with topLeft (20,
    // 10) gives a size of (80, 70).
    scope.drawBoxBrush(brush, topLeft,
        (defaultsMask & 4) != 0 ? subtractPacked(scope.getSize(), topLeft) : size,
        cornerRadius,
        (defaultsMask & 0x10) != 0 ? 1.0f : alpha,
        (defaultsMask & 0x20) != 0 ? DefaultFooterModifier.INSTANCE : style,
        (defaultsMask & 0x40) != 0 ? null : colorFilter,
        (defaultsMask & 0x80) != 0 ? 3 : blendMode);
  }

  static void drawRoundRectDefault(DrawScopeDefaults scope, PaintBrush brush, long topLeft,
      long size, float cornerRadius, DrawStyleSpec style, ColorFilterHolder colorFilter,
      int blendMode, int defaultsMask) {
    // The resolved top-left feeds both the offset and the bit-4 size, so the default size reaches
    // the far corner from wherever drawing starts. Bit 8 sets cornerRadius to 1.0f.
    long resolvedTopLeft = (defaultsMask & 2) != 0 ? 0L : topLeft;
    scope.drawRoundRectBrush(
        brush,
        resolvedTopLeft,
        (defaultsMask & 4) != 0 ? subtractPacked(scope.getSize(), resolvedTopLeft) : size,
        (defaultsMask & 8) != 0 ? 1.0f : cornerRadius,
        (defaultsMask & 0x10) != 0 ? DefaultFooterModifier.INSTANCE : style,
        (defaultsMask & 0x20) != 0 ? null : colorFilter,
        (defaultsMask & 0x40) != 0 ? 3 : blendMode);
  }

  /**
   * Only bits 4 and 0x10 apply: bit 4 takes the center from getCenter and bit 0x10 uses the
   * default style. Color and radius are always used as given.
   */
  static void drawCircleDefault(DrawScopeDefaults scope, long color, float radius, long center,
      DrawStyleSpec style, int defaultsMask) {
    scope.drawCircleInternal(color, radius,
        (defaultsMask & 4) != 0 ? scope.getCenter() : center,
        (defaultsMask & 0x10) != 0 ? DefaultFooterModifier.INSTANCE : style);
  }

  /**
   * Only bit 0x10 is read, and it resets the int style to 0. topLeft, size and alpha pass through
   * unchanged.
   */
  static void drawArcDefault(DrawScopeDefaults scope, long color, long topLeft, long size,
      float alpha, int style, int defaultsMask) {
    scope.drawArc(color, topLeft, size, alpha,
        (defaultsMask & 0x10) != 0 ? 0 : style);
  }

  /**
   * Bit 4 centers the painter on the scope. The style is always DefaultFooterModifier.INSTANCE
   * because this helper takes no style argument.
   */
  static void drawPainterDefault(DrawScopeDefaults scope, PaintSource painter, float alpha,
      long center, int defaultsMask) {
    scope.drawPainterWith(painter, alpha,
        (defaultsMask & 4) != 0 ? scope.getCenter() : center,
        DefaultFooterModifier.INSTANCE);
  }

  /**
   * Only bit 0x40 is read, and it sets alpha to 1.0f. The style and both endpoints are forwarded
   * as given.
   */
  static void drawLineDefault(DrawScopeDefaults scope, long color, float width, float length,
      long start, long end, float alpha, StrokeOptions style, int defaultsMask) {
    scope.drawLineWithWidth(color, width, length, start, end,
        (defaultsMask & 0x40) != 0 ? 1.0f : alpha, style);
  }

  /**
   * Bit 2 moves the image to the origin, bit 4 sets alpha to 1.0f and bit 0x20 sets blend mode 3.
   * The color filter is forwarded unchanged and the style is fixed.
   */
  static void drawImageWithSizeDefault(DrawScopeDefaults scope, ImageSource image, long topLeft,
      float alpha, ColorFilterHolder colorFilter, int blendMode, int defaultsMask) {
    scope.drawImageWithSize(image,
        (defaultsMask & 2) != 0 ? 0L : topLeft,
        (defaultsMask & 4) != 0 ? 1.0f : alpha,
        DefaultFooterModifier.INSTANCE,
        colorFilter,
        (defaultsMask & 0x20) != 0 ? 3 : blendMode);
  }

  static void drawRectOutlineDefault(DrawScopeDefaults scope, long color, long size,
      float strokeWidth, int defaultsMask) {
    // The outline always starts at the origin, so the bit-4 size is the full scope size, since
    // subtracting zero changes nothing. Bit 8 sets the stroke width to 1.0f. Blend mode is 3 when
    // bit 0x40 is set and 0 otherwise.
    scope.drawRectOutline(color, 0L,
        (defaultsMask & 4) != 0 ? subtractPacked(scope.getSize(), 0L) : size,
        (defaultsMask & 8) != 0 ? 1.0f : strokeWidth, DefaultFooterModifier.INSTANCE,
        (defaultsMask & 0x40) != 0 ? 3 : 0);
  }

  /** Subtracts two values that each pack a pair of floats into one long. */
  static long subtractPacked(long packedA, long packedB) {
    // Each half is reinterpreted as float bits rather than converted numerically, so a packed 1.0f
    // must hold 0x3F800000 in its half, not the integer 1.
    float ax = Float.intBitsToFloat((int) (packedA >> 32));
    float ay = Float.intBitsToFloat((int) (packedA & 0xFFFFFFFFL));
    float bx = Float.intBitsToFloat((int) (packedB >> 32));
    float by = Float.intBitsToFloat((int) (packedB & 0xFFFFFFFFL));
    // floatToRawIntBits keeps each difference's exact bit pattern. Masking the low half stops a
    // negative y from overwriting the x half in the OR. For example, (5.0f, 3.0f) minus (2.0f,
    // 1.0f) gives (3.0f, 2.0f).
    int ox = Float.floatToRawIntBits(ax - bx);
    int oy = Float.floatToRawIntBits(ay - by);
    return ((long) ox << 32) | (oy & 0xFFFFFFFFL);
  }
}
