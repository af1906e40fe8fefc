package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.google.protobuf.InvalidProtocolBufferException;

@SyncHandler(id = TodoUpdateType.USER_PROMPT)
public final class TodoSyncTask extends BaseSyncTask {
    @Override
    public final Object handle(Continuation continuation, Object obj) {
        // Anything that is not a PromptList is ignored, and the handler still returns Unit.
        PromptList promptList = obj instanceof PromptList ? (PromptList) obj : null;
        if (promptList != null) {
            Iterable promptsList = promptList.getPromptsList();
            // Uses 10 as the size hint when the size is not known.
            ArrayList<UserPrompt> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(promptsList, 10));
            for (PromptTemplate promptTemplate : (Iterable<PromptTemplate>) promptsList) {
                // Acts as a null check: a null template throws here.
                promptTemplate.getClass();
                arrayList.add(new UserPrompt(promptTemplate));
            }
            // The whole new list is passed on, even when it is empty.
            ConfigManager.factory.get(this.context).userPrompts.set(arrayList);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ProtoMessage parse(ProtoInput input) throws InvalidProtocolBufferException {
        // A null input throws here before parsing.
        input.getClass();
        return PromptList.parseFrom(input);
    }

    public TodoSyncTask(Context context) {
        super(context);
    }
}
