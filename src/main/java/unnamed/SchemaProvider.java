/*
 * Interface for a source that hands out a DisposableRegistry through getSchema.
 */
package unnamed;

public interface SchemaProvider {
    DisposableRegistry getSchema();
}
