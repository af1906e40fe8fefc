package com.prirelia.ring.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A utility to free the generated code object.
 */
public interface Disposable {
  Companion COMPANION = Companion.INSTANCE;

  void destroy();

  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {
    }

    /**
     * Destroys every argument that is {@link Disposable}, and the disposable elements of lists, maps (their values)
     * and other iterables. Anything else is ignored.
     */
    public final void destroy(Object... args) {
      // A null argument is skipped, and only one level of elements is examined, so a list of lists
      // is not destroyed.
      for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        // Checked first, so an argument that is both Disposable and a collection is destroyed
        // itself, not its elements.
        if (arg instanceof Disposable) {
          ((Disposable) arg).destroy();
        } else if (arg instanceof ArrayList) {
          // Size is read once, so elements added while destroying are not visited.
          int size = ((ArrayList<?>) arg).size();
          for (int j = 0; j < size; j++) {
            Object element = ((ArrayList<?>) arg).get(j);
            if (element instanceof Disposable) {
              ((Disposable) element).destroy();
            }
          }
        } else if (arg instanceof Map) {
          // Only map values are destroyed; keys are left alone.
          Collection<?> values = ((Map<?, ?>) arg).values();
          for (Object item : values) {
            if (item instanceof Disposable) {
              ((Disposable) item).destroy();
            }
          }
        } else if (arg instanceof Iterable) {
          for (Object item : (Iterable<?>) arg) {
            if (item instanceof Disposable) {
              ((Disposable) item).destroy();
            }
          }
        }
      }
    }
  }
}
