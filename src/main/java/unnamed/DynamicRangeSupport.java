/*
 * Camera dynamic-range source that supports only the standard range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeSupport implements DynamicRangeQuery.Source {

  /**
   * ALL_RANGES wraps one shared DynamicRangeSupport instance in a DynamicRangeQuery when the class
   * is initialized.
   */
  public static final DynamicRangeQuery ALL_RANGES;
  /**
   * Holds only RangeSpec.STANDARD, so callers see one supported range.
   */
  public static final Set<RangeSpec> SUPPORTED_RANGES;

  static {
    DynamicRangeSupport dynamicRangeSupport = new DynamicRangeSupport();
    ALL_RANGES = new DynamicRangeQuery(dynamicRangeSupport);
    SUPPORTED_RANGES = Collections.singleton(RangeSpec.STANDARD);
  }

  @Override
  public final Set<RangeSpec> supportedRanges() {
    return SUPPORTED_RANGES;
  }

  @Override
  public final Set<RangeSpec> compatibleRanges(RangeSpec rangeSpec) {
    // Any range other than STANDARD is passed to Checks.checkArgument with a message naming it;
    // STANDARD maps to the one-element set.
    boolean bl = RangeSpec.STANDARD.equals(rangeSpec);
    Checks.checkArgument("DynamicRange is not supported: " + rangeSpec, bl);
    return SUPPORTED_RANGES;
  }

  @Override
  public final DynamicRangeProfiles profiles() {
    // No DynamicRangeProfiles object is available, so callers get null.
    return null;
  }
}
