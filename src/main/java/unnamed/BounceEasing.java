/*
 * Maps a progress value to an eased output using four parabolic arcs, and also offers a static
 * helper that puts two key/value pairs into a map.
 */
package unnamed;

import java.util.HashMap;

public final class BounceEasing implements EasingFunction {
   public static void putEntries(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   // Piecewise quadratic bounce curve over the range [0, 1].
   @Override
   public float ease(float t) {
      // Every arc boundary lands on 1.0: at t = 0.3636 the first arc gives 7.5625 × 0.1322 ≈ 1.0,
      // and at t = 1 the last gives 7.5625 × 0.0021 + 0.984375 ≈ 1.0.
      if (t < 0.36363637F) {
         return 7.5625F * t * t;
      } else if (t < 0.72727275F) {
         t -= 0.54545456F;
         return 7.5625F * t * t + 0.75F;
      } else if (t < 0.90909094F) {
         t -= 0.8181818F;
         return 7.5625F * t * t + 0.9375F;
      } else {
         t -= 0.95454544F;
         return 7.5625F * t * t + 0.984375F;
      }
   }
}
