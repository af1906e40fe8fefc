/*
 * Binds a string to a one-argument callback so it can run later as a no-argument function; invoke
 * passes the stored string and returns Unit, dropping the callback's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringInvocation implements Function0 {
  public final Function1 callback;

  public final String value;

  public StringInvocation(Function1 callback, String value) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    this.callback.invoke(this.value);
    return Unit.INSTANCE;
  }
}
