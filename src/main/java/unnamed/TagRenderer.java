/*
 * Function object that renders the stored text through Renderer.render with the composer from its
 * first argument and a changed mask from ChangedFlags.update(1). The second argument and the
 * constructor's int are not used.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TagRenderer implements Function2 {
  public final String text;

  public TagRenderer(String str, int unused) {
    this.text = str;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComposeContext composer = (ComposeContext) obj;
    int changed = ChangedFlags.update(1);
    Renderer.render(text, composer, changed);
    return Unit2.INSTANCE;
  }
}
