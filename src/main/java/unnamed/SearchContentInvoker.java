/*
 * Restart lambda for the settings profile composable: each call passes the seven captured values
 * and the composer to SettingsProfileKt2.SettingsProfile.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchContentInvoker implements Function2 {
  public final AccountSyncManager uiState;
  public final Function0 onSearch;
  public final Function0 onDismiss;
  public final Function0 onSelect;
  public final Function0 onClear;
  public final SpeakerPageState shape;
  public final Function0 onRetry;

  public SearchContentInvoker(final AccountSyncManager uiState, final Function0 onSearch, final Function0 onDismiss, final Function0 onSelect, final Function0 onClear, final SpeakerPageState shape, final Function0 onRetry, final int changedFlags) {
    this.uiState = uiState;
    this.onSearch = onSearch;
    this.onDismiss = onDismiss;
    this.onSelect = onSelect;
    this.onClear = onClear;
    this.shape = shape;
    this.onRetry = onRetry;
  }

  public final Object invoke(Object composer, Object changed) {
    final Composer composer2 = (Composer) composer;
    ((Integer) changed).getClass();
    // The flags are fixed at updateChangedFlags(1) on every call.
    final int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
    final AccountSyncManager uiState = this.uiState;
    final Function0 onSearch = this.onSearch;
    final Function0 onSelect = this.onDismiss;
    final Function0 onDismiss = this.onSelect;
    final Function0 onClear = this.onClear;
    final SpeakerPageState onRetry = this.shape;
    final Function0 composer3 = this.onRetry;
    // The fields go in constructor order: uiState, onSearch, onDismiss, onSelect, onClear, shape,
    // onRetry, followed by the composer and the flags.
    SettingsProfileKt2.SettingsProfile(uiState, onSearch, onSelect, onDismiss, onClear, onRetry, composer3, composer2, changed2);
    return Unit.INSTANCE;
  }
}
