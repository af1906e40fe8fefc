package unnamed;

// Inserts or replaces the bound article through the DAO's adapter on the given connection.
public final class RequestInvoker implements bbh {
    public final ArticleDaoImpl dispatcher;
    public final Article request;

    public RequestInvoker(ArticleDaoImpl dispatcher, Article request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final Object invoke(Object arg) {
        return this.dispatcher.insertOrReplaceAdapter.s((yxr) arg, this.request);
    }
}
