/*
 * Interface for objects that expose a Document and its ChartModel properties.
 */
package unnamed;

public interface DocumentHolder {
    Document getDocument();

    ChartModel getProperties();
}
