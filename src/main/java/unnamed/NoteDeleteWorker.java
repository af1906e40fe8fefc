/*
 * Handles note-delete updates: it parses the payload into a NotesMessage and, when that message
 * lists at least one note, posts a NoteDeleteMessage event on the shared event bus.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

@HandlesUpdate(id = TodoUpdateType.NOTE_DELETE)
public final class NoteDeleteWorker extends MessageHandler<Object> {
    @Override
    public final Object parse(ByteString byteString) throws InvalidProtocolBufferException {
        return NotesMessage.parseFrom(byteString);
    }

    @Override
    public final Object handle(Object request, Continuation continuation) {
        NotesMessage notesMessage = null;
        NotesMessage message = (request instanceof NotesMessage) ? (NotesMessage) request : null;
        // notesMessage is always null, so this passes only for a NotesMessage with a positive note
        // count; any other request finishes with Unit.
        if (message != null && (message.getNotesCount() > 0 ? message : notesMessage) != null) {
            EventBus3 eventBus = EventBus3.Companion.getInstance();
            Object result = eventBus.emit(new SyncEvent.NoteDeleteMessage((NotesMessage) request), continuation);
            // If emit suspends, COROUTINE_SUSPENDED is passed up so the caller resumes later;
            // otherwise the result is replaced with Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public NoteDeleteWorker(Context context) {
        super(context);
    }
}
