/*
 * Transforms a packed Offset according to a gesture Orientation, using ordinals 0 and 1 to pick
 * which component is negated or returned. Any other ordinal calls s.a() and yields zero.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;

public final class DirectionalOffsets
{
	/**
	 * Negates one component of the offset; which one depends on the orientation.
	 */
	public static final long toOffsetVector(final long n, final Orientation orientation) {
		// Throws NullPointerException for a null orientation before the switch.
		orientation.getClass();
		long result;
		switch (orientation.ordinal()) {
			default: {
				s.a();
				result = 0L;
				return result;
			}
			case 1: {
				result = xmo.a(-Offset.f(n), Offset.g(n));
				return result;
			}
			case 0: {
				result = xmo.a(Offset.f(n), -Offset.g(n));
				return result;
			}
		}
	}

	/**
	 * Returns Offset.g for ordinal 0 and Offset.f for ordinal 1, which is the component that
	 * toOffsetVector negates for the same orientation.
	 */
	public static final float xComponent(final long n, final Orientation orientation) {
		orientation.getClass();
		float n2 = 0.0f;
		switch (orientation.ordinal()) {
			default: {
				s.a();
				break;
			}
			case 1: {
				n2 = Offset.f(n);
				break;
			}
			case 0: {
				n2 = Offset.g(n);
				break;
			}
		}
		return n2;
	}
}
