/*
 * Holds view-model state for skill creation. The current UI state lives in a MutableStateFlow
 * seeded with SkillCreateUiState(0), exposed read-only as sharedState. One-off events pass through
 * a channel that is wrapped for collectors as eventFlow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ViewModelState extends icy {
    public final AgentSkillRepository owner;
    public final MutableStateFlow stateFlow;
    public final StateFlow sharedState;
    public final Channel events;
    public final t1c eventFlow;

    public ViewModelState(AgentSkillRepository owner) {
        // Throws NullPointerException at once if owner is null.
        owner.getClass();
        this.owner = owner;
        this.stateFlow = StateFlowKt.MutableStateFlow(new SkillCreateUiState(0));
        this.sharedState = FlowKt.asStateFlow(this.stateFlow);
        // -2 is the library's default buffered capacity, and with SUSPEND senders wait instead of
        // dropping events when the buffer is full.
        this.events = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.eventFlow = new t1c<>(this.events);
    }
}
