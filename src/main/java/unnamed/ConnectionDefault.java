/*
 * Provides a shared ConnectionFactory as INSTANCE, built through the LambdaBase constructor with
 * argument 0.
 */
package unnamed;

public final class ConnectionDefault extends LambdaBase implements ConnectionFactory {
    public static final ConnectionDefault INSTANCE = new ConnectionDefault();

    public ConnectionDefault() {
        super(0);
    }
}
