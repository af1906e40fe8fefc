/*
 * Answers whether the item at a global list index is checked, by finding its interval and asking
 * that interval's itemFactory for the state at the local index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CheckedItemQuery {
  public final IntervalSource items;

  public CheckedItemQuery(IntervalSource items) {
    this.items = items;
  }

  public final boolean isItemChecked(int index) {
    IntervalSource intervalSource = items;
    IntervalEntry intervalContent = null;
    int intervalIndex = 0;
    if (index < 0 || index >= intervalSource.size) {
      return false;
    }
    intervalContent = intervalSource.get(index);
    Function1 selection = ((IntervalContent) intervalContent.value).itemFactory;
    // Example: an interval starting at 10 turns index 12 into local index 2.
    intervalIndex = index - intervalContent.startIndex;
    if (selection == null) {
      return false;
    }
    return selection.invoke(intervalIndex) == ItemState.CHECKED;
  }
}
