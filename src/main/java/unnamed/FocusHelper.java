package unnamed;

import android.view.View;
import android.view.Window;

public final class FocusHelper {
   public static final void focusView(Window window, View view) {
      window.getClass();
      view.getClass();
      view.requestFocus();
      view.postDelayed(new ShowKeyboardRunnable(view, 0), 200L);
   }
}
