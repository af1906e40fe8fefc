/*
 * A pkj subclass whose U() answer is fixed once in the constructor. U() is true when the chain of
 * states reached through p5c nodes leads to a pkj whose own U() is true, and false otherwise. W()
 * always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.Job;

public class ChildrenCompletionCheck extends pkj {

    public final boolean rootCompleted;

    public ChildrenCompletionCheck(Job parent) {
        super(true);
        boolean completed = true;
        // a0 is called with the parent before the state is read, so the walk starts from whatever
        // state the atomic updater holds for this object afterwards.
        this.a0(parent);
        AtomicReferenceFieldUpdater stateUpdater = pkj.b;
        o5c state = (o5c) stateUpdater.get(this);
        // Only a p5c state leads further; any other state type stops the walk and leads to false.
        okj node = state instanceof p5c ? (p5c) state : null;
        if (node != null) {
            pkj current = node.g();
            if (current != null) {
                // Walks up the chain of parent jobs until one reports U() as true.
                do {
                    if (current.U()) {
                        this.rootCompleted = completed;
                        return;
                    }

                    o5c next = (o5c) stateUpdater.get(current);
                    okj nextNode = next instanceof p5c ? (p5c) next : null;
                    if (nextNode == null) {
                        break;
                    }
                    current = nextNode.g();
                } while (current != null);
            }
        }

        // Reached when the chain runs out through a null pkj or a non-p5c state without any U()
        // returning true.
        completed = false;
        this.rootCompleted = completed;
    }

    @Override
    public final boolean W() {
        return true;
    }

    @Override
    public final boolean U() {
        return rootCompleted;
    }
}
