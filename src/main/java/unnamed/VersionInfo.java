/*
 * Read-only accessors for an app id, a version name and a locale string.
 */
package unnamed;

public interface VersionInfo {
    String getAppId();
    String getVersionName();
    String getLocale();
}
