/*
 * Holds the suspended state of a contact-change check so the check can resume after each
 * suspension point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.ContactSyncManager", f = "ContactSyncManager.kt", l = {116, 117, 118}, m = "checkContactChanged", v = 1)
public final class CheckContactContinuation extends ContinuationImpl {
    // newContacts and oldContacts keep the check's local lists alive while it is suspended.
    public ArrayList newContacts;
    public List oldContacts;
    public Object result;
    public int label;
    public final ContactSync owner;

    public CheckContactContinuation(ContactSync contactSync, ContinuationImpl completion) {
        super(completion);
        owner = contactSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells resolveContactChanges that this is a resume, so it continues
        // from the saved label using this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveContactChanges(null, null, this);
    }
}
