package unnamed;

public interface ItemMatcher2 {

    // Returns whether the two match targets match.
    boolean matches(MatchTarget a, MatchTarget b);

    // Returns a description of the given match target.
    String describe(MatchTarget target);
}
