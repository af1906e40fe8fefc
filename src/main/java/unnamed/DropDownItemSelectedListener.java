/*
 * Item-selection listener for a popup's drop-down list. When a real item is selected, it turns the
 * list's selection highlight back on. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropDownItemSelectedListener implements AdapterView.OnItemSelectedListener {
   public final ListPopup owner;

   public DropDownItemSelectedListener(ListPopup owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Position -1 means no item, so the list is left untouched.
      if (position != -1) {
         DropDownList list = owner.dropDownList;
         // The owner may not have a drop-down list yet, so a null list is skipped.
         if (list != null) {
            list.setListSelectionHidden(false);
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
