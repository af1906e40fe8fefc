/*
 * When run, calls unregisterReceiver on the owner's a field, passing the owner's b field.
 */
package unnamed;

public final class ReceiverUnregister implements Runnable {
    public final androidx.media3.exoplayer.a owner;

    public ReceiverUnregister(androidx.media3.exoplayer.a owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.a.unregisterReceiver(this.owner.b);
    }
}
