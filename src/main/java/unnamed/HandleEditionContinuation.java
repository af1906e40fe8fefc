/*
 * Holds the suspended state of handleEdition: the fields keep its locals and pending result across
 * suspension points, and invokeSuspend re-enters that function with this object so it continues
 * from the saved label.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.audio.NoteAudioTranscriptionSheetKt", f = "NoteAudioTranscriptionSheet.kt", l = {1371, 1390, 1392, 1395, 1396}, m = "SpeakerActionSheet$lambda$0$1$3$6$0$0$1$1$handleEdition", v = 1)
public final class HandleEditionContinuation extends ContinuationImpl {

  public Object pendingResult;

  public Context context;

  public ContactEditorState editState;

  public AudioSectionController transcriptionEditor;

  public int label;

  public ContactEditorState stateFlow;

  public ContactRecord audioState;

  public int spilledInt;

  public HandleEditionContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.pendingResult = obj;
    // Setting the sign bit of label tells the re-entered function that this continuation is
    // already running, so it reuses this object instead of wrapping it in a new one.
    this.label |= Integer.MIN_VALUE;
    // When it resumes, the function reads its saved state from this continuation, so the other
    // arguments are passed as null.
    return NoteAudioTranscriptionSheetKt.SpeakerActionSheet$lambda$0$1$3$6$0$0$1$1$handleEdition(null, null, null, null, this);
  }
}
