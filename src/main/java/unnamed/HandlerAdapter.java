package unnamed;

public final class HandlerAdapter extends BaseContinuation implements Stateful {
    public HandlerAdapter(Shape shape) {
        super(shape);
    }
}
