/*
 * Holds the UI state in a MutableStateFlow that is exposed read-only. One-off messages go through
 * a MutableSharedFlow, and a separate buffered channel is exposed as a flow. access$resetState
 * keeps both connection flags, clears the other two state fields and emits the localized
 * bind-expired message. onCleared cancels any running connect job.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.lorleto.prirelia.R;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A channel's detail page (SettingsChannelDetailActivity): its binding state, its toasts and the links it opens. */
public final class StatusViewModel extends ViewModel {
   /**
    * A Context; the code here only calls getString on it.
    */
   public final Context savedState;
   public final AgentPluginRepository repository;
   public final MutableStateFlow<ChannelDetailUiState> _uiState;
   public final StateFlow<ChannelDetailUiState> uiState;
   public final MutableSharedFlow<String> eventChannel;
   public final SharedFlow<String> eventFlow;
   public final Channel<String> stateChannel;
   public final Flow<String> stateFlow;
   public Job connectJob;

   public StatusViewModel(Context savedState, AgentPluginRepository repository) {
      super();
      // getClass throws NullPointerException for a null repository.
      repository.getClass();
      this.savedState = savedState;
      this.repository = repository;
      // Starts with both flags false (read back as isConnected and isConnecting) and the other two
      // fields null.
      this._uiState = StateFlowKt.MutableStateFlow(new ChannelDetailUiState(false, false, null, null));
      this.uiState = FlowKt.asStateFlow(this._uiState);
      // With no replay and one buffer slot set to DROP_OLDEST, tryEmit never suspends. A newer
      // message replaces an undelivered one, and a message emitted while nothing collects is lost.
      this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
      this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);
      // This channel has the default buffer and suspends senders when full; receiveAsFlow delivers
      // each element to only one collector.
      this.stateChannel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
      this.stateFlow = FlowKt.receiveAsFlow(this.stateChannel);
   }

   public static final void access$resetState(StatusViewModel viewModel) {
      MutableStateFlow<ChannelDetailUiState> state = viewModel._uiState;
      ChannelDetailUiState current = state.getValue();
      // Keeps both flags and resets the other two fields to null.
      state.setValue(current.copy(current.isConnected(), current.isConnecting(), null, null));
      MutableSharedFlow<String> events = viewModel.eventChannel;
      String message = viewModel.savedState.getString(R.string.channel_bind_expired);
      message.getClass();
      // tryEmit works from this non-suspending method because the shared flow drops the oldest
      // value instead of suspending.
      events.tryEmit(message);
   }

    @Override
   public final void onCleared() {
      Job job = this.connectJob;
      if (job != null) {
         job.cancel(null);
      }

      // Set to null after cancelling, so the field never points at a cancelled job.
      this.connectJob = null;
   }
}
