/*
 * Suspend block run with a preferences editor that writes or clears the like state of one chat:
 * create binds a fresh copy to the editor, invoke builds one per call and runs it at once, and
 * invokeSuspend does the edit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

/**
 * Stores or removes the like state of a chat in the preferences.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.search.SearchChatActivityKt$setChatLike$2", f = "SearchChatActivity.kt", l = {
}, m = "invokeSuspend", v = 1)
public final class SetChatLikeCoroutine extends SuspendLambdaFrame implements OwnerScope2 {
    public final String chatId;
    public final Boolean liked;
    public Object scope;

    public SetChatLikeCoroutine(Boolean bool, String str, ContinuationHandle<? super SetChatLikeCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.liked = bool;
        this.chatId = str;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        SetChatLikeCoroutine setChatLikeCoroutine = new SetChatLikeCoroutine(this.liked, this.chatId, (ContinuationHandle) continuation);
        // The editor is kept in scope for invokeSuspend to read.
        setChatLikeCoroutine.scope = obj;
        return (ContinuationHandle<Unit>) (ContinuationHandle) setChatLikeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetChatLikeCoroutine) (Object) create((PreferencesEditor) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferencesEditor mutablePreferences = (PreferencesEditor) scope;
        // Rethrows if the incoming result is a failure, before any preference changes.
        ResultKt.throwOnFailure(obj);
        Boolean bool = liked;
        String str = chatId;
        // A null like state removes the chat's key; true or false is stored under the same key, so
        // the key exists only once a state is set.
        if (bool == null) {
            String buildChatLikeKey = ChatSearchKt.buildChatLikeKey(str);
            mutablePreferences.remove(new PreferencesHolder.Key2<>(buildChatLikeKey));
        } else {
            String buildChatLikeKey2 = ChatSearchKt.buildChatLikeKey(str);
            PreferencesHolder.Key2 key2 = new PreferencesHolder.Key2<>(buildChatLikeKey2);
            // Fails on a null editor before writing.
            mutablePreferences.getClass();
            mutablePreferences.setUnchecked(key2, bool);
        }
        return Unit.INSTANCE;
    }
}
