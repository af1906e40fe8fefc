/*
 * Shared Handle whose complete and cancel both do nothing.
 */
package unnamed;

public final class NoOpCallback4 implements Cancellables.Handle {
    public static final NoOpCallback4 INSTANCE = new NoOpCallback4();

    @Override
    public final void complete() {
    }

    @Override
    public final void cancel() {
    }
}
