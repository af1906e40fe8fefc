/*
 * Builds a rectangle's outline from four corner shapes and the straight sides joining them.
 * calculatePath first places each corner shape on its rectangle corner with a rotation, keeping
 * one transform per corner and a second transform anchored at that corner's end point. It then
 * walks the corners clockwise from top right, appending each corner and a straight side up to the
 * next corner's start. Sides that overlap a corner are collected separately and unioned in at the
 * end. Scratch paths, matrices and point arrays are fields reused on every call, and an optional
 * listener receives copied snapshots of each corner and side.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class CornerPathBuilder {
    /**
     * Holds the plain bounding rectangle, which is subtracted from a side that overlaps a corner.
     */
    public final Path cornerPath;
    /**
     * For each index, starts a side at the end point of corner i, rotated like that corner.
     */
    public final Matrix[] cornerTransforms;
    /**
     * Set true in the constructor and final, so calculatePath always runs the overlap test.
     */
    public final boolean overlapCheck;
    public final EdgeShapePath[] edges;
    /**
     * Collects the sides that overlap a corner, so they are merged into the result only after the
     * main outline is closed.
     */
    public final Path edgePath;
    /**
     * For each index, maps corner shape i from its own frame onto its rectangle corner.
     */
    public final Matrix[] edgeTransforms;
    public final Path scratchPath;
    public final EdgeShapePath tempEdge;
    public final Path tempPath;
    public final float[] tempPoints;
    public final float[] tempPointsOut;
    public final PointF tempPoint = new PointF();

    /**
     * The shared instance is created when this holder class is first accessed, by the rules of
     * Java class initialisation.
     */
    public static final class InstanceHolder {
        public static final CornerPathBuilder instance = new CornerPathBuilder();
    }

    public CornerPathBuilder() {
        this.overlapCheck = true;
        EdgeShapePath[] shapePathArr = new EdgeShapePath[4];
        this.edges = shapePathArr;
        this.edgeTransforms = new Matrix[4];
        this.cornerTransforms = new Matrix[4];
        this.tempPoints = new float[2];
        this.tempPointsOut = new float[2];
        this.tempPath = new Path();
        this.scratchPath = new Path();
        this.tempEdge = new EdgeShapePath();
        this.edgePath = new Path();
        this.cornerPath = new Path();
        for (int i = 0; i < 4; i++) {
            shapePathArr[i] = new EdgeShapePath();
            this.edgeTransforms[i] = new Matrix();
            this.cornerTransforms[i] = new Matrix();
        }
    }

    public final void calculatePath(ShapeAppearance shapeAppearance, float[] cornerSizes, float f, RectF rectF, ShapeRenderState.PathListener pathListener, Path path) {
        path.rewind();
        this.edgePath.rewind();
        this.cornerPath.rewind();
        this.cornerPath.addRect(rectF, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            CornerSizeSpec cornerSize;
            // A non-null cornerSizes array overrides the appearance sizes and must hold at least
            // four values, indexed 0 top right, 1 bottom right, 2 bottom left and 3 top left.
            if (cornerSizes == null) {
                cornerSize = shapeAppearance.topRightCornerSize;
                switch (i) {
                    case 1:
                        cornerSize = shapeAppearance.bottomRightCornerSize;
                        break;
                    case 2:
                        cornerSize = shapeAppearance.bottomLeftCornerSize;
                        break;
                    case 3:
                        cornerSize = shapeAppearance.topLeftCornerSize;
                        break;
                }
            } else {
                cornerSize = new FixedCornerSize(cornerSizes[i]);
            }
            CornerPathTreatment cornerTreatment = shapeAppearance.topRightCorner;
            switch (i) {
                case 1:
                    cornerTreatment = shapeAppearance.bottomRightCorner;
                    break;
                case 2:
                    cornerTreatment = shapeAppearance.bottomLeftCorner;
                    break;
                case 3:
                    cornerTreatment = shapeAppearance.topLeftCorner;
                    break;
            }
            EdgeShapePath shapePath = this.edges[i];
            cornerTreatment.getClass();
            cornerTreatment.buildCornerPath(shapePath, f, cornerSize.resolve(rectF));
            // The rotation steps by 90 degrees per corner: index 0 gives 90, 1 gives 180, 2 gives
            // 270, and 3 wraps to 0 because (3+1)%4 is 0.
            float f2 = ((i + 1) % 4) * 90;
            this.edgeTransforms[i].reset();
            PointF pointF = this.tempPoint;
            switch (i) {
                case 1:
                    pointF.set(rectF.right, rectF.bottom);
                    break;
                case 2:
                    pointF.set(rectF.left, rectF.bottom);
                    break;
                case 3:
                    pointF.set(rectF.left, rectF.top);
                    break;
                default:
                    pointF.set(rectF.right, rectF.top);
                    break;
            }
            this.edgeTransforms[i].setTranslate(pointF.x, pointF.y);
            // preRotate makes the rotation apply before the translation, so the shape turns about
            // its own origin and is then moved onto the corner.
            this.edgeTransforms[i].preRotate(f2);
            float[] fArr = this.tempPoints;
            EdgeShapePath shapePath2 = this.edges[i];
            fArr[0] = shapePath2.endX;
            fArr[1] = shapePath2.endY;
            // The corner's end point in rectangle coordinates becomes the origin of the side
            // transform for this index.
            this.edgeTransforms[i].mapPoints(fArr);
            this.cornerTransforms[i].reset();
            Matrix[] matrixArr = this.cornerTransforms;
            float[] fArr2 = this.tempPoints;
            matrixArr[i].setTranslate(fArr2[0], fArr2[1]);
            this.cornerTransforms[i].preRotate(f2);
        }
        // In the second pass, each index adds the corner's start point, the corner itself, then a
        // straight side to the next corner, wrapping from 3 back to 0.
        for (int i2 = 0; i2 < 4; i2++) {
            EdgeShapePath shapePath3 = this.edges[i2];
            shapePath3.getClass();
            float[] fArr3 = this.tempPoints;
            fArr3[0] = 0.0f;
            fArr3[1] = shapePath3.startY;
            this.edgeTransforms[i2].mapPoints(fArr3);
            if (i2 == 0) {
                // Only the first corner starts a contour, and each later corner is joined to the
                // previous side by a line.
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.edges[i2].applyToPath(this.edgeTransforms[i2], path);
            // The snapshot stores copies of the matrix and the operation list, so later resets of
            // the reused shape paths leave it unchanged.
            if (pathListener != null) {
                EdgeShapePath shapePath4 = this.edges[i2];
                Matrix matrix = this.edgeTransforms[i2];
                ShapeRenderState renderState = pathListener.owner;
                BitSet bitSet = renderState.snapshotFlags;
                shapePath4.getClass();
                bitSet.set(i2, false);
                EdgeShapePath.EdgeSnapshot[] edgeSnapshotArr = renderState.pathSnapshots;
                shapePath4.addShadowOperation(shapePath4.pendingOperation);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList operations = new ArrayList<>(shapePath4.shadowOperations);
                edgeSnapshotArr[i2] = new ShapePathSnapshot(operations, matrixCopy);
            }
            int i3 = (i2 + 1) % 4;
            float[] fArr4 = this.tempPoints;
            EdgeShapePath shapePath5 = this.edges[i2];
            fArr4[0] = shapePath5.endX;
            fArr4[1] = shapePath5.endY;
            this.edgeTransforms[i2].mapPoints(fArr4);
            float[] fArr5 = this.tempPointsOut;
            EdgeShapePath shapePath6 = this.edges[i3];
            shapePath6.getClass();
            fArr5[0] = 0.0f;
            fArr5[1] = shapePath6.startY;
            this.edgeTransforms[i3].mapPoints(fArr5);
            // The side length is the gap from this corner's end to the next corner's start, less
            // 0.001 and never negative. For example, (100, 20) to (100, 80) gives 59.999, and
            // touching corners give 0.
            float distance = Math.max((float) Math.hypot(this.tempPoints[0] - this.tempPointsOut[0], this.tempPoints[1] - this.tempPointsOut[1]) - 0.001F, 0.0F);
            float[] fArr6 = this.tempPoints;
            EdgeShapePath shapePath7 = this.edges[i2];
            fArr6[0] = shapePath7.endX;
            fArr6[1] = shapePath7.endY;
            this.edgeTransforms[i2].mapPoints(fArr6);
            float[] fArr7 = this.tempPoints;
            if (i2 == 1 || i2 == 3) {
                Math.abs(rectF.centerX() - fArr7[0]);
            } else {
                Math.abs(rectF.centerY() - fArr7[1]);
            }
            this.tempEdge.reset(0.0f, 270.0f, 0.0f);
            SideTreatment sideTreatment = shapeAppearance.rightEdge;
            switch (i2) {
                case 1:
                    sideTreatment = shapeAppearance.bottomEdge;
                    break;
                case 2:
                    sideTreatment = shapeAppearance.leftEdge;
                    break;
                case 3:
                    sideTreatment = shapeAppearance.topEdge;
                    break;
            }
            // The side treatment is only null-checked, and the side drawn is always a straight
            // line.
            sideTreatment.getClass();
            EdgeShapePath shapePath8 = this.tempEdge;
            // The side is drawn along its local x axis and then placed by this index's side
            // transform.
            shapePath8.lineTo(distance, 0.0f);
            this.tempPath.reset();
            this.tempEdge.applyToPath(this.cornerTransforms[i2], this.tempPath);
            // Parts that overlap a neighbouring corner are kept apart and merged at the end.
            if (this.overlapCheck && (overlapsEdge(this.tempPath, i2) || overlapsEdge(this.tempPath, i3))) {
                this.tempPath.op(this.tempPath, this.cornerPath, Path.Op.DIFFERENCE);
                float[] fArr8 = this.tempPoints;
                fArr8[0] = 0.0f;
                EdgeShapePath shapePath9 = this.tempEdge;
                fArr8[1] = shapePath9.startY;
                this.cornerTransforms[i2].mapPoints(fArr8);
                // An overlapping side becomes its own subpath in edgePath, starting at its mapped
                // start point.
                this.edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                this.tempEdge.applyToPath(this.cornerTransforms[i2], this.edgePath);
            } else {
                this.tempEdge.applyToPath(this.cornerTransforms[i2], path);
            }
            if (pathListener != null) {
                Matrix matrix2 = this.cornerTransforms[i2];
                ShapeRenderState renderState2 = pathListener.owner;
                // Side snapshots use bits 4 to 7 and joinSnapshots, which keeps them apart from
                // the corner entries at bits 0 to 3.
                renderState2.snapshotFlags.set(i2 + 4, false);
                EdgeShapePath.EdgeSnapshot[] edgeSnapshotArr2 = renderState2.joinSnapshots;
                this.tempEdge.addShadowOperation(this.tempEdge.pendingOperation);
                Matrix matrixCopy2 = new Matrix(matrix2);
                ArrayList operations2 = new ArrayList<>(this.tempEdge.shadowOperations);
                edgeSnapshotArr2[i2] = new ShapePathSnapshot(operations2, matrixCopy2);
            }
        }
        path.close();
        this.edgePath.close();
        // The union runs only when some side overlapped a corner, since otherwise path already
        // holds the whole outline.
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Places corner shape i into scratchPath and intersects the given path with it in place.
     * Returns true when the bounds of the intersection are not empty.
     */
    public final boolean overlapsEdge(Path path, int i) {
        this.scratchPath.reset();
        this.edges[i].applyToPath(this.edgeTransforms[i], this.scratchPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.scratchPath.computeBounds(rectF, true);
        path.op(this.scratchPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
