package unnamed;

public final class SettingsRowInvoker implements pbh {

    public final String label;
    public final String subtitle;
    public final String contentDescription;
    public final SingleParamCallback onClick;
    public final float elevation;
    public final boolean selected;
    public final boolean enabled;
    public final int flags;
    public final int style;

    public SettingsRowInvoker(
            String label, String subtitle, String contentDescription, SingleParamCallback onClick,
            float elevation, boolean selected, boolean enabled, int flags, int style
    ) {
        this.label = label;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.elevation = elevation;
        this.selected = selected;
        this.enabled = enabled;
        this.flags = flags;
        this.style = style;
    }

    @Override public Object invoke(Object r, Object i) {
        pzc composer = (pzc) r;
        int changed = Bits.mergeFlags(this.flags | 1);
        SkillCreateKt.settingsRow(this.label, this.subtitle, this.contentDescription, this.onClick, this.elevation, this.selected, this.enabled, composer, changed, this.style);
        return UnitValue.UNIT;
    }
}
