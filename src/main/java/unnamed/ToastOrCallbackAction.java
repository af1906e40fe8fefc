/*
 * Zero-argument action whose behavior is chosen by kind. Kind 0 shares text built from a
 * ShareState in a Context, and every other kind calls a stored Function1 with a stored
 * AskDirective. What first and second hold depends on kind.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToastOrCallbackAction implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  public ToastOrCallbackAction(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0: {
        Context context = (Context) first;
        ShareState state = (ShareState) second;
        CharSequence text = (CharSequence) state.subtitleText.getValue();
        // An empty subtitle is replaced by a string resource before sharing. The title value is
        // passed alongside as the second string.
        if (text.length() == 0) {
          text = context.getString(2132017669);
          text.getClass();
        }
        ShareUtils.shareText(context, (String) text, (String) state.titleText.getValue());
        return Unit.INSTANCE;
      }
      // Every nonzero kind, not just 1, takes this branch. first must be a Function1 and second an
      // AskDirective, or the casts throw.
      default: {
        ((Function1) first).invoke((AskDirective) second);
        return Unit.INSTANCE;
      }
    }
  }
}
