/*
 * Continuation for ContactSync.syncContactDelete, with fields for an iterator, a contact and two
 * counters alongside the result and flags. On resume, invokeSuspend re-enters the method with null
 * as the first argument and itself as the continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.ContactSyncManager", f = "ContactSyncManager.kt", l = {192, 193}, m = "syncContactDelete", v = 1)
public final class SyncContactDeleteContinuation extends ContinuationImpl {

    public Iterator iterator;

    public Contact contact;

    public int step;

    public int index;

    public Object result;

    public int flags;

    public final ContactSync owner;

    public SyncContactDeleteContinuation(ContactSync owner, ContinuationImpl owner2) {
        super(owner2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(
            Object object
    ) {
        this.result = object;
        // Setting the sign bit follows the Kotlin coroutine convention that marks this call as a
        // resume rather than a fresh start.
        this.flags |= Integer.MIN_VALUE;
        return owner.syncContactDelete(
                null,
                this
        );
    }
}
