/*
 * Holds navigation settings with these defaults: AUTO back behavior, disabled, and mode "manual".
 */
package unnamed;

public class NavigationConfig {
    public Timestamped transition;
    public BackBehavior backBehavior = BackBehavior.AUTO;
    public boolean enabled = false;
    public String mode = "manual";
}
