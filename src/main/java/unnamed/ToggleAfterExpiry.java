package unnamed;

public final class ToggleAfterExpiry implements zah {
    public final f4m $enabled;
    public final f4m $expireAt;

    public ToggleAfterExpiry(f4m expireAt, f4m enabled) {
        this.$expireAt = expireAt;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        Number number = (Number) this.$expireAt.getValue();
        if (now > number.longValue()) {
            f4m mutableState = this.$enabled;
            Boolean current = (Boolean) mutableState.getValue();
            mutableState.setValue(Boolean.valueOf(true ^ current.booleanValue()));
        }
        return jvx.a;
    }
}
