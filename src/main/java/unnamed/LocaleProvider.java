/*
 * Single-method source of an Android LocaleList, chosen by the implementer.
 */
package unnamed;

import android.os.LocaleList;

public interface LocaleProvider {
  LocaleList getLocaleList();
}
