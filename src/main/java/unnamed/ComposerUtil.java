package unnamed;

public final class ComposerUtil {
    // Resolves a color resource inside its own composer group.
    public static long colorInGroup(GroupComposer composer, int groupKey, int colorRes, GroupComposer resolveComposer) {
        composer.startGroup(groupKey);
        long color = ColorResources.colorOf(colorRes, resolveComposer);
        composer.end(false);
        return color;
    }
}
