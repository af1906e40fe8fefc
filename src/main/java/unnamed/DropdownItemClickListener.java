/*
 * Handles a click in a dropdown's list. It resolves the chosen item, writes its string form into
 * the text view, forwards the click to the text view's own item listener and then dismisses the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
   public final DropdownTextView dropdown;


   public DropdownItemClickListener(DropdownTextView dropdown) {
      this.dropdown = dropdown;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      DropdownTextView textView = this.dropdown;
      DropdownPopup popup = textView.popup;
      Object selection;
      // A negative position names no row, so the popup's selected item is used while the popup is
      // showing, and null otherwise.
      if(position < 0) {
         selection = !popup.popupWindow.isShowing() ? null : popup.listView.getSelectedItem();
      } else {
         selection = textView.getAdapter().getItem(position);
      }

      // The text is set before the listener runs, so the listener already sees the new text.
      textView.setText(DropdownTextView.convertSelectionToString(textView, selection), false);
      AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
      if(listener != null) {
         // fall back to the popup's current selection when the click carries no usable view/position
         if(view == null || position < 0) {
            if(!popup.popupWindow.isShowing()) {
               view = null;
            } else {
               view = popup.listView.getSelectedView();
            }
            // With the popup hidden, the forwarded view, position and id are null, -1 and
            // Long.MIN_VALUE.
            position = !popup.popupWindow.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
            if(!popup.popupWindow.isShowing()) {
               id = Long.MIN_VALUE;
            } else {
               id = popup.listView.getSelectedItemId();
            }
         }

         // The popup's list view is forwarded as the parent, not the parent this method received.
         listener.onItemClick(popup.listView, view, position, id);
      }

      // Dismisses the popup on every click, whether or not a listener is set.
      popup.dismiss();
   }
}
