/*
 * Applies horizontal constraints to every queued widget. Its old horizontal anchors are cleared,
 * then start and end are attached from the inherited anchor fields, falling back to key 0 on any
 * side with none, and a bias other than 0.5 is stored.
 */
package unnamed;

public final class CenterBiasConstraint extends QueuedCommand {
  public float bias;

  public CenterBiasConstraint(LayoutEngine layoutEngine, LayoutEngine.LayoutConfig config) {
    super(layoutEngine, config);
  }

  @Override
  public final void apply() {
    int defaultZero = 0;
    Integer toStartMargin = defaultZero;
    for (Object key : queued) {
      LayoutNode2 widget = host.constraintsFor(key);
      widget.clearHorizontal();
      // startToStart wins over startToEnd, and on the end side endToStart wins over endToEnd.
      if (startToStart != null) {
        widget.startToStart(startToStart);
      } else if (startToEnd != null) {
        widget.lastDirection = LayoutEngine.Direction.START_TO_END;
        widget.startToEnd = startToEnd;
      } else {
        widget.startToStart(toStartMargin);
      }
      if (endToStart != null) {
        widget.lastDirection = LayoutEngine.Direction.END_TO_START;
        widget.endToStart = endToStart;
      } else if (endToEnd != null) {
        widget.endToEnd(endToEnd);
      } else {
        widget.endToEnd(toStartMargin);
      }
      if (bias != 0.5F) {
        widget.horizontalBias = bias;
      }
    }
  }
}
