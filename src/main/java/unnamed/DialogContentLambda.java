package unnamed;

import android.content.Context;

/**
 * Emits a cancel button, a confirm button and, when enabled, a retry button. All three share the
 * icon fill color.
 */
public final class DialogContentLambda implements rbh {
  public final zah onCancel;
  public final zah onConfirm;
  public final boolean enabled;
  public final CoroutineScope3 pagerState;
  public final Context context;
  public final zah onRetry;
  public final f4m coroutineScope;

  public DialogContentLambda(zah onCancel, zah onConfirm, boolean enabled, CoroutineScope3 pagerState, Context context, zah onRetry, f4m coroutineScope) {
    this.onCancel = onCancel;
    this.onConfirm = onConfirm;
    this.enabled = enabled;
    this.pagerState = pagerState;
    this.context = context;
    this.onRetry = onRetry;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    udc columnScope = (udc) obj;
    pzc composer = (pzc) obj2;
    int flags = (Integer) obj3;
    columnScope.getClass();
    if (!composer.m(flags & 1, (flags & 17) != 16)) {
      composer.f();
    } else {
      // The base color at 80% alpha, used by both the cancel and confirm icons.
      long fillColor = obc.c(hcc.a(2131100893, composer), 0.8f);
      zah cancel = this.onCancel;
      boolean cancelChanged = composer.y(cancel);
      Object cancelClick = composer.p();
      f4m state = this.coroutineScope;
      Object empty = pzc.a.a;
      // The click handler is stored in the composition. It is rebuilt only when the callback
      // changed or nothing is stored yet, so recompositions get the same instance back.
      if (cancelChanged || cancelClick == empty) {
        cancelClick = new CancelClick(cancel, state);
        composer.G(cancelClick);
      }
      il0.b((zah) cancelClick, null, false, null, kic.c(-788768579, true, new CancelIconContent(fillColor), composer), composer, 196608, 30);
      zah confirm = this.onConfirm;
      boolean confirmChanged = composer.y(confirm);
      Object confirmClick = composer.p();
      if (confirmChanged || confirmClick == empty) {
        // Confirm and cancel both capture the same coroutineScope field as their second argument.
        confirmClick = new ActionClick(0, confirm, state);
        composer.G(confirmClick);
      }
      il0.b((zah) confirmClick, null, false, null, kic.c(-946614298, true, new ConfirmIconContent(fillColor), composer), composer, 196608, 30);
      // Both branches open a group with a different key, and the g() below closes whichever one
      // was opened. When enabled turns false, the retry slots are dropped.
      if (this.enabled) {
        composer.z(1257172134);
        CoroutineScope3 scope = this.pagerState;
        boolean scopeChanged = composer.q(scope);
        Context ctx = this.context;
        // The retry handler captures pagerState, context and onRetry; a change in any of them
        // rebuilds it.
        boolean contextChanged = scopeChanged | composer.q(ctx);
        zah retry = this.onRetry;
        boolean anyChanged = contextChanged | composer.y(retry);
        Object retryClick = composer.p();
        if (anyChanged || retryClick == empty) {
          retryClick = new RetryClick(scope, retry, state, ctx);
          composer.G(retryClick);
        }
        il0.b((zah) retryClick, null, false, null, DialogComposableSingletons.retryIconContent, composer, 196608, 30);
      } else {
        composer.z(1207213960);
      }
      composer.g();
    }
    return jvx.a;
  }
}
