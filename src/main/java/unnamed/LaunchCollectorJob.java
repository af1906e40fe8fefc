/*
 * Each invoke starts a SetTagDisabledJob for the captured tag info in the captured scope and
 * returns Unit at once, without waiting for the job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCollectorJob implements Function0 {
  public final CoroutineScope $scope;

  public final Function3 $flow;

  public final TagInfo viewModel;

  @Override
  public final Object invoke() {
    CoroutineScope coroutineScope3 = this.$scope;
    Function3 triFunction = this.$flow;
    SetTagDisabledJob setTagDisabledJob = new SetTagDisabledJob(triFunction, this.viewModel, null);
    // An empty extra context makes the job inherit the scope's context, and DEFAULT start
    // schedules it immediately; repeated invokes launch independent jobs.
    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, setTagDisabledJob);
    return Unit.INSTANCE;
  }

  public LaunchCollectorJob(CoroutineScope coroutineScope3, Function3 triFunction, TagInfo tagInfo) {
    this.$scope = coroutineScope3;
    this.$flow = triFunction;
    this.viewModel = tagInfo;
  }
}
