/*
 * Maps a Context to the label returned by AppStore.alipayLabel for that context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper5 implements Function1 {

  @Override
  public final Object invoke(Object object) {
    object = (Context)object;
    return AppStore.alipayLabel((Context)object);
  }
}
