/*
 * Holds one shared DefaultProvider, created when this class is initialized.
 */
package unnamed;

public final class ProviderHolder4 {
   public static final DefaultProvider instance = new DefaultProvider();
}
