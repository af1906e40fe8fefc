package unnamed;

public final class DefaultSessionFactory implements ResultTransformer2 {
    public static final DefaultSessionFactory instance = new DefaultSessionFactory();

    /**
     * The source node uses the fixed default alignment and flag true. Transformed nodes use the
     * given alignment and false.
     */
    @Override
    public final Modifier3 getSource() {
        return new StateNodeElement(AlignmentDefaults.a.e, true, ItemCallbacks.INSTANCE);
    }

    @Override
    public final Modifier3 transform(Modifier3 modifier3, se3 alignment) {
        return modifier3.a0(new StateNodeElement(alignment, false, ItemCallbacks.INSTANCE));
    }
}
