package unnamed;

public final class AlphaSetter implements bbh {
  public final xbv alpha;

  public AlphaSetter(xbv state) {
    alpha = state;
  }

  @Override
  public final Object invoke(Object obj) {
    fqh layerScope = (fqh) obj;
    layerScope.getClass();
    layerScope.K(((Number) alpha.getValue()).floatValue());
    return jvx.a;
  }
}
