/*
 * Deferred call that, when invoked, looks up the captured segment in the controller's segmentStore
 * and returns the result of that lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredLookup implements Function0 {
  public final CardRecordingController controller;

  public final CardRecordingSegment segment;

  public DeferredLookup(CardRecordingController controller, CardRecordingSegment segment) {
    this.controller = controller;
    this.segment = segment;
  }

  @Override
  public final Object invoke() {
    return this.controller.segmentStore.lookup(this.segment);
  }
}
