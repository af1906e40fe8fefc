package unnamed;

public final class AppConfigs {
    public static final jic config = new jic(1591474096, new ContentRowComposable(), false);
}
