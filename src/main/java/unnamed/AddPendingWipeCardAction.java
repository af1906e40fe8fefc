/*
 * A suspend lambda that takes MutablePreferences and puts cardId into the string set stored under
 * a key named from "card_pending_wipe_" and userId. create copies userId and cardId into a fresh
 * instance and stores the preferences argument on it; invokeSuspend reads that field, so create
 * must run first, which invoke guarantees. Both Preferences.Key objects are built from the same
 * name.
 */
package unnamed;

import java.util.Set;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Adds the card id to the user's pending-wipe set in the preferences.
@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardPendingWipeStore$add$2", f = "CardPendingWipeStore.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AddPendingWipeCardAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, and read back by invokeSuspend; a directly constructed instance keeps it
    // null.
    public Object preferences;
    public final String userId;
    public final String cardId;
    
    public AddPendingWipeCardAction(final String userId, final String cardId, final Continuation<? super AddPendingWipeCardAction> continuation) {
        super(2, (Continuation)continuation);
        this.userId = userId;
        this.cardId = cardId;
    }
    
    @Override
    public final Continuation<Unit> create(final Object preferences, final Continuation<?> continuation) {
        final AddPendingWipeCardAction addPendingWipeCardAction = new AddPendingWipeCardAction(this.userId, this.cardId, (Continuation)continuation);
        addPendingWipeCardAction.preferences = preferences;
        return (Continuation<Unit>)(Continuation)addPendingWipeCardAction;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invocation gets its own copy, so one lambda object can be reused across edits.
        return ((AddPendingWipeCardAction)(Object)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final MutablePreferences prefs = (MutablePreferences)this.preferences;
        // Rethrows when the resumed value is a failure; on the normal first run it is Unit.
        ResultKt.throwOnFailure(o);
        final String userId = this.userId;
        final Preferences.Key key2 = new Preferences.Key<>(KeyBuilder2.a("card_pending_wipe_", userId));
        final String key3Name = KeyBuilder2.a("card_pending_wipe_", userId);
        final Set set = prefs.b(new Preferences.Key<>(key3Name));
        // A missing entry counts as empty, so the first card yields {cardId}; adding an id already
        // present, e.g. "a" to {"a"}, leaves the contents unchanged.
        prefs.h(key2, SetsKt.plus(set == null ? EmptySet.INSTANCE : set, this.cardId));
        return Unit.INSTANCE;
    }
}
