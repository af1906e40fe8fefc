package unnamed;

public final class ComposeCallLambda implements pbh {
  public final zxl modifier;
  public final String label;
  public final long backgroundColor;
  public final long contentColor;
  public final zah onClick;
  public final int updateFlags;

  public ComposeCallLambda(zxl modifier, String label, long backgroundColor, long contentColor, zah onClick, int updateFlags) {
    this.modifier = modifier;
    this.label = label;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.onClick = onClick;
    this.updateFlags = updateFlags;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    pzc composer = (pzc) obj;
    ((Integer) obj2).getClass();
    // Bit 0 is forced on in updateFlags before pmq.b. ClickableLabel is then called again with the
    // captured arguments.
    int changedFlags = pmq.b(this.updateFlags | 1);
    BillingComposablesKt.ClickableLabel(this.modifier, this.label, this.backgroundColor, this.contentColor, this.onClick, composer, changedFlags);
    return jvx.a;
  }
}
