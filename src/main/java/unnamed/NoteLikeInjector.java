package unnamed;

/** The likes list's injection entry point (NoteLikeCallback casts the activity's component to it); the screen injects no field. */
public interface NoteLikeInjector {
}
