/*
 * Keeps a single shared ModelHolder, built around a new ModelFactory when the class is
 * initialized.
 */
package unnamed;

public final class ModelRegistry2 {
    public static final ModelHolder registry = new ModelHolder(new ModelFactory());
}
