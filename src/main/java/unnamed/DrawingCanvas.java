/*
 * Declares a canvas-style drawing surface: shapes, arcs, points, paths and images drawn with
 * PaintAttributes, paths built with reset, moveTo and lineTo, clipping, saving and restoring
 * state, matrix concatenation, rotation and flush. Implementations supply every operation except
 * drawRectF.
 */
package unnamed;

import java.util.ArrayList;

public interface DrawingCanvas {
   void drawImage(Image image, long offset, PaintAttributes paint);

   void drawColor(long start, long end, PaintAttributes paint);

   void drawRect(float left, float top, float right, float bottom, int op);

   void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintAttributes paint);

   void reset();

   void moveTo(float x, float y);

   void clipPath(Animator2 path);

   void save();

   void restore();

   void concatMatrix(float[] matrix);

   void drawCircle(float radius, long center, PaintAttributes paint);

   void drawOval(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintAttributes paint);

   void lineTo(float x, float y);

   void drawPoints(ArrayList points, PaintAttributes paint);

   void drawArc(float left, float top, float right, float bottom, PaintAttributes paint);

   void drawPath(Animator2 path, PaintAttributes paint);

   void drawImageRect(Image image, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintAttributes paint);

   /**
    * drawRectF passes the rectangle's edges to drawRect with op 1 and no paint, whereas
    * drawRectPaint takes a paint.
    */
   default void drawRectF(FloatRect rect) {
      this.drawRect(rect.left, rect.top, rect.right, rect.bottom, 1);
   }

   void drawRectPaint(FloatRect rect, PaintAttributes paint);

   void flush();

   void rotate(float degrees);
}
