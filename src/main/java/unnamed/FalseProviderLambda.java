/*
 * Each call creates a new Compose mutable state starting at false, using structural equality to
 * decide whether a write counts as a change.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class FalseProviderLambda implements Function0 {

  @Override
  public final Object invoke() {
    return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
  }
}
