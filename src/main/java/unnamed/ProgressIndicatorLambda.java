package unnamed;

public final class ProgressIndicatorLambda implements Function2 {
    public final SingleParamCallback $content;
    
    public ProgressIndicatorLambda(final int n, final SingleParamCallback $content) {
        this.$content = $content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        ScanPageKt.ScannerView(this.$content, composer, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
