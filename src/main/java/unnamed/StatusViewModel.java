package unnamed;

public final class StatusViewModel extends ClosableRegistry {
   public final AppContext savedState;
   public final AgentPluginRepository repository;
   public final UiStateFlow _uiState;
   public final StateFlowWrapper uiState;
   public final Channel3 eventChannel;
   public final AudioEventFlow eventFlow;
   public final Channel2 stateChannel;
   public final ChannelFlow2 stateFlow;
   public CancellableJob connectJob;

   public StatusViewModel(AppContext savedState, AgentPluginRepository repository) {
      super();
      repository.getClass();
      this.savedState = savedState;
      this.repository = repository;
      this._uiState = ModularIntArithmetic.ofNullable(new ChannelDetailUiState(0));
      // uiState is a read-only view, and all writes go through _uiState.
      this.uiState = FlowUtils.readOnly(this._uiState);
      this.eventChannel = EventFlowFactory.create(1, 5, null);
      this.eventFlow = new AudioEventFlow<>(this.eventChannel);
      this.stateChannel = ChannelFactory.create(-2, 6, null);
      this.stateFlow = new ChannelFlow2<>(this.stateChannel);
   }

   /**
    * Static accessor that resets the UI state and then emits the reset message on the event
    * channel.
    */
   public static final void access$resetState(StatusViewModel viewModel) {
      UiStateFlow state = viewModel._uiState;
      state.updateState(null, ChannelDetailUiState.copyState((ChannelDetailUiState)state.getValue(), false, false, false, null, null, 7));
      Channel3 events = viewModel.eventChannel;
      // The message comes from a string resource, and getClass forces a null check before it is
      // emitted.
      String message = viewModel.savedState.getString(2132019972);
      message.getClass();
      events.emitEvent(message);
   }

    @Override
   public final void onCleared() {
      // Cancels any running connect job and drops the reference, so the cleared view model holds
      // no job.
      CancellableJob job = this.connectJob;
      if (job != null) {
         job.cancel(null);
      }

      this.connectJob = null;
   }
}
