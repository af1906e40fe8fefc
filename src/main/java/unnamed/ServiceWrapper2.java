/*
 * Final ServiceBase subtype that only passes its ServiceConfig to the base constructor.
 */
package unnamed;

public final class ServiceWrapper2 extends ServiceBase {
    public ServiceWrapper2(ServiceConfig config) {
        super(config);
    }
}
