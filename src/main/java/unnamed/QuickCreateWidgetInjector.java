package unnamed;

/**
 * The injector of the quick-create widget's door (Hilt's generated injector; the first commit lacks
 * it, written from QuickCreateCallback, which casts the activity's component to it and injects no
 * field).
 */
public interface QuickCreateWidgetInjector {
}
