package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class FalseProviderLambda implements ThunkCallback {

  @Override
  public final Object invoke() {
    // Each call creates a fresh state holder that starts at false.
    return SnapshotStateKt.create(
      Boolean.valueOf(false)
    );
  }
}
