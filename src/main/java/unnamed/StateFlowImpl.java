/*
 * Holds one current value, or a Failure wrapper, in an AtomicReference and pushes changes to
 * listeners, each through its own Collector on its own Executor. updateState swaps in a new value,
 * raises a version counter under the lock and, unless another thread is already notifying, walks
 * the collectors and hands each the new version. A collector records the highest version it has
 * seen and schedules itself at most once. When it runs it reads the latest value, so listeners may
 * skip intermediate states and are not called twice in a row with equal values.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class StateFlowImpl<T> implements StateFlow<T> {
   /**
    * Guards version, notifying, the listeners map and changes to collector membership.
    */
   public final Object lock = new Object();
   public int version = 0;
   public boolean notifying = false;
   public final HashMap<StateFlow.Listener<? super T>, Collector<T>> listeners = new HashMap<>();
   /**
    * Copy-on-write, so notification passes can iterate outside the lock while listeners are added
    * or removed.
    */
   public final CopyOnWriteArraySet<Collector<T>> collectors = new CopyOnWriteArraySet<>();
   public final AtomicReference<Object> state;

   public StateFlowImpl(Object initialState) {
      this.state = new AtomicReference<>(initialState);
   }

   @Override
   public final void addListener(Executor executor, StateFlow.Listener<? super T> listener) {
      Collector<T> collector;
      synchronized (this.lock) {
         // Adding a listener again replaces its old collector, which is deactivated first, so one
         // listener never has two live collectors.
         this.removeListenerLocked(listener);
         collector = new Collector<>(this.state, executor, listener);
         this.listeners.put(listener, collector);
         this.collectors.add(collector);
      }
      // Version 0 exceeds the new collector's starting lastVersion of -1, so the listener is sent
      // the current value once, outside the lock.
      collector.notifyVersion(0);
   }

   // Must be called while holding the lock.
   public final void removeListenerLocked(StateFlow.Listener<? super T> listener) {
      Collector<T> collector = this.listeners.remove(listener);
      if (collector != null) {
         // Clearing active makes any pending or running delivery for this collector stop at its
         // next check.
         collector.active.set(false);
         this.collectors.remove(collector);
      }
   }

   @Override
   public final void removeListener(StateFlow.Listener<? super T> listener) {
      synchronized (this.lock) {
         this.removeListenerLocked(listener);
      }
   }

   @Override
   public final ListenableFuture<T> fetchValue() {
      Object value = this.state.get();
      // A stored Failure becomes a failed future, and any other value becomes an immediate
      // successful future.
      if (value instanceof Failure) {
         Throwable error = ((Failure) value).getError();
         return new ImmediateFutureImpl.Failed<>(error);
      }
      return FutureUtils.immediate((T) value);
   }

   public final void updateState(Object value) {
      int currentVersion;
      Iterator<Collector<T>> iterator;
      synchronized (this.lock) {
         // A value equal to the old one by Objects.equals is ignored: the version is not raised
         // and nothing is notified.
         if (Objects.equals(this.state.getAndSet(value), value)) {
            return;
         }
         currentVersion = this.version + 1;
         this.version = currentVersion;
         // The thread already in the loop below will see the raised version and make another pass,
         // so this caller returns at once.
         if (this.notifying) {
            return;
         }
         this.notifying = true;
         iterator = this.collectors.iterator();
      }
      // Keeps notifying until no newer version arrived during the pass.
      while (true) {
         if (iterator.hasNext()) {
            iterator.next().notifyVersion(currentVersion);
            continue;
         }
         synchronized (this.lock) {
            // Example: if updates bring version to 4 while a pass for version 2 runs, that pass
            // ends with a mismatch and one more pass is made carrying 4.
            if (this.version == currentVersion) {
               this.notifying = false;
               return;
            }
            iterator = this.collectors.iterator();
            currentVersion = this.version;
         }
      }
   }

   public abstract static class Failure {
      public abstract Throwable getError();
   }

   public static final class Collector<T> implements Runnable {
      public static final Object NOT_SET = new Object();
      public final AtomicBoolean active = new AtomicBoolean(true);
      public final AtomicReference<Object> stateRef;
      public final Executor executor;
      public final StateFlow.Listener<? super T> listener;
      public Object lastValue;
      public int lastVersion;
      public boolean scheduled;

      public Collector(AtomicReference<Object> stateRef, Executor executor, StateFlow.Listener<? super T> listener) {
         this.lastValue = NOT_SET;
         this.lastVersion = -1;
         this.scheduled = false;
         this.stateRef = stateRef;
         this.executor = executor;
         this.listener = listener;
      }

      public final void notifyVersion(int version) {
         synchronized (this) {
            if (!this.active.get()) {
               return;
            }
            // Stale or repeated versions are dropped: with lastVersion 5, a notify for 4 or 5 does
            // nothing.
            if (version <= this.lastVersion) {
               return;
            }
            this.lastVersion = version;
            // A run that is already queued will pick up the higher version, so no second task is
            // submitted.
            if (this.scheduled) {
               return;
            }
            this.scheduled = true;
         }
         try {
            this.executor.execute(this);
         } catch (Throwable e) {
            // If the executor throws, scheduled is reset so that a later notify can try again.
            synchronized (this) {
               this.scheduled = false;
            }
         }
      }

      @Override
      public final void run() {
         Object value;
         int version;
         synchronized (this) {
            if (!this.active.get()) {
               this.scheduled = false;
               return;
            }
            value = this.stateRef.get();
            version = this.lastVersion;
         }
         while (true) {
            // Only one run is in flight at a time, since scheduled stays true until it ends, so
            // lastValue is used without a lock. It starts as NOT_SET, so the first value always
            // counts as changed.
            if (!Objects.equals(this.lastValue, value)) {
               this.lastValue = value;
               boolean failed = value instanceof Failure;
               StateFlow.Listener<? super T> listener = this.listener;
               if (failed) {
                  listener.onError(((Failure) value).getError());
               } else {
                  listener.onValue((T) value);
               }
            }
            synchronized (this) {
               // A notify during delivery raised lastVersion, so the loop delivers again with the
               // latest value instead of scheduling a new task.
               if (version != this.lastVersion && this.active.get()) {
                  value = this.stateRef.get();
                  version = this.lastVersion;
                  continue;
               }
               this.scheduled = false;
               return;
            }
         }
      }
   }
}
