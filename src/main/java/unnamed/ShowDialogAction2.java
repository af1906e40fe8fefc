/*
 * When invoked, loads two pairs of strings from resources and shows a confirm dialog whose action
 * is a DialogActionCallback bound to the scope, the callback handler and the back handler.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogAction2 implements Function0 {
  public final Context context;
  public final CoroutineScope scope;
  public final CallbackHandler callbackHandler;
  public final DeviceState3 onBack;

  public ShowDialogAction2(Context context, CoroutineScope scope, CallbackHandler callbackHandler, DeviceState3 onBack) {
    this.context = context;
    this.scope = scope;
    this.callbackHandler = callbackHandler;
    this.onBack = onBack;
  }

  @Override
  public final Object invoke() {
    Context context = this.context;
    // Each first string is fetched before its partner, because resolveString takes it as an
    // argument along with another resource id.
    String details = context.getString(2132019170);
    String details2 = StringResources.resolveString(2132017681, details, context);
    String str = context.getString(2132020137);
    String str2 = StringResources.resolveString(2132018139, str, context);
    DialogActionCallback dialogActionCallback = new DialogActionCallback(
        scope, callbackHandler, onBack);
    // details and details2 are passed as the first pair, str and str2 as the second.
    DialogUtils.showConfirmDialogWithDefaults(
        context,
        details,
        details2,
        str,
        str2,
        dialogActionCallback,
        null,
        864);

    return Unit.INSTANCE;
  }
}
