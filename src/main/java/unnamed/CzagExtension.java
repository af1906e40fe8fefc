/*
 * Wraps extension data as a string value, and toString puts a fixed label in front of it.
 */
package unnamed;

public final class CzagExtension extends BaseExtension {
    public CzagExtension(ExtensionData extensionData) {
        super(ExtensionUtils.asString(extensionData.value));
    }

    @Override
    public final String toString() {
        return "VerisignCzagExtension: ".concat(ExtensionUtils.asString(this.value));
    }
}
