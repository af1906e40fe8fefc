/*
 * Runnable that sets the target's b field and then its a field to null when run.
 */
package unnamed;

public final class ClearFieldsRunnable implements java.lang.Runnable
{

    public final ikk target;

    public ClearFieldsRunnable(
        ikk target) { this.target = target; }

    @Override
    public void run()
    {
        this.target.b = null;
        this.target.a = null;
    }
}
