package unnamed;

import android.content.Context;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies the stored message to the clipboard, labelled with the app name, and returns Unit.
 */
public final class ToastMessageAction implements Function0 {
  public final Context context;
  public final String message;

  public ToastMessageAction(Context context, String message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public final Object invoke() {
    Context context = this.context;
    String title = context.getString(R.string.app_name);
    ShareUtilsKt.copyToClipboard(context, title, this.message, null, null);
    return Unit.INSTANCE;
  }
}
