/*
 * Task that closes the held RingClient each time execute is called.
 */
package unnamed;

public final class ClosableRunner implements Task {
    public final RingClient client;

    public ClosableRunner(RingClient ringClient) {
        this.client = ringClient;
    }

    @Override // unnamed.Task
    public final void execute() {
        this.client.close();
    }
}
