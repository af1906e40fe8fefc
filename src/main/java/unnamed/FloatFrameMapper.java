/*
 * Maps a float value onto a Modifier; applyDefault calls apply with the value first and the clip
 * flag set to true.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface FloatFrameMapper {

   Modifier apply(float frameNumber, Modifier composition, boolean clipParentComposition);

   static Modifier applyDefault(FloatFrameMapper mapper, Modifier modifier, float value) {
      return mapper.apply(value, modifier, true);
   }
}
