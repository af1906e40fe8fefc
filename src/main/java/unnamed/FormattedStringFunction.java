/*
 * Formats an Integer into a string resource whose single format argument is the number's text.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class FormattedStringFunction implements Function1 {

  public final Context context;

  public FormattedStringFunction(Context context) {
    this.context = context;
  }

  @Override
  public final Object invoke(Object object) {
    // The number is turned into text first; for example, 5 becomes "5" and is passed as the only
    // format argument.
    Object[] formatArgs = new Object[]{String.valueOf(((Integer)object).intValue())};
    String string = this.context.getString(2132020351, formatArgs);
    return string;
  }
}
