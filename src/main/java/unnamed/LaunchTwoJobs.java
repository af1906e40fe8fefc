package unnamed;

import android.content.Context;

public final class LaunchTwoJobs implements zah {
  public final pgd scope;
  public final Context context;
  public final String inputPath;
  public final String outputPath;

  public LaunchTwoJobs(
      pgd scope,
      Context context,
      String inputPath,
      String outputPath) {
    this.scope = scope;
    this.context = context;
    this.inputPath = inputPath;
    this.outputPath = outputPath;
  }

  @Override
  public final Object invoke() {
    InviteClickLogger inviteClickLogger = new InviteClickLogger(
        context,
        inputPath,
        null);

    ow3.c(
        scope,
        null,
        null,
        inviteClickLogger,
        3);

    ow3.c(
        scope,
        null,
        null,
        new DelayedToastCoroutine(context, outputPath, null),
        3);

    return jvx.a;
  }
}
