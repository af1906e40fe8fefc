/*
 * Sets the owner's dismissed flag whenever the notifier reports a change; repeated notifications
 * just leave it true.
 */
package unnamed;

public final class DismissCallback2 implements ChangeNotifier.Listener {
    public final DismissOwner owner;

    public DismissCallback2(DismissOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        this.owner.dismissed = true;
    }
}
