/*
 * Reports whether any key in a list maps, through the shared cache reached from a640.i, to an
 * entry whose holder flag e is false. While scanning, a holder whose flag is set loses its current
 * value a when that value is marked (its a is set or e.a equals 3) or when h_3.b() reports true.
 * Each such drop bumps a counter in holder.g. The single INSTANCE keeps no state; all state lives
 * in the cache.
 */
package unnamed;

import java.util.Iterator;

public final class ActiveKeyChecker implements ItemFilter {
    public static final ActiveKeyChecker INSTANCE = new ActiveKeyChecker();

    @Override
    public final boolean matches(ProtoList2 protoList2) {
        boolean revoke;
        CacheMapHolder cacheHolder = a640.i;
        // Forces a null check on the cache holder before the loop uses it.
        cacheHolder.getClass();
        boolean matched = false;
        // A null or empty list yields false without touching the cache.
        if (protoList2 != null && !protoList2.isEmpty()) {
            Iterator it = protoList2.iterator();
            while (it.hasNext()) {
                // Keys absent from the cache are skipped and never affect the result.
                i240 entry = (i240) cacheHolder.cache.get((String) it.next());
                if (entry != null) {
                    a640 holder = entry.a;
                    // Only entries whose holder is not enabled count as a match.
                    boolean notEnabled = true;
                    if (holder.e) {
                        dc40 current = holder.a;
                        // Cheap unlocked test first; the lock is taken only when a drop looks
                        // needed.
                        if (current != null && (current.a || current.e.a == 3 || holder.h_3.b())) {
                            synchronized (holder) {
                                // Re-reads a under the lock, since another thread may have cleared
                                // or replaced it after the unlocked check.
                                dc40 latest = holder.a;
                                if (latest != null) {
                                    if (latest.a) {
                                        revoke = true;
                                    } else {
                                        revoke = latest.e.a == 3;
                                    }
                                    if (revoke || holder.h_3.b()) {
                                        holder.a = null;
                                        holder.g.a.incrementAndGet();
                                    }
                                }
                            }
                        }
                        notEnabled = false;
                    }

                    // OR-accumulates, so one unflagged holder makes the result true while later
                    // keys are still visited and pruned.
                    matched |= notEnabled;
                }
            }
        }
        return matched;
    }
}
