/*
 * Picks out application exits that have reason code 3 and a description containing the given text,
 * or reason code 2 with status SIGKILL.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class ExitReasonPredicate implements Predicate {

  @Override
  public final boolean test(Object object) {
    ApplicationExitInfo info = (ApplicationExitInfo)object;
    // getDescription() is checked for null before contains is called, so a missing description
    // yields false.
    int describedMatch = info.getReason() == 3 && info.getDescription() != null && info.getDescription().contains("") ? 1 : 0;
    int killedBySignal = info.getReason() == 2 && info.getStatus() == OsConstants.SIGKILL ? 1 : 0;
    return describedMatch != 0 || killedBySignal != 0;
  }
}
