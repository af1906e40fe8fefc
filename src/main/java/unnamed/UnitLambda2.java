/*
 * Stateless shared lambda instance whose constructor passes 0 to LambdaImpl.
 */
package unnamed;

public final class UnitLambda2 extends LambdaImpl implements ZeroArgFunction {
    public static final UnitLambda2 INSTANCE = new UnitLambda2();

    public UnitLambda2() {
        super(0);
    }
}
