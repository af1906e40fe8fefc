package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.protobuf.InvalidProtocolBufferException;

@SyncWorker(id = TodoUpdateType.NOTE_DELETE)
public final class NoteDeleteWorker extends BaseSyncWorker {
    @Override
    public final ProtoMessage createRequest(ProtoBytes byteString) throws InvalidProtocolBufferException {
        return NotesMessage.parseFrom(byteString);
    }

    @Override
    public final Object process(Continuation continuation, Object request) {
        NotesMessage notesMessage = null;
        NotesMessage message = (request instanceof NotesMessage) ? (NotesMessage) request : null;
        if (message != null && (message.getNotesCount() > 0 ? message : notesMessage) != null) {
            EventBus3 eventBus = EventBus3.Companion.getInstance();
            Object result = eventBus.send(new SyncEvent.DeleteNotes((NotesMessage) request), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public NoteDeleteWorker(Context context) {
        super(context);
    }
}
