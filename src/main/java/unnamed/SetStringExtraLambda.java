/*
 * Sets the SemanticKeys.KEY property of each ItemEvent it receives to the captured string and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStringExtraLambda implements Function1 {
  public final String $tag;

  @Override
  public final Object invoke(Object obj) {
    ItemEvent itemEvent = (ItemEvent) obj;
    PropertyKey<Object>[] objArr = ItemUpdater.PROPERTIES;
    PropertyKey setProperty = SemanticKeys.KEY;
    itemEvent.setProperty(setProperty, this.$tag);
    return Unit.INSTANCE;
  }

  public SetStringExtraLambda(String string) {
    this.$tag = string;
  }
}
