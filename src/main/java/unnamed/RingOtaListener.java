/*
 * On the first activity event, marks the OTA centre activity as injected and fetches its generated
 * component; later events return at once.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity;

public final class RingOtaListener implements EventListener5 {
  public final RingOtaCenterActivity activity;

  public RingOtaListener(RingOtaCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onEvent(ActivityEvent event) {
    BaseRingOtaCenterActivity base = this.activity;
    if (base.injected) {
      return;
    }
    // The flag is set before the component call, so an event arriving during that call sees it and
    // returns.
    base.injected = true;
    ((RingOtaCenterActivityInjector) base.generatedComponent()).getClass();
  }
}
