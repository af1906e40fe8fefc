/*
 * Looks up the current card binding session, returning an empty Optional when there is none.
 */
package unnamed;

import java.util.Optional;

public interface SessionFinder {
	Optional<CardBindingSource> findCurrentSession();
}
