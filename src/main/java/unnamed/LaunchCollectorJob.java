package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCollectorJob implements Function0 {
  public final CoroutineScope $scope;

  public final Function3 $flow;

  public final TagInfo viewModel;

  @Override
  public final Object invoke() {
    CoroutineScope coroutineScope3 = this.$scope;
    Function3 triFunction = this.$flow;
    SetTagDisabledJob setTagDisabledJob = new SetTagDisabledJob(triFunction, this.viewModel, null);
    CoroutineLauncher4.launch$default(coroutineScope3, null, null, setTagDisabledJob, 3);
    return Unit.INSTANCE;
  }

  public LaunchCollectorJob(CoroutineScope coroutineScope3, Function3 triFunction, TagInfo tagInfo) {
    this.$scope = coroutineScope3;
    this.$flow = triFunction;
    this.viewModel = tagInfo;
  }
}
