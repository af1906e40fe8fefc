package unnamed;

import java.util.Objects;

public final class NullCheckUtil {

  /**
   * Throws a NullPointerException if any of the given strings is null.
   *
   * @param str1 the 1st string
   * @param str2 the 2nd string
   * @param str3 the 3rd string
   */
  public static void checkNotNull(String str1, String str2, String str3) {
    // Stops at the first null in argument order, so later arguments are not checked once one
    // fails.
    Objects.requireNonNull(str1);
    Objects.requireNonNull(str2);
    Objects.requireNonNull(str3);
  }
}
