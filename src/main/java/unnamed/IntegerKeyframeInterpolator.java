package unnamed;

import java.util.List;

/**
 * Interpolates integer keyframe values by blending the start and end colors at the given progress.
 */
public final class IntegerKeyframeInterpolator extends KeyframeAnimator {

  public IntegerKeyframeInterpolator(List list) {
    super(list);
  }

  @Override
  public final Object valueAt(KeyframeEntry keyframe, float progress) {
    return (Integer)this.interpolateValue(keyframe, progress);
  }

  public final int interpolateValue(KeyframeEntry<Integer> keyframe, float progress) {
    Object startValue = keyframe.startValue;
    Object start = keyframe.startValue;
    if (startValue != null && keyframe.endValue != null) {
      // Progress is clamped to [0, 1] before blending; for example, 1.4 becomes 1.0 and -0.2
      // becomes 0.0.
      return SrgbColorUtils.blendColors(MathUtil.clamp(progress, 0.0f, 1.0f), (Integer)start, keyframe.endValue.intValue());
    }
    // When either end value is missing, a warning is logged and 0 is returned.
    ComprehensiveLogger.warning("Missing values for keyframe.");
    return 0;
  }
}
