/*
 * Copies eleven values out of a SettingsBundle into final fields at construction, so reassigning a
 * bundle field afterwards does not change the snapshot.
 */
package unnamed;

public final class ConfigSnapshot {
    public final Integer count;
    public final String detail;
    public final Boolean enabledFlag;
    public final String extra;
    public final ScheduleSpec kind;
    public final String label;
    public final String code;
    public final String name;
    public final Integer limit;
    public final Boolean premiumFlag;
    public final Boolean visibleFlag;

    public ConfigSnapshot(SettingsBundle settingsBundle) {
        this.name = settingsBundle.name;
        this.label = settingsBundle.label;
        // Field names differ from their sources: code takes description, detail takes iconUrl,
        // kind takes schedule, extra takes color, premiumFlag takes pinned and limit takes
        // sortOrder.
        this.code = settingsBundle.description;
        this.detail = settingsBundle.iconUrl;
        this.kind = settingsBundle.schedule;
        this.extra = settingsBundle.color;
        this.enabledFlag = settingsBundle.enabled;
        this.visibleFlag = settingsBundle.visible;
        this.premiumFlag = settingsBundle.pinned;
        this.limit = settingsBundle.sortOrder;
        this.count = settingsBundle.count;
    }
}
