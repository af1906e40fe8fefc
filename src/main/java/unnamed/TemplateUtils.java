/*
 * Holds a default index constant and emptyToNull. TextUtils.isEmpty makes emptyToNull map both
 * null and a zero-length string to null and return any other string unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TemplateUtils {
  public static final int DEFAULT_INDEX = 0;

  static {
    Pattern.compile("\\$\\{(.*?)\\}");
  }

  public static String emptyToNull(String s) {
    return TextUtils.isEmpty(s) ? null : s;
  }
}
