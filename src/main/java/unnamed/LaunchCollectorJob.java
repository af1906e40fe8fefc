package unnamed;

public final class LaunchCollectorJob implements ThunkCallback {
  public final CoroutineScope3 $scope;

  public final TriFunction $flow;

  public final TagInfo viewModel;

  @Override
  public final Object invoke() {
    CoroutineScope3 coroutineScope3 = this.$scope;
    TriFunction triFunction = this.$flow;
    SetTagDisabledJob setTagDisabledJob = new SetTagDisabledJob(triFunction, this.viewModel, null);
    CoroutineLauncher4.launch$default(coroutineScope3, null, null, setTagDisabledJob, 3);
    return UnitValue.UNIT;
  }

  public LaunchCollectorJob(CoroutineScope3 coroutineScope3, TriFunction triFunction, TagInfo tagInfo) {
    this.$scope = coroutineScope3;
    this.$flow = triFunction;
    this.viewModel = tagInfo;
  }
}
