/*
 * Keeps the state of a suspending getRegisteredSubscribers call across suspension. The L$ fields
 * hold a map, an iterator, the current entry, a second map and one more value, and label records
 * where to resume.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = {76}, m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class RegisteredSubscribersContinuation extends ContinuationImpl {
    public Map L$0;
    public Iterator L$1;
    public SessionDependency.Entry L$2;
    public Map L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final SessionsDependencies this$0;

    public RegisteredSubscribersContinuation(SessionsDependencies sessionsDependencies, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = sessionsDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the coroutine convention telling the resumed function
        // that this continuation is being re-entered; result carries the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRegisteredSubscribers(this);
    }
}
