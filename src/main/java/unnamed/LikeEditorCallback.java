/*
 * On the first loaded-note event, sets the activity's initialized flag and requires its binding.
 * Later events do nothing, because the flag stays true.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.LikeEditorActivity;

public final class LikeEditorCallback implements EventListener5 {
  public final LikeEditorActivity activity;

  public LikeEditorCallback(LikeEditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNoteLoaded(LoadEvent event) {
    BaseLikeEditorActivity base = this.activity;
    if (!base.initialized) {
      base.initialized = true;
      ((LikeEditorBinding) base.requireBinding()).getClass();
    }
  }
}
