/*
 * Callback pair notified with an ActionMenuProvider when its state changes and when it is removed.
 */
package unnamed;

public interface ViewStateListener {
  void onStateChanged(ActionMenuProvider model);

  void onStateRemoved(ActionMenuProvider model);
}
