package unnamed;

public final class SwitchableAction implements zah {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchableAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ow3.c((pgd) first, null, null, new ep((fqp) second, null), 3);
                return jvx.a;
            default:
                ((bbh) first).invoke(((f4m) second).getValue());
                return jvx.a;
        }
    }
}
