package unnamed;

public final class ConditionalInvoker2 implements pbh {

    public final int kind;
    public final jic block;

    public ConditionalInvoker2(jic block, int kind) {
        this.kind = 1;
        this.block = block;
    }

    public ConditionalInvoker2(jic block) {
        this.kind = 0;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1: {
                pzc c = (pzc) composer;
                ((Integer) changed).getClass();

                int transientState =
                        pmq.b(7);

                lpw.a(
                        block,
                        c,
                        transientState
                );

                return jvx.a;
            }

            default: {
                pzc c = (pzc) composer;
                int changedValue =
                        ((Integer) changed).intValue();

                boolean skippable =
                        (changedValue & 3) != 2;

                changedValue &= 1;

                if (c.m(changedValue, skippable)) {
                    int zero = 0;
                    block.invoke(
                            c,
                            Integer.valueOf(zero)
                    );
                } else {
                    c.f();
                }

                return jvx.a;
            }
        }
    }
}
