/*
 * Produces the animated outline for a shape keyframe. It interpolates the start and end ShapeData
 * vertex by vertex into a reused scratch shape, runs any path modifiers over the result, and
 * rebuilds one reused Path from it. Because both are fields, each call overwrites the previous
 * result instead of allocating. isValueChanged reports true only while modifiers are present.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
    public Path startPath;
    public Path endPath;
    /**
     * May be null; when set, getValueInternal applies its entries from last to first.
     */
    public ArrayList pathModifiers;
    /**
     * Scratch shape, resized on every call to the smaller vertex count of the two keyframes.
     */
    public final ShapeData tempShape;
    public final Path animatedPath;

    public ShapeKeyframeAnimation(List list) {
        super(list);
        this.tempShape = new ShapeData();
        this.animatedPath = new Path();
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        ShapeData shapeData = (ShapeData) keyframe.startValue;
        ShapeData shapeData2 = (ShapeData) keyframe.endValue;
        // A missing end value makes the shape static, since start is interpolated against itself.
        if (shapeData2 == null) {
            shapeData2 = shapeData;
        }
        ShapeData shapeData3 = this.tempShape;
        ArrayList arrayList = shapeData3.vertices;
        if (shapeData3.startPoint == null) {
            shapeData3.startPoint = new PointF();
        }
        shapeData3.closed = shapeData.closed || shapeData2.closed;
        ArrayList arrayList2 = shapeData.vertices;
        int size = arrayList2.size();
        ArrayList arrayList3 = shapeData2.vertices;
        // Mismatched vertex counts only log a warning; interpolation proceeds over the shorter
        // list.
        if (size != arrayList3.size()) {
            Logger.warn("Curves must have the same number of control points. Shape 1: " + arrayList2.size() + "\tShape 2: " + arrayList3.size());
        }
        // Example: 5 start vertices against 3 end vertices give iMin 3, so the scratch list grows,
        // or is trimmed from its tail, to exactly 3 entries.
        int iMin = Math.min(arrayList2.size(), arrayList3.size());
        if (arrayList.size() < iMin) {
            for (int size2 = arrayList.size(); size2 < iMin; size2++) {
                arrayList.add(new TrianglePoints());
            }
        } else if (arrayList.size() > iMin) {
            // The index only counts removals; each pass drops the current last element.
            for (int size3 = arrayList.size() - 1; size3 >= iMin; size3--) {
                arrayList.remove(arrayList.size() - 1);
            }
        }
        PointF pointF = shapeData.startPoint;
        PointF pointF2 = shapeData2.startPoint;
        float f2 = pointF.x;
        float f3 = pointF2.x;
        float fLerp = Lerp.lerp(f2, f3, f);
        float f4 = pointF.y;
        shapeData3.setStartPoint(fLerp, Lerp.lerp(f4, pointF2.y, f));
        // Each scratch vertex's three points are overwritten in place, so TrianglePoints objects
        // from earlier calls are reused.
        for (int size4 = arrayList.size() - 1; size4 >= 0; size4--) {
            TrianglePoints trianglePoints = (TrianglePoints) arrayList2.get(size4);
            TrianglePoints trianglePoints2 = (TrianglePoints) arrayList3.get(size4);
            PointF pointF3 = trianglePoints.first;
            PointF pointF4 = trianglePoints.second;
            PointF pointF5 = trianglePoints.third;
            PointF pointF6 = trianglePoints2.first;
            PointF pointF7 = trianglePoints2.second;
            PointF pointF8 = trianglePoints2.third;
            ((TrianglePoints) arrayList.get(size4)).first.set(Lerp.lerp(pointF3.x, pointF6.x, f), Lerp.lerp(pointF3.y, pointF6.y, f));
            ((TrianglePoints) arrayList.get(size4)).second.set(Lerp.lerp(pointF4.x, pointF7.x, f), Lerp.lerp(pointF4.y, pointF7.y, f));
            ((TrianglePoints) arrayList.get(size4)).third.set(Lerp.lerp(pointF5.x, pointF8.x, f), Lerp.lerp(pointF5.y, pointF8.y, f));
        }
        List list = this.pathModifiers;
        if (list != null) {
            // Each modifier receives the previous modifier's output, starting from the scratch
            // shape.
            for (int size5 = list.size() - 1; size5 >= 0; size5--) {
                shapeData3 = ((PathModifier) this.pathModifiers.get(size5)).modify(shapeData3);
            }
        }
        Path path = this.animatedPath;
        // Reset is needed because the same Path is returned on every call; without it this frame
        // would be appended to the last.
        path.reset();
        PointF pointF9 = shapeData3.startPoint;
        ArrayList arrayList4 = shapeData3.vertices;
        path.moveTo(pointF9.x, pointF9.y);
        // Lerp.TEMP_POINT is a shared scratch point that tracks the previous segment end, starting
        // at the start point.
        PointF pointF10 = Lerp.TEMP_POINT;
        pointF10.set(pointF9.x, pointF9.y);
        for (int i = 0; i < arrayList4.size(); i++) {
            TrianglePoints trianglePoints3 = (TrianglePoints) arrayList4.get(i);
            PointF pointF11 = trianglePoints3.first;
            PointF pointF12 = trianglePoints3.second;
            PointF pointF13 = trianglePoints3.third;
            // When the first control point equals the previous end and the second equals the
            // segment end, the cubic would be straight, so a line is drawn instead.
            if (pointF11.equals(pointF10) && pointF12.equals(pointF13)) {
                path.lineTo(pointF13.x, pointF13.y);
            } else {
                path.cubicTo(pointF11.x, pointF11.y, pointF12.x, pointF12.y, pointF13.x, pointF13.y);
            }
            pointF10.set(pointF13.x, pointF13.y);
        }
        if (shapeData3.closed) {
            path.close();
        }
        return path;
    }

    @Override
    public final boolean isValueChanged() {
        List list = this.pathModifiers;
        return (list == null || list.isEmpty()) ? false : true;
    }
}
