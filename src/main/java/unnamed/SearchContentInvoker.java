package unnamed;

public final class SearchContentInvoker implements TwoParamCallback {
  public final AccountSyncManager uiState;
  public final ThunkCallback onSearch;
  public final ThunkCallback onDismiss;
  public final ThunkCallback onSelect;
  public final ThunkCallback onClear;
  public final SpeakerPageState shape;
  public final ThunkCallback onRetry;

  public SearchContentInvoker(final AccountSyncManager uiState, final ThunkCallback onSearch, final ThunkCallback onDismiss, final ThunkCallback onSelect, final ThunkCallback onClear, final SpeakerPageState shape, final ThunkCallback onRetry, final int changedFlags) {
    this.uiState = uiState;
    this.onSearch = onSearch;
    this.onDismiss = onDismiss;
    this.onSelect = onSelect;
    this.onClear = onClear;
    this.shape = shape;
    this.onRetry = onRetry;
  }

  public final Object invoke(Object composer, Object changed) {
    final UiComposer composer2 = (UiComposer) composer;
    ((Integer) changed).getClass();
    final int changed2 = Bits.updateChangedFlags(1);
    final AccountSyncManager uiState = this.uiState;
    final ThunkCallback onSearch = this.onSearch;
    final ThunkCallback onSelect = this.onDismiss;
    final ThunkCallback onDismiss = this.onSelect;
    final ThunkCallback onClear = this.onClear;
    final SpeakerPageState onRetry = this.shape;
    final ThunkCallback composer3 = this.onRetry;
    SettingsProfileKt2.SettingsProfile(uiState, onSearch, onSelect, onDismiss, onClear, onRetry, composer3, composer2, changed2);
    return UnitValue.UNIT;
  }
}
