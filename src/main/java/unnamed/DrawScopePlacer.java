package unnamed;

public final class DrawScopePlacer implements SingleParamCallback {
    public final DrawScope scope;

    public DrawScopePlacer(DrawScope drawScope) {
        this.scope = drawScope;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scopeLocal = this.scope;
        DrawScope.Scope.place((DrawScope.Scope) obj, scopeLocal, 0, 0);
        return UnitValue.UNIT;
    }
}
