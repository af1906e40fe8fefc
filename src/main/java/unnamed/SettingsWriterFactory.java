/*
 * Supplies a new SettingsWriter as the ChartModel on every get call.
 */
package unnamed;

public final class SettingsWriterFactory implements MessageTemplate.ResultProvider {
    @Override
    public final ChartModel get() {
        return new SettingsWriter();
    }
}
