/*
 * Listener that marks the captured FlagOwner as completed when notified; nothing here sets the
 * flag back to false.
 */
package unnamed;

public final class CompletionFlagCallback implements CompletionNotifier.Listener {

    public final FlagOwner owner;

    public CompletionFlagCallback(FlagOwner flagOwner) {
        this.owner = flagOwner;
    }

    @Override
    public final void onComplete() {
        this.owner.completed = true;
    }
}
