/*
 * Adapts DetectedCodeData to DetectedCode. Points, bit count, text and format are passed straight
 * through, and the bounds are derived from the points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public final class ScanResultAdapter implements DetectedCode {
	public final DetectedCodeData source;

	public ScanResultAdapter(DetectedCodeData source) {
		this.source = source;
	}

	@Override
	public Rect getBounds() {
		// The bounds are the smallest box holding every point: (2,5) and (7,1) give Rect(2, 1, 7,
		// 5). With no points array the result is null.
		if (source.points == null) {return null;}
		int xMin = Integer.MAX_VALUE, xMax = Integer.MIN_VALUE, yMin = Integer.MAX_VALUE, yMax = Integer.MIN_VALUE;
		for (int i = 0; i < source.points.length; i++) {
			Point pt = source.points[i];
			xMin = Math.min(xMin, pt.x);
			xMax = Math.max(xMax, pt.x);
			yMin = Math.min(yMin, pt.y);
			yMax = Math.max(yMax, pt.y);
		}
		return new Rect(xMin, yMin, xMax, yMax);
	}

	@Override
	public Point[] getPoints() {
		return source.points;
	}

	@Override
	public int getBitCount() {
		return source.bitCount;
	}

	@Override
	public String getText() {
		return source.text;
	}

	@Override
	public int getFormat() {
		return source.format;
	}
}
