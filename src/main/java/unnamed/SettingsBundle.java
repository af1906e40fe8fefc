/*
 * Mutable holder for a settings item's text, icon, schedule, colour, flags, order and count. The
 * boxed Boolean and Integer fields can stay null when unset.
 */
package unnamed;

public final class SettingsBundle {
    public String name;
    public String label;
    public String description;
    public String iconUrl;
    public Schedule schedule;
    public String color;
    public Boolean pinned;
    public Boolean enabled;
    public Boolean visible;
    public Integer sortOrder;
    public Integer count;
}
