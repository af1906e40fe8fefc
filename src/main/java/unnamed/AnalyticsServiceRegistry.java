/*
 * Singleton component registrar whose factory method hands the dependency container straight to
 * the Firebase analytics connector registrar. It also exposes four keyed lambda constants, which
 * are built once when the class loads.
 */
package unnamed;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsServiceRegistry implements ComponentRegistrar2 {
    public static final KeyedLambda firstComponent;
    public static final AnalyticsServiceRegistry INSTANCE;
    public static final KeyedLambda fourthComponent;
    public static final KeyedLambda secondComponent;
    public static final KeyedLambda thirdComponent;

    /**
     * The result comes entirely from AnalyticsConnectorRegistrar.zza, given the same container.
     */
    @Override
    public Object a(DependencyContainer container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    static {
        // Each constant wraps a new function object with a fixed integer key and a false flag.
        // INSTANCE is created last, after all four constants exist.
        FirstComponentFunction first = new FirstComponentFunction();
        firstComponent = new KeyedLambda(913118833, first, false);
        ConfirmTextFunction second = new ConfirmTextFunction();
        secondComponent = new KeyedLambda(-1224905304, second, false);
        ThirdComponentFunction third = new ThirdComponentFunction();
        thirdComponent = new KeyedLambda(730270952, third, false);
        FourthComponentFunction fourth = new FourthComponentFunction();
        fourthComponent = new KeyedLambda(-916557217, fourth, false);
        INSTANCE = new AnalyticsServiceRegistry();
    }
}
