/*
 * Copies the six shape settings of a ShapeBuilder into final fields. Reassigning the builder's
 * fields later does not change this object, though both still refer to the same setting objects.
 */
package unnamed;

public final class ShapeProperties {
    public final ConfigSnapshot anchor;
    public final FillFormat fillFormat;
    public final LineType lineFormat;
    public final ComponentBundle clientData;
    public final TextFrame textFrame;
    public final ResultHolder geometry;

    public ShapeProperties(ShapeBuilder builder) {
        anchor = builder.anchor;
        fillFormat = builder.fillFormat;
        lineFormat = builder.lineFormat;
        clientData = builder.clientData;
        textFrame = builder.textFrame;
        geometry = builder.geometry;
    }
}
