package unnamed;

/**
 * Interface extending ApiLogger that adds no members of its own.
 */
public interface XmlMarker extends ApiLogger {
}
