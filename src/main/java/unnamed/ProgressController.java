/*
 * Contract for a progress display: update it, show it, dismiss it, and report a position.
 */
package unnamed;

public interface ProgressController
{
    void setProgress(long sent, long queued, float progress);

    void show();

    void dismiss();

    long getPosition();
}
