/*
 * Each call launches a ShareHtmlCoroutine in the captured scope, passing the captured context,
 * completion callback, file and name. It returns Unit at once without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.ShareHtmlCoroutine;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction6 implements Function0 {
  public final CoroutineScope scope;
  public final Context context;

  public final Function0 onComplete;
  public final File file;

  public final String name;

  public LaunchCoroutineAction6(CoroutineScope scope, Context context, Function0 onComplete, File file, String name) {
    this.scope = scope;
    this.context = context;
    this.onComplete = onComplete;

    this.file = file;
    this.name = name;
  }

  @Override
  public final Object invoke() {
    ShareHtmlCoroutine coroutine = new ShareHtmlCoroutine(
        context, onComplete, file, name, null);

    // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
    // schedules the coroutine right away. The returned Job is not kept, so this callback cannot
    // cancel it.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);

    return Unit.INSTANCE;
  }
}
