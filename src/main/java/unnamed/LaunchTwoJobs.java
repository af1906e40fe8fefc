/*
 * When invoked, starts two independent coroutines in one scope: an InviteClickLogger for the input
 * path and a DelayedToastCoroutine for the output path.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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

    // Both launches return at once and neither coroutine waits for the other, so launch order does
    // not fix which finishes first, and cancelling the scope stops both.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, inviteClickLogger);

    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedToastCoroutine(context, outputPath, null));

    return Unit.INSTANCE;
  }
}
