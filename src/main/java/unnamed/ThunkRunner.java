package unnamed;

public final class ThunkRunner implements zah {
    public final int kind;
    public final Object target;

    public ThunkRunner(Object object, int n) {
        kind = n;
        target = object;
    }

    @Override
    public final Object invoke() {
        int n = kind;
        switch (n) {
            case 0: {
                ((zah) target).invoke();
                return jvx.a;
            }
            default: {
                ((f4m) target).setValue(Boolean.valueOf(false));
                return jvx.a;
            }
        }
    }
}
