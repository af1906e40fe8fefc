/*
 * Wraps a parent snapshot, or the root snapshot when the parent is null, and sends invalid-set,
 * id, pending-state, notification and change-report queries to it through getParentOrGlobal. The
 * constructor combines the caller's read observer with the parent's observer, or the root's. This
 * snapshot has no write observer of its own. Nested snapshots are always requested from the parent
 * or root.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;

public final class ChildSnapshot extends Snapshot {
   public final Snapshot parent;
   public final boolean readOnly;
   public final boolean closeParent;
   public Function1<Object, Unit> readObserver;
   public final long snapshotId;

   public ChildSnapshot(Snapshot parent, Function1<Object, Unit> readObserver, boolean readOnly, boolean closeParent) {
      super(0L, SnapshotIdSet.EMPTY);
      this.parent = parent;
      this.readOnly = readOnly;
      this.closeParent = closeParent;
      Function1<Object, Unit> parentObserver;
      // When there is no parent, or the parent has no read observer, the root snapshot's read
      // observer is combined instead.
      if (parent == null || (parentObserver = parent.getReadObserver()) == null) {
         parentObserver = SnapshotKt.rootSnapshot.readObserver;
      }

      this.readObserver = SnapshotKt.mergeReadObservers(readObserver, parentObserver, readOnly);
      this.snapshotId = SnapshotIdGenerator.nextId();
   }

   // Falls back to the root snapshot when there is no parent.
   public final Snapshot getParentOrGlobal() {
      Snapshot parent = this.parent;
      Snapshot result;
      if (parent == null) {
         result = SnapshotKt.rootSnapshot;
      } else {
         result = parent;
      }

      return result;
   }

   @Override
   public final void apply() {
      MutationGuard.checkNotMutating();
      throw null;
   }

   @Override
   public final void check() {
      MutationGuard.checkNotMutating();
      throw null;
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      // Only with closeParent set does disposing this snapshot also dispose its parent; a null
      // parent is skipped.
      if (this.closeParent) {
         Snapshot parent = this.parent;
         if (parent != null) {
            parent.dispose();
         }
      }

   }

   @Override
   public final SnapshotIdSet getInvalid() {
      return this.getParentOrGlobal().getInvalid();
   }

   @Override
   public final Function1 getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final long getSnapshotId() {
      // Reports the parent's or root's id, not the snapshotId field set in the constructor.
      return this.getParentOrGlobal().getSnapshotId();
   }

   @Override
   public final Function1<Object, Unit> getWriteObserver() {
      return null;
   }

   @Override
   public final boolean isPending() {
      return this.getParentOrGlobal().isPending();
   }

   @Override
   public final void notifyChanges() {
      this.getParentOrGlobal().notifyChanges();
   }

   @Override
   public final void reportModified(ChangeSet changeSet) {
      this.getParentOrGlobal().reportModified(changeSet);
   }

   @Override
   public final Snapshot takeNestedSnapshot(Function1<Object, Unit> readObserver) {
      Function1<Object, Unit> merged = SnapshotKt.mergeReadObservers(readObserver, this.readObserver, true);
      // A writable child takes a plain nested snapshot from the parent and wraps it with the
      // merged observer. A read-only child passes the merged observer straight to the parent.
      if (!this.readOnly) {
         return SnapshotKt.nestedSnapshot(this.getParentOrGlobal().takeNestedSnapshot(null), merged, true);
      } else {
         return this.getParentOrGlobal().takeNestedSnapshot(merged);
      }
   }
}
