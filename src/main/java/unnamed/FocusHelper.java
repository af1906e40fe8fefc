package unnamed;

import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class FocusHelper {
   public static final void focusView(Window window, View view) {
      window.getClass();
      view.getClass();
      view.requestFocus();
      // ShowKeyboardRunnable's kind 0 (it stays out of the build: its other kind is a camera recorder's)
      view.postDelayed(() -> {
         InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
         if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 1);
         }
      }, 200L);
   }

   /** Hides the keyboard that the view's input brought up (the counterpart of focusView). */
   public static final void hideKeyboard(Window window, View view) {
      InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
      if (inputMethodManager != null) {
         inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }
}
