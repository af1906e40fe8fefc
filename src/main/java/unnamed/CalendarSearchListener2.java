/*
 * Callback interface that is handed a calendar search activity instance.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;

public interface CalendarSearchListener2 {
    void onSearchActivity(CalendarSearchActivity activity);
}
