/*
 * Composable row content for a dialog. It draws a cancel and a confirm icon button, both tinted
 * with a color resource at 80% alpha, and a third retry button only while enabled is true. Each
 * button's click handler is remembered in the composer's slot table and rebuilt only when the
 * values it is keyed on change; all three capture the same MutableState field. Remembered values
 * are read back in call order, so the three remember blocks must stay in this sequence.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.IconButtonKt;

public final class DialogContentLambda implements Function3 {
  public final Function0 onCancel;
  public final Function0 onConfirm;
  public final boolean enabled;
  public final CoroutineScope pagerState;
  public final Context context;
  public final Function0 onRetry;
  public final MutableState coroutineScope;

  public DialogContentLambda(Function0 onCancel, Function0 onConfirm, boolean enabled, CoroutineScope pagerState, Context context, Function0 onRetry, MutableState coroutineScope) {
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
    ColumnScope columnScope = (ColumnScope) obj;
    Composer composer = (Composer) obj2;
    int flags = (Integer) obj3;
    // getClass() is only a null check; the column scope is not otherwise used.
    columnScope.getClass();
    if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
      composer.skipToGroupEnd();
    } else {
      // copyAlpha keeps the resource color and sets alpha 0.8; this one value feeds both the
      // cancel and the confirm icon content.
      long fillColor = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131100893, composer, 0), 0.8f);
      Function0 cancel = this.onCancel;
      boolean cancelChanged = composer.changed(cancel);
      Object cancelClick = composer.rememberedValue();
      MutableState state = this.coroutineScope;
      Object empty = Composer.Companion.getEmpty();
      // The cached click is rebuilt when cancel differs from the last composition, or when the
      // slot still holds the empty marker on the first composition. It is keyed on cancel alone,
      // although it also captures state.
      if (cancelChanged || cancelClick == empty) {
        cancelClick = new CancelClick(cancel, state);
        composer.updateRememberedValue(cancelClick);
      }
      IconButtonKt.IconButton((Function0) cancelClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-788768579, true, new CancelIconContent(fillColor), composer, 0), composer, 196608, 30);
      Function0 confirm = this.onConfirm;
      boolean confirmChanged = composer.changed(confirm);
      Object confirmClick = composer.rememberedValue();
      // Same rule as the cancel button, keyed on confirm; ActionClick receives 0 as its first
      // argument.
      if (confirmChanged || confirmClick == empty) {
        confirmClick = new ActionClick(0, confirm, state);
        composer.updateRememberedValue(confirmClick);
      }
      IconButtonKt.IconButton((Function0) confirmClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-946614298, true, new ConfirmIconContent(fillColor), composer, 0), composer, 196608, 30);
      // Separate replace-group keys for the two branches keep the retry button's slots apart from
      // the disabled case. Toggling enabled therefore drops or recreates its remembered click; the
      // single endReplaceGroup closes whichever group was started.
      if (this.enabled) {
        composer.startReplaceGroup(1257172134);
        CoroutineScope scope = this.pagerState;
        boolean scopeChanged = composer.changedInstance(scope);
        Context ctx = this.context;
        // Non-short-circuit | makes every changed check run and record its value on each
        // composition, even after an earlier one has already reported a change.
        boolean contextChanged = scopeChanged | composer.changedInstance(ctx);
        Function0 retry = this.onRetry;
        boolean anyChanged = contextChanged | composer.changed(retry);
        Object retryClick = composer.rememberedValue();
        if (anyChanged || retryClick == empty) {
          retryClick = new RetryClick(scope, retry, state, ctx);
          composer.updateRememberedValue(retryClick);
        }
        // The retry icon comes from a shared singleton lambda, so only the click handler depends
        // on this composition.
        IconButtonKt.IconButton((Function0) retryClick, null, false, null, null, DialogComposableSingletons.retryIconContent, composer, 196608, 30);
      } else {
        composer.startReplaceGroup(1207213960);
      }
      composer.endReplaceGroup();
    }
    return Unit.INSTANCE;
  }
}
