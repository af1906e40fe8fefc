/*
 * Decides whether a vendor extension runtime meets a requested version. isSupported lazily creates
 * one shared checker, then compares the vendor version that checker reports with the request. The
 * checker is a VendorRuntime, or a FallbackRuntime that reports none when a needed class cannot
 * load.
 */
package unnamed;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

public abstract class ExtenderVersionChecker
{
    /**
     * Volatile so the unlocked read in isSupported sees a fully built instance; it is assigned
     * once under the class lock.
     */
    public static volatile ExtenderVersionChecker instance;
    
    public static boolean isSupported(final VersionInfo version) {
        ExtenderVersionChecker current;
        if (ExtenderVersionChecker.instance != null) {
            current = ExtenderVersionChecker.instance;
        } else {
            synchronized (ExtenderVersionChecker.class) {
                if (ExtenderVersionChecker.instance == null) {
                    try {
                        ExtenderVersionChecker.instance = new VendorRuntime();
                    }
                    catch (NoClassDefFoundError noClassDefFoundError) {
                        Logger5.log("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        ExtenderVersionChecker.instance = new FallbackRuntime();
                    }
                }
            }
            current = ExtenderVersionChecker.instance;
        }
        final VersionInfo vendorVersion = current.getVendorVersion();
        if (vendorVersion == null) {
            return false;
        }
        // Example: vendor 1.3 against 1.2 compares minors and passes; vendor 2.0 against 1.5
        // compares majors and passes; vendor 1.1 against 1.2 fails.
        final int major = version.getMajor();
        final int minor = version.getMinor();
        // Compares the vendor version against the requested one, major part first.
        return (vendorVersion.getMajor() == major
                ? Integer.compare(vendorVersion.getMinor(), minor)
                : Integer.compare(vendorVersion.getMajor(), major)) >= 0;
    }
    
    public abstract VersionInfo getVendorVersion();
    
    public static final class FallbackRuntime extends ExtenderVersionChecker
    {
        @Override
        public final VersionInfo getVendorVersion() {
            return null;
        }
    }
    
    public static final class VendorRuntime extends ExtenderVersionChecker
    {
        /**
         * Static, so one ExtensionVersionImpl is created and reused by later instances.
         */
        public static ExtensionVersionImpl extensionImpl;
        public ParsedVersion vendorVersion;
        
        public VendorRuntime() {
            if (VendorRuntime.extensionImpl == null) {
                VendorRuntime.extensionImpl = new ExtensionVersionImpl();
            }
            final ExtensionVersionImpl extensionImpl = VendorRuntime.extensionImpl;
            final ClientVersionInfo b = ClientVersionInfo.CURRENT;
            // Sends the client version string to the vendor and parses the reply. The reply is
            // kept only when its major equals the client's; otherwise vendorVersion stays null and
            // isSupported returns false.
            final ParsedVersion f = VersionInfo.parse(extensionImpl.checkApiVersion(b.version.toString()));
            if (f != null && b.version.major == f.major) {
                this.vendorVersion = f;
            }
            final StringBuilder sb = new StringBuilder("Selected vendor runtime: ");
            sb.append(this.vendorVersion);
            Logger5.log("ExtenderVersion", sb.toString());
        }
        
        @Override
        public final VersionInfo getVendorVersion() {
            return this.vendorVersion;
        }
    }
}
