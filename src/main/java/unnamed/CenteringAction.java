package unnamed;

public final class CenteringAction implements SingleParamCallback {

    public final int parentWidth;
    public final qgp child;
    public final int parentHeight;

    public CenteringAction(int parentWidth, int parentHeight, qgp child) {
        this.parentWidth = parentWidth;
        this.child = child;
        this.parentHeight = parentHeight;
    }

    // Places the child centered in the parent's bounds.
    @Override
    public final Object invoke(Object layoutScope) {
        qgp.Placement scope = (qgp.Placement) layoutScope;
        int width = this.child.width;
        int lastX = BitUtils.round((this.parentWidth - width) / 2.0f);
        int lastY = BitUtils.round((this.parentHeight - this.child.height) / 2.0f);
        qgp.Placement.place(scope, this.child, lastX, lastY);
        return UnitValue.UNIT;
    }
}
