/*
 * The kind code picks one of three unrelated mappings: prefixing a string with "#", answering true
 * for any Resources, or reading a WindowInsetsHolder's value.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class ResourceOrPrefixMapper implements Function1 {
  public final int kind;


  public ResourceOrPrefixMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.kind) {
      case 0:
        String string = (String)it;
        // getClass forces a NullPointerException on null input; otherwise "abc" maps to "#abc".
        string.getClass();
        return "#".concat(string);
      case 1:
        Resources resources = (Resources)it;
        resources.getClass();
        return Boolean.TRUE;
      default:
        WindowInsetsHolder windowInsets = (WindowInsetsHolder)it;
        return windowInsets.value;
    }
  }
}
