/*
 * Continuation that stores the value it is resumed with and sets the sign bit of labelBits. It
 * then calls ContactSync.handleContactDrops again, passing null and itself, following the Kotlin
 * pattern for resuming a suspend call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.ContactSyncManager", f = "ContactSyncManager.kt", l = {129, 132}, m = "handleContactDropList", v = 1)
public final class ContactDropListContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final ContactSync this$0;

    public ContactDropListContinuation(ContactSync contactSync, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = contactSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits keep whatever was stored in them earlier.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.handleContactDrops(null, this);
    }
}
