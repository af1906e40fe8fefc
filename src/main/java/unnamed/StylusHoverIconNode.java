package unnamed;

/**
 * Node that applies a pointer icon through the pointer icon service when a stylus hovers over it.
 */
public final class StylusHoverIconNode extends QuickOpenWidgetBase {
    public final String nodeName;

    public StylusHoverIconNode(IconSource iconSource, HoverConfig hoverConfig) {
        super(iconSource, hoverConfig);
        nodeName = "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final Object getNodeKey() {
        return nodeName;
    }

    @Override
    public final void applyTarget(PointerIcon icon) {
        PointerIconService service = (PointerIconService) NodeUtils.a(this, LocalDensity.POINTER_ICON_LOCAL);
        if (service != null) {
            service.b(icon);
        }
    }

    @Override
    public final boolean isTriggerKey(int keyCode) {
        return keyCode == 3 || keyCode == 4;
    }
}
