/*
 * Queues a request for the conditional user properties that match an origin and name prefix. a()
 * sends the request to the host's service along with the receiver, while b() answers the receiver
 * directly with null.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class SetConditionalPropertyTask extends dc20 {
    public final String origin;
    public final String namePrefix;
    public final b020 receiver;
    public final he20 host;

    public SetConditionalPropertyTask(he20 he20, String str, String str2, b020 b020) {
        super(Objects.requireNonNull(he20), true);
        this.origin = str;
        this.namePrefix = str2;
        this.receiver = b020;
        this.host = he20;
    }

    @Override
    public final void a() throws RemoteException {
        // The host's service is read when the task runs, not when it is built, and it is checked
        // for null before use.
        o020 service = this.host.f;
        Preconditions5.checkNotNull(service);
        String str = this.origin;
        String str2 = this.namePrefix;
        service.getConditionalUserProperties(str, str2, this.receiver);
    }

    @Override
    public final void b() {
        this.receiver.J(null);
    }
}
