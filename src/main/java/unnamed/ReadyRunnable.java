/*
 * Sets the ready flag of its ReadyHolder to true when run.
 */
package unnamed;

public final class ReadyRunnable implements Runnable {
    public final ReadyHolder owner;

    public ReadyRunnable(ReadyHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.ready = true;
    }
}
