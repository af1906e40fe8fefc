package unnamed;

public final class CalendarSettings2 {
    public final boolean showEnabled;
    public final boolean selected;

    public CalendarSettings2() {
        this(true, true);
    }

    public CalendarSettings2(boolean showEnabled, boolean selected) {
        this.showEnabled = showEnabled;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CalendarSettings2)) return false;
        CalendarSettings2 other = (CalendarSettings2)object;
        if (this.showEnabled != other.showEnabled) return false;
        return this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.showEnabled) * 31;
        return Boolean.hashCode(this.selected) + result;
    }

    @Override
    public final String toString() {
        return "PrireLiaCalendarSettings(showEnabled=" + this.showEnabled + ", selected=" + this.selected + ")";
    }
}
