package unnamed;

public final class ActionHandler4 implements bbh {
    @Override
    public final Object invoke(Object obj) {
        Offset param = (Offset) obj;
        return jvx.a;
    }
}
