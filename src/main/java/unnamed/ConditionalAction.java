package unnamed;

public final class ConditionalAction implements zah {

    //== fields ==

    public final boolean condition;
    public final zah ifTrue;
    public final zah ifFalse;

    public ConditionalAction(zah ifTrue, zah ifFalse, boolean condition) {
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final Object invoke() {
        if (condition) {
            ifTrue.invoke();
        } else ifFalse.invoke();
        return jvx.a;
    }
}
