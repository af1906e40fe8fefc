package unnamed;

public final class OwnerHolder {
    public static final ltv NO_OWNER_SENTINEL = new ltv("NO_OWNER");
}
