/*
 * Marker contract for auto-stop settings that adds nothing to SettingsContract.
 */
package unnamed;

public interface AutoStopSettings extends SettingsContract {
}
