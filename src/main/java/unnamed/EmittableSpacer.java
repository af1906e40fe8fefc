package unnamed;

public final class EmittableSpacer implements gif {
  public wlh modifier = wlh.a.a;

  @Override
  public wlh a() {
    return this.modifier;
  }

  @Override
  public void b(wlh modifier) {
    this.modifier = modifier;
  }

  public String toString() {
    return "EmittableSpacer(modifier=" + this.modifier + ')';
  }

  /**
   * The copy shares the same modifier reference instead of copying the modifier itself.
   */
  @Override
  public gif copy() {
    EmittableSpacer emittableSpacer = new EmittableSpacer();
    emittableSpacer.b(a());
    return emittableSpacer;
  }
}
