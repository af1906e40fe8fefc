/*
 * SavedStateHook that forwards each Bundle being saved to delegate.a.a and adds no logic of its
 * own.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateDelegate implements SavedStateHook {
  public final ce0 delegate;

  public SavedStateDelegate(ce0 ce0var) {
    this.delegate = ce0var;
  }

  @Override
  public final void saveState(Bundle bundle) {
    this.delegate.a.a(bundle);
  }
}
