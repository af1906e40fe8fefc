package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCollectorJob implements ThunkCallback {
  public final CoroutineScope $scope;

  public final TriFunction $flow;

  public final TagInfo viewModel;

  @Override
  public final Object invoke() {
    CoroutineScope coroutineScope3 = this.$scope;
    TriFunction triFunction = this.$flow;
    SetTagDisabledJob setTagDisabledJob = new SetTagDisabledJob(triFunction, this.viewModel, null);
    CoroutineLauncher4.launch$default(coroutineScope3, null, null, setTagDisabledJob, 3);
    return Unit.INSTANCE;
  }

  public LaunchCollectorJob(CoroutineScope coroutineScope3, TriFunction triFunction, TagInfo tagInfo) {
    this.$scope = coroutineScope3;
    this.$flow = triFunction;
    this.viewModel = tagInfo;
  }
}
