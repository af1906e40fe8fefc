/*
 * Joins SpecBase and SpecMixin into one interface and adds no members.
 */
package unnamed;

public interface CombinedSpec extends SpecBase, SpecMixin {}
