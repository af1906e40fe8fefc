/*
 * Single-method source that produces a PgpValue on each call to create.
 */
package unnamed;

public interface PgpSupplier
{
    PgpValue create();
}
