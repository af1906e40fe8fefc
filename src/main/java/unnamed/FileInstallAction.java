/*
 * One action class with two behaviors, chosen by the kind value that each constructor sets. Kind 0
 * launches a coroutine effect over a position state. Kind 1 starts a VIEW activity for an APK file
 * held in state and then calls onDone. The context and target fields hold different types for each
 * kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.State;

public final class FileInstallAction implements Function0 {
  public final int kind;

  public final Object context;

  public final Object target;

  public final Function0 onDone;

  @Override
  public final Object invoke() {
    Uri uri;
    switch (this.kind) {
      case 0:
        // onDone is handed to the effect instead of being called here, and invoke returns without
        // waiting for the coroutine.
        BuildersKt.launch((CoroutineScope) this.context, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new com.lorleto.prirelia.common.ui.ask.AskDirectiveNoteCardEffect((PositionSourceState) this.target, this.onDone, null));
        break;
      default:
        File file = (File) ((State) this.context).getValue();
        // A null file or a missing path skips the launch, but onDone still runs afterwards; if
        // startActivity throws, onDone is not reached.
        if (file != null) {
          Context context = (Context) this.target;
          String absolutePath = file.getAbsolutePath();
          File file2 = new File(absolutePath);
          if (file2.exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
            // non-activity Context; flag 1 below is FLAG_GRANT_READ_URI_PERMISSION, so the
            // receiving app can read the provider URI.
            intent.setFlags(268435456);
            String packageName = context.getPackageName();
            uri = FileProvider.d(context, packageName + ".provider", file2);
            intent.addFlags(1);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
          }
        }
        this.onDone.invoke();
        break;
    }
    return Unit.INSTANCE;
  }

  public FileInstallAction(Function0 thunkCallback, State valueState, Context context) {
    this.kind = 1;
    this.context = valueState;
    this.onDone = thunkCallback;
    this.target = context;
  }

  public FileInstallAction(CoroutineScope coroutineScope3, PositionSourceState positionSourceState, Function0 thunkCallback) {
    this.kind = 0;
    this.context = coroutineScope3;
    this.target = positionSourceState;
    this.onDone = thunkCallback;
  }
}
