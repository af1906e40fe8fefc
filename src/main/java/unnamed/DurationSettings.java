package unnamed;

public final class DurationSettings {
    public final long first = vow.d(10);
    public final long second = vow.d(12);
    public final long third = vow.d(14);
    public final long fourth = vow.d(16);
    public final long fifth = vow.d(18);
    public final long sixth = vow.d(24);

    public DurationSettings() {
        vow.d(28);
        vow.d(32);
    }

    public final long getFourth() {
        return this.fourth;
    }
}
