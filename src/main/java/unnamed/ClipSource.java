/*
 * Declares an animation spec over DragEvent2 for a start and end pair, plus a boolean clip flag.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public interface ClipSource {
   AnimationSpec<DragEvent2> getSegment(long start, long end);

   boolean getClip();
}
