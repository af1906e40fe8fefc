/*
 * Ties one result callback to a host lifecycle under a string key in the registry. On start it
 * registers the callback and hands it any result waiting for that key. On stop it drops the
 * callback, and on destroy it unregisters the key entirely.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRestorer implements LifecycleEventObserver {
   public final Payload registry;
   public final String key;
   public final ResultCallback onRestore;
   public final ResultContract saver;

   public LifecycleRestorer(Payload registry, String key, ResultCallback onRestore, ResultContract saver) {
      this.registry = registry;
      this.key = key;
      this.onRestore = onRestore;
      this.saver = saver;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      Payload registry = this.registry;
      Map callbacks = registry.keyToCallback;
      Lifecycle.Event start = Lifecycle.Event.ON_START;
      String key = this.key;
      if (start == event) {
         Bundle pendingResults = registry.pendingResults;
         LinkedHashMap parsedResults = registry.parsedPendingResults;
         ResultCallback onRestore = this.onRestore;
         ResultContract saver = this.saver;
         // The entry is registered before any delivery, so it exists even when no stored result is
         // waiting.
         callbacks.put(key, new Payload.CallbackEntry<>(onRestore, saver));
         // A parsed result is removed as it is delivered, so it reaches the callback only once. If
         // both stores hold the key, onRestore runs twice.
         if (parsedResults.containsKey(key)) {
            Object parsed = parsedResults.get(key);
            parsedResults.remove(key);
            onRestore.onResult(parsed);
         }

         PendingResult pending = (PendingResult) Bundles.getParcelable(pendingResults, key);
         if (pending != null) {
            pendingResults.remove(key);
            // A raw pending result is converted to the callback's type by saver, using its result
            // code and data.
            onRestore.onResult(saver.parseResult(pending.resultCode, pending.data));
         }
      } else if (Lifecycle.Event.ON_STOP == event) {
         callbacks.remove(key);
      } else if (Lifecycle.Event.ON_DESTROY == event) {
         registry.unregister(key);
      }

   }
}
