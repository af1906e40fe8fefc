package unnamed;

public final class SetStringExtraLambda implements SingleParamCallback {
  public final String $tag;

  @Override
  public final Object invoke(Object obj) {
    ItemEvent itemEvent = (ItemEvent) obj;
    PropertyKey<Object>[] objArr = ItemUpdater.PROPERTIES;
    PropertyKey setProperty = SemanticKeys.KEY;
    itemEvent.setProperty(setProperty, this.$tag);
    return UnitValue.UNIT;
  }

  public SetStringExtraLambda(String string) {
    this.$tag = string;
  }
}
