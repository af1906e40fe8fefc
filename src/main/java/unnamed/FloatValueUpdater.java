package unnamed;

public final class FloatValueUpdater implements bbh {

    public FloatValueUpdater(
            ske density,
            DragHolder holder
    ) {
        super();
        this.holder = holder;
        this.density = density;
    }

    @Override
    public final Object invoke(Object event) {
        i8j dragEvent = (i8j) event;
        u3v state =
                holder.state;
        int i =
                (int) (dragEvent.a & 0xFFFFFFFFL);
        float value =
                density.p1(i);
        state.setValue(
                new c4f(value)
        );
        return jvx.a;
    }

    public final DragHolder holder;
    public final ske density;
}
