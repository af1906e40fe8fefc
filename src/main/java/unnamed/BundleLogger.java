/*
 * Builds log messages from a key, backed either by a resource bundle base name or by a
 * ResourceBundle object. Each constructor sets one of these two fields and leaves the other null,
 * and both message methods branch on whether the bundle is null.
 */
package unnamed;

import java.util.Locale;
import java.util.ResourceBundle;

public class BundleLogger extends MessageFactoryBase {
   private static final long SERIAL_VERSION = -1996295808703146741L;
   private final transient ResourceBundle bundle;
   private final String baseName;

   @Override
   public final LogMessage messageFor(String key) {
      // A null bundle means the base-name constructor was used, so the message gets the name
      // instead of a bundle object.
      return this.bundle == null ? new BundleMessage(this.baseName, key) : new BundleMessage(this.bundle, key);
   }

   @Override
   public final LogMessage messageWithParams(String key, Object... params) {
      // The locale argument is passed as null in both branches.
      return this.bundle == null ? new BundleMessage(this.baseName, (Locale)null, key, params) : new BundleMessage(this.bundle, (Locale)null, key, params);
   }

   public final String getBaseName() {
      return this.baseName;
   }

   public final ResourceBundle getBundle() {
      return this.bundle;
   }

   public BundleLogger(String baseName) {
      this.bundle = null;
      this.baseName = baseName;
   }

   public BundleLogger(ResourceBundle bundle) {
      this.bundle = bundle;
      this.baseName = null;
   }
}
