package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelState extends icy {
    public final AgentSkillRepository owner;
    public final MutableStateFlow stateFlow;
    public final kkq sharedState;
    public final sv3 events;
    public final t1c eventFlow;

    public ViewModelState(AgentSkillRepository owner) {
        owner.getClass();
        this.owner = owner;
        this.stateFlow = acv.a(new SkillCreateUiState(0));
        this.sharedState = uwg.a(this.stateFlow);
        this.events = k2c.a(-2, 6, null);
        this.eventFlow = new t1c<>(this.events);
    }
}
