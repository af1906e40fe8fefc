/*
 * Format builder that starts with a single entry added at construction.
 */
package unnamed;

public final class DefaultFormat extends FormatBuilderBase  {
  public DefaultFormat() {
    addEntry(new FormatEntry(2, null, 10));
  }
}
