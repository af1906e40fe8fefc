package unnamed;

import android.content.Context;

public final class ShowDialogAction2 implements zah {
  public final Context context;
  public final pgd scope;
  public final CallbackHandler callbackHandler;
  public final DeviceState3 onBack;

  public ShowDialogAction2(Context context, pgd scope, CallbackHandler callbackHandler, DeviceState3 onBack) {
    this.context = context;
    this.scope = scope;
    this.callbackHandler = callbackHandler;
    this.onBack = onBack;
  }

  @Override
  public final Object invoke() {
    Context context = this.context;
    String details = context.getString(2132019170);
    String details2 = StringResources.resolveString(2132017681, details, context);
    String str = context.getString(2132020137);
    String str2 = StringResources.resolveString(2132018139, str, context);
    DialogActionCallback dialogActionCallback = new DialogActionCallback(
        scope, callbackHandler, onBack);
    DialogUtils.showConfirmDialogWithDefaults(
        context,
        details,
        details2,
        str,
        str2,
        dialogActionCallback,
        null,
        864);

    return jvx.a;
  }
}
