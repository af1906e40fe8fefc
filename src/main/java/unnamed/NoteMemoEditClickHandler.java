/*
 * A click handler for editing a note memo from the menu. It logs an analytics event tagged with
 * the click location. It then writes the current time into a Compose state, which notifies readers
 * of that state.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;

import java.util.Collections;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoteMemoEditClickHandler implements Function0 {
   public final NoteEditorActivity activity;
   public final MutableState timestampState;

   public NoteMemoEditClickHandler(NoteEditorActivity activity, MutableState timestampState) {
      this.activity = activity;
      this.timestampState = timestampState;
   }

   @Override
   public final Object invoke() {
      int initialState = NoteEditorActivity.INITIAL_STATE;
      Analytics3.instance.logEvent(this.activity, "note_memo_edit_click", Collections.singletonMap("click_location", "menu_edit"));
      // A fresh millisecond timestamp means a click in a later millisecond always stores a
      // different value than the last one.
      Long now = System.currentTimeMillis();
      this.timestampState.setValue(now);
      return Unit.INSTANCE;
   }
}
