package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

@HandlesUpdate(id = TodoUpdateType.USER_PROMPT)
public final class TodoSyncTask extends MessageHandler<Object> {
    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // Anything that is not a PromptList is ignored, and the call still completes with Unit.
        PromptList promptList = obj instanceof PromptList ? (PromptList) obj : null;
        if (promptList != null) {
            Iterable<PromptTemplate> promptsList = promptList.getPromptsList();
            // Presized to the source's size when it is a collection, and to 10 otherwise.
            ArrayList<UserPrompt> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promptsList, 10));
            for (PromptTemplate promptTemplate : promptsList) {
                promptTemplate.getClass();
                arrayList.add(new UserPrompt(promptTemplate));
            }
            TemplateLibraryPartsKt.getUserPromptCache(ConfigManager.Companion.get(getContext())).set(arrayList);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object parse(ByteString input) throws InvalidProtocolBufferException {
        input.getClass();
        // Malformed bytes surface as InvalidProtocolBufferException from parseFrom.
        return PromptList.parseFrom(input);
    }

    public TodoSyncTask(Context context) {
        super(context);
    }
}
