/*
 * Contract exposing a readiness flag, a float progress value and a label.
 */
package unnamed;

public interface ProgressReporter {

    public boolean isReady();

    public float getProgress();

    public String getLabel();
}
