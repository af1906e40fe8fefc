package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTwoJobs implements Function0 {
  public final CoroutineScope scope;
  public final Context context;
  public final String inputPath;
  public final String outputPath;

  public LaunchTwoJobs(
      CoroutineScope scope,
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

    return Unit.INSTANCE;
  }
}
