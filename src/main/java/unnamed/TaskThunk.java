/*
 * A Function0 that acts on arg according to caseIndex. Case 0 closes the FileOutputStream in arg
 * and returns Unit. Any other index resolves a data store file under the Context in arg, checks it
 * is not null and returns it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskThunk implements Function0 {
  public final int caseIndex;
  public final Object arg;

  public TaskThunk(Object arg, int caseIndex) {
    this.caseIndex = caseIndex;
    this.arg = arg;
  }

  @Override
  public final Object invoke() {
    try {
      switch (caseIndex) {
          case 0: {
              ((FileOutputStream) arg).close();
              return Unit.INSTANCE;
          }
          default: {
              final File file = ContextFiles.dataStoreFile((Context) arg, "firebaseSessions/sessionDataStore.data");
              NullChecks.checkNotNull(file);
              return file;
          }
      }
    } catch (Throwable thrown) {
      // Any Throwable, including an IOException from close, leaves invoke as it is, without being
      // wrapped.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
