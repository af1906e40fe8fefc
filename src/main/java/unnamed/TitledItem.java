package unnamed;

/** An interface for objects that support title */
public interface TitledItem {
  /**
   * The default has no title and returns null; override to supply one.
   */
  default String getTitle() { return null; }
}
