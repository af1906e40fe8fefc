package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.ShareHtmlCoroutine;

import java.io.File;

public final class LaunchCoroutineAction6 implements ThunkCallback {
  public final CoroutineScope3 scope;
  public final Context context;

  public final ThunkCallback onComplete;
  public final File file;

  public final String name;

  public LaunchCoroutineAction6(CoroutineScope3 scope, Context context, ThunkCallback onComplete, File file, String name) {
    this.scope = scope;
    this.context = context;
    this.onComplete = onComplete;

    this.file = file;
    this.name = name;
  }

  @Override
  public final Object invoke() {
    // A new coroutine object is made on each invocation, so repeated calls start separate runs.
    ShareHtmlCoroutine coroutine = new ShareHtmlCoroutine(
        context, onComplete, file, name, null);

    // Launch returns at once. onComplete is handed to the coroutine, not called here.
    CoroutineLauncher4.launch(scope, null, null, coroutine, 3);

    return UnitValue.UNIT;
  }
}
