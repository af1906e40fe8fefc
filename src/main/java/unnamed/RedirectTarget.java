/*
 * Keeps a client through the parent and a target string that can be read and replaced.
 */
package unnamed;

public final class RedirectTarget extends ApiClientHolder {
    private String target;

    public RedirectTarget(ClientInfo client, String target) {
        super(client);
        client.getClass();
        target.getClass();
        this.target = target;
    }

    public final String getTarget() {
        return this.target;
    }

    public final void setTarget(String target) {
        // Throws NullPointerException on null, so the target set here is never null.
        target.getClass();
        this.target = target;
    }
}
