/*
 * Builds a grid of motion curve segments, with one row per interval between consecutive positions
 * and one segment per (x, y) pair of control points. Each segment moves along either a straight
 * line or a quarter ellipse at constant speed, and the interval's type code picks its mode.
 * setProgress must be called on a segment before computeX or computeY, which read the angle it
 * stores.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentGrid {
    public final CurveSegment[][] segments;

    public SegmentGrid(int[] types, float[] positions, float[][] ctrlPoints) {
        // Positions with n entries give n - 1 rows, so types needs n - 1 codes and ctrlPoints
        // needs n rows.
        final int length = positions.length - 1;
        final CurveSegment[][] grid = new CurveSegment[length][];
        int lastMode = 1;
        int mode = 1;
        for (int index = 0; index < length; index++) {
            final int type = types[index];
            // Code 0 maps to mode 3 (straight). Codes 1, 2, 4 and 5 map to themselves. Code 3
            // flips the last arc direction between 1 and 2, so codes 1, 3, 3 give modes 1, 2, 1.
            // Any other code keeps the previous mode.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4) {
                                if (type == 5) {
                                    mode = 5;
                                }
                            } else {
                                mode = 4;
                            }
                        } else {
                            // alternates between the two arc directions
                            if (lastMode != 1) {
                                lastMode = 1;
                            } else {
                                lastMode = 2;
                            }
                            mode = lastMode;
                        }
                    } else {
                        lastMode = 2;
                        mode = lastMode;
                    }
                } else {
                    lastMode = 1;
                    mode = lastMode;
                }
            } else {
                mode = 3;
            }
            final float[] startPoints = ctrlPoints[index];
            final int nextIndex = index + 1;
            final float[] endPoints = ctrlPoints[nextIndex];
            final float f1 = positions[index];
            final float f2 = positions[nextIndex];
            // Values pair up as points, so 6 floats give 3 segments; an odd last value is ignored.
            final CurveSegment[] row = new CurveSegment[startPoints.length / 2];
            for (int segment = 0; segment < row.length; segment++) {
                final int pointIndex = segment * 2;
                row[segment] = new CurveSegment(mode, f1, f2, startPoints[pointIndex], startPoints[pointIndex + 1],
                        endPoints[pointIndex], endPoints[pointIndex + 1]);
            }
            grid[index] = row;
        }
        this.segments = grid;
    }

    public static final class CurveSegment {
        public float sinAngle;
        public float cosAngle;
        public final float start;
        public final float end;
        public final float startX;
        public final float startY;
        public final float endX;
        public final float endY;
        public final float direction;
        public final float inverseDuration;
        public final float[] lookupTable;
        public final float radiusX;
        public final float radiusY;
        public final float centerX;
        public final float centerY;
        public final float arcLength;
        public final float velocity;
        public final boolean isLinear;


        public CurveSegment(int type, float start, float end, float startX, float startY, float endX, float endY) {
            this.start = start;
            this.end = end;
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            final float deltaX = endX - startX;
            final float deltaY = endY - startY;
            // The arc runs reversed, with direction -1, for mode 1, for mode 4 when y grows and
            // for mode 5 when y falls.
            final boolean flipX = (type == 1) || (type == 4 && deltaY > 0) || (type == 5 && deltaY < 0);
            this.direction = flipX ? -1.0f : 1.0f;
            this.inverseDuration = 1 / (end - start);
            this.lookupTable = new float[101];
            boolean linear = type == 3;
            // Mode 3, or a delta under 0.001 on either axis, gives a straight segment. A delta of
            // (3, 4) over a duration of 2 gives arcLength 5, velocity 2.5, and per-axis speeds 1.5
            // and 2 in centerX and centerY. The radii are NaN here, so computeX and computeY
            // return NaN for this case.
            if (linear || (Math.abs(deltaX)) < 0.001f || (Math.abs(deltaY)) < 0.001f) {
                this.arcLength = (float) Math.hypot(deltaY, deltaX);
                this.velocity = this.arcLength * this.inverseDuration;
                this.centerX = deltaX * this.inverseDuration;
                this.centerY = deltaY * this.inverseDuration;
                this.radiusX = Float.NaN;
                this.radiusY = Float.NaN;
                linear = true;
            } else {
                this.radiusX = deltaX * this.direction;
                this.radiusY = deltaY * -this.direction;
                this.centerX = flipX ? endX : startX;
                this.centerY = flipX ? startY : endY;
                final float spanY = startY - endY;
                float lastX = 0.0f;
                float lastY = spanY;
                float total = 0.0f;

                int i;

                // samples a quarter ellipse in one-degree steps
                for (i = 1; i <= 90; ++i) {
                    // x = sin·deltaX and y = cos·spanY run from (0, spanY) to (deltaX, 0); each
                    // chord is added to the running length.
                    double angle = (float) (i * 90.0 / 90.0 * 0.017453292519943295);
                    float sin = (float) Math.sin(angle);
                    float cos = (float) Math.cos(angle);
                    float currentX = sin * deltaX;
                    float currentY = cos * spanY;

                    total += (float) Math.hypot(currentX - lastX, currentY - lastY);
                    // ArcLengthBuffer.lengths is static storage shared by every arc segment built.
                    // This loop rewrites entries 1 to 90; entry 0 is read later but not written
                    // here.
                    ArcLengthBuffer.lengths[i] = total;
                    lastX = currentX;
                    lastY = currentY;
                }
                this.arcLength = total;

                for (i = 1; i <= 90; ++i) {
                    ArcLengthBuffer.lengths[i] /= total;
                }

                // Entry i maps the arc fraction i/100 to the angle fraction at which that share of
                // the length is reached. An exact hit at entry k gives k/90, and a ratio below
                // entry 0 gives 0. Otherwise the value is interpolated, so a ratio a quarter of
                // the way from entry 44 to entry 45 gives 44.25/90.
                int tableLength = this.lookupTable.length;
                for (i = 0; i < tableLength; ++i) {
                    float ratio = i / 100.0f;
                    int binarySearchIndex = Arrays.binarySearch(ArcLengthBuffer.lengths, 0, 91, ratio);
                    if (binarySearchIndex >= 0) {
                        this.lookupTable[i] = binarySearchIndex / 90.0f;
                    } else if (binarySearchIndex == -1) {
                        this.lookupTable[i] = 0.0f;
                    } else {
                        // insertion is the insertion point plus one, so lower is the entry below
                        // the ratio and insertion - 1 is the entry above it.
                        int insertion = -binarySearchIndex;
                        int lower = insertion - 2;
                        float lowerLength = ArcLengthBuffer.lengths[lower];
                        this.lookupTable[i] = ((ratio - lowerLength) / (ArcLengthBuffer.lengths[insertion - 1] - lowerLength) + lower) / 90.0f;
                    }
                }
                this.velocity = this.arcLength * this.inverseDuration;
            }
            this.isLinear = linear;
        }

        /**
         * Measures time from start, or back from end when the arc is reversed, clamps the fraction
         * to 0..1 and eases it through the table. For example, fraction 0.255 reads entries 25 and
         * 26 with weight 0.5. Any fraction below 1 keeps index at most 99, so index + 1 stays
         * inside the 101-entry table.
         */
        public final void setProgress(float progress) {
            float fraction = (this.direction == -1.0f ? this.end - progress : progress - this.start) * this.inverseDuration;
            float eased = 0.0f;
            if (!(fraction <= 0.0f)) {
                eased = 1.0f;
                if (!(fraction >= 1.0f)) {
                    float scaled = fraction * 100.0f;
                    int index = (int) scaled;
                    float[] lookupTable = this.lookupTable;
                    float current = lookupTable[index];
                    eased = InterpolationMath.interpolate(lookupTable[index + 1], current, scaled - index, current);
                }
            }

            double radians = eased * 1.5707964f;
            this.sinAngle = (float) Math.sin(radians);
            this.cosAngle = (float) Math.cos(radians);
        }

        /**
         * Returns the x part of the ellipse tangent at the stored angle, scaled to length velocity
         * and signed by direction. Before setProgress has run, the length is 0 and the result is
         * NaN.
         */
        public final float computeX() {
            float scaledX = this.radiusX * this.cosAngle;
            float length = (float) Math.hypot(scaledX, -this.radiusY * this.sinAngle);
            float multiplier = this.velocity / length;
            return scaledX * this.direction * multiplier;
        }

        public final float computeY() {
            float scaledX = this.radiusX * this.cosAngle;
            float scaledY = -this.radiusY * this.sinAngle;
            float length = (float) Math.hypot(scaledX, scaledY);
            float multiplier = this.velocity / length;
            return scaledY * this.direction * multiplier;
        }
    }
}
