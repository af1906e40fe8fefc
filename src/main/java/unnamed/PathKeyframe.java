/*
 * Keyframe for a moving point that precomputes the Path from its start point to its end point,
 * passing the wrapped keyframe r's start, end and other constructor values to the base keyframe.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends fvj<PointF> {
    /**
     * q keeps the last built path; d leaves it as it is when a point is missing or both points are
     * equal.
     */
    public Path q;
    public final fvj<PointF> r;

    public PathKeyframe(cyk cyk, fvj<PointF> r) {
        super(cyk, (PointF) r.b, (PointF) r.c, r.d, r.e, r.f, r.g, r.h);
        this.r = r;
        // d reads the control points from r, so it must run after r is assigned.
        d();
    }

    // Builds the path between start and end, curved when control points are set.
    public final void d() {
        Object end = this.c;
        Object start = this.b;
        int samePoint;
        if (end != null && start != null) {
            PointF startPoint = (PointF) start;
            PointF endPoint = (PointF) end;
            if (startPoint.equals(endPoint.x, endPoint.y)) {
                samePoint = 1;
            } else {
                samePoint = 0;
            }
        } else {
            samePoint = 0;
        }
        if (start != null) {
            Object endValue = this.c;
            if (endValue != null && samePoint == 0) {
                PointF startPoint = (PointF) start;
                PointF endPoint = (PointF) endValue;
                fvj<PointF> r = this.r;
                PointF cp1 = r.o;
                PointF cp2 = r.p;
                Matrix matrix = s2y.a;
                Path path = new Path();
                path.moveTo(startPoint.x, startPoint.y);
                // A cubic curve is drawn when both control points exist and at least one has
                // non-zero length, with cp1 relative to the start and cp2 to the end; otherwise a
                // straight line is used. For example, start (0,0), end (10,0), cp1 (2,3) and cp2
                // (-2,3) give cubicTo(2,3, 8,3, 10,0).
                if (cp1 != null && cp2 != null && (cp1.length() != 0.0F || cp2.length() != 0.0F)) {
                    float x = startPoint.x;
                    float c1x = cp1.x + x;
                    float c1y = startPoint.y + cp1.y;
                    float x1 = endPoint.x;
                    float c2x = x1 + cp2.x;
                    float y = endPoint.y;
                    path.cubicTo(c1x, c1y, c2x, y + cp2.y, x1, y);
                } else {
                    path.lineTo(endPoint.x, endPoint.y);
                }
                q = path;
            }
        }
    }
}
