/*
 * Provides LazyValue implementations: a lazy guarded by a lock, a lazy without one, a fixed holder
 * and a weakly held value. The two lazy kinds store a computed null as a private sentinel through
 * wrap and turn it back through unwrap, so a null field means "not computed yet". set on the lazy
 * kinds stores the value as is, while the two holder kinds throw UnsupportedOperationException
 * from set.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

final class Lazies {
   // Stands in for a stored null, so that a computed null differs from an unset value.
   private static final Object NULL_SENTINEL = new Object() {
      @Override
      public final String toString() {
         return "null";
      }
   };

   public Lazies() {
   }

   /**
    * Pairs with unwrap. For example, wrap(null) gives the sentinel and unwrap of the sentinel
    * gives null, while any other value passes through both unchanged.
    */
   public static Object wrap(Object value) {
      return value != null ? value : NULL_SENTINEL;
   }

   public static <T> T unwrap(Object value) {
      return value == NULL_SENTINEL ? null : (T)value;
   }

   /**
    * Computes the value once per reset, using double-checked locking on a volatile field. reset
    * clears the field, so the next value() runs the initializer again.
    */
   public static class LockLazy<T> implements LazyValue<T> {
      private volatile Object value;
      private final Lock lock = new ReentrantLock();
      private final Supplier<T> initializer;

      public LockLazy(Supplier<T> initializer) {
         this.initializer = initializer;
      }

      @Override
      public final void set(T value) {
         this.value = value;
      }

      public final void reset() {
         this.value = null;
      }

      @Override
      public final boolean isInitialized() {
         return this.value != null;
      }

      @Override
      public final String toString() {
         if (isInitialized()) {
            // A computed null is held as the sentinel, whose toString prints "null".
            return String.valueOf(this.value);
         }
         return "Lazy value not initialized";
      }

      @Override
      public final T value() {
         // Reads the volatile field once without locking. Only when it is null does the method
         // take the lock and read it again, so a thread that lost the race uses the value another
         // thread stored instead of running the initializer a second time.
         Object current = this.value;
         if (current == null) {
            this.lock.lock();

            try {
               current = this.value;
               if (current == null) {
                  current = this.initializer.get();
                  this.value = Lazies.wrap(current);
               }
            } finally {
               // Unlocking in finally means an initializer that throws leaves the lock free and
               // the field null, so the next call retries.
               this.lock.unlock();
            }
         }

         return Lazies.unwrap(current);
      }
   }

   /**
    * Same lazy scheme with neither lock nor volatile. Two threads calling value() together may
    * both run the initializer, and one may not see the other's write.
    */
   public static class UnsafeLazy<T> implements LazyValue<T> {
      private Object value;
      private final Supplier<T> initializer;

      public UnsafeLazy(Supplier<T> initializer) {
         this.initializer = initializer;
      }

      @Override
      public final void set(T value) {
         this.value = value;
      }

      @Override
      public final boolean isInitialized() {
         return this.value != null;
      }

      @Override
      public final T value() {
         Object current = this.value;
         if (current == null) {
            current = this.initializer.get();
            this.value = Lazies.wrap(current);
         }

         return Lazies.unwrap(current);
      }
   }

   /**
    * Holds a value fixed at construction. It reports itself initialized even when that value is
    * null.
    */
   public static class ValueHolder<T> implements LazyValue<T> {
      private final T value;

      public ValueHolder(T value) {
         this.value = value;
      }

      @Override
      public final T value() {
         return this.value;
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public final void set(T value) {
         throw new UnsupportedOperationException();
      }

      @Override
      public final String toString() {
         return String.valueOf(this.value);
      }
   }

   /**
    * Keeps its value only through a WeakReference. value() returns null once the referent has been
    * collected, yet isInitialized still reports true.
    */
   public static class WeakValue<T> implements LazyValue<T> {
      private final WeakReference<T> reference;

      public WeakValue(T value) {
         this.reference = new WeakReference<>(value);
      }

      @Override
      public final T value() {
         return this.reference.get();
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public final void set(T value) {
         throw new UnsupportedOperationException();
      }

      @Override
      public final String toString() {
         return String.valueOf(this.reference.get());
      }
   }
}
