/*
 * Glance-style node that holds only a modifier, starting as the empty GlanceModifier.Companion;
 * a() reads it and b() replaces it.
 */
package unnamed;

import androidx.glance.GlanceModifier;

public final class EmittableSpacer implements gif {
  public GlanceModifier modifier = GlanceModifier.Companion;

  @Override
  public GlanceModifier a() {
    return this.modifier;
  }

  @Override
  public void b(GlanceModifier modifier) {
    this.modifier = modifier;
  }

  public String toString() {
    return "EmittableSpacer(modifier=" + this.modifier + ')';
  }

  @Override
  public gif copy() {
    // The copy shares the current modifier reference; later b calls on either spacer do not affect
    // the other.
    EmittableSpacer emittableSpacer = new EmittableSpacer();
    emittableSpacer.b(a());
    return emittableSpacer;
  }
}
