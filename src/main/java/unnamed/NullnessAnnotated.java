/*
 * Marker interface that suppresses the UnknownNullness lint check.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"UnknownNullness"})
public interface NullnessAnnotated {
}
