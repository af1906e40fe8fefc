/*
 * Two composable lambdas share this class, chosen by kind. Kind 0 renders a preview from two
 * strings. Any other kind shows a confirmation dialog driven by a boolean MutableState and a
 * Context. The first and second fields are cast to the types each branch needs, so a kind that
 * does not match its values fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.tooling.PreviewActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogLambda implements Function2 {
  public final Object first;
  public final Object second;
  public final int kind;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Object obj3 = first;
    Object obj4 = second;
    switch (kind) {
      case 0:
        String str = (String) obj3;
        String str2 = (String) obj4;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        // The static read makes sure PreviewActivity's class is initialized before the preview
        // runs.
        int i = PreviewActivity.v;
        // A masked value of 2 lets the composer skip, while 0, 1 or 3 force a run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
          PreviewInvoker.invoke(str, str2, composer);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        Context context = (Context) obj3;
        MutableState state = (MutableState) obj4;
        Composer composer2 = (Composer) obj;
        int intValue2 = (Integer) obj2;
        if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
          boolean booleanValue = (Boolean) state.getValue();
          // The dismiss action depends only on state, so it is created once and kept across
          // recompositions.
          Object dismissValue = composer2.rememberedValue();
          Object empty = Composer.Companion.getEmpty();
          if (dismissValue == empty) {
            dismissValue = new DialogDismissAction(state);
            composer2.updateRememberedValue(dismissValue);
          }
          Function0 onDismiss = (Function0) dismissValue;
          // The confirm callback is rebuilt whenever a different Context instance arrives. The two
          // rememberedValue reads must keep this order, because each read takes the next slot.
          boolean changed = composer2.changedInstance(context);
          Object rememberedValue = composer2.rememberedValue();
          if (changed || rememberedValue == empty) {
            rememberedValue = new BooleanMap(1, context, state);
            composer2.updateRememberedValue(rememberedValue);
          }
          // The dialog's visibility follows the boolean held in state.
          SubscriptionScreensKt.confirmDialog(booleanValue, onDismiss, 2132018863, 2132017675, (Function0) rememberedValue, composer2, 48);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }

  /**
   * Any kind other than 0 selects the dialog branch.
   */
  public ErrorDialogLambda(int i, Object obj, Object obj2) {
    second = obj2;
    kind = i;
    first = obj;
  }

}
