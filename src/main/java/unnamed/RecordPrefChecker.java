/*
 * Runnable that first sends a stat for the key and then sends stored records one at a time. If a
 * non-empty key fails to send, nothing more is sent. Each stored record is loaded under a lock on
 * the record store class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public final class RecordPrefChecker implements Runnable {
  public final String key;
  public final Context appContext;

  @Override
  public final void run() {
    // An empty key skips the first send and goes straight to the stored records; a non-empty key
    // must be sent successfully before any record is tried.
    if (TextUtils.isEmpty(key) || BridgeEvents.StatSender.send(this.appContext, key)) {
      // Sends up to four stored records, stopping at the first empty or failed one
      for (int i = 0; i < 4; i++) {
        Context appContext = this.appContext;
        String str;
        // Locking on the RecordStore class keeps this load and peek from interleaving with other
        // code that holds the same lock.
        synchronized (BridgeEvents.RecordStore.class) {
          ErrorLogger2.log("RecordPref", "stat peek");
          str = null;
          // A null context leaves str null, which ends the loop at the check below.
          if (appContext != null) {
            BridgeEvents.RecordStore.Records records = BridgeEvents.RecordStore.load(appContext);
            if (!records.entries.isEmpty()) {
              try {
                // Takes the value of the first entry in the map's iteration order; any exception
                // is logged and leaves str null.
                str = (String) ((Map.Entry) records.entries.entrySet().iterator().next()).getValue();
              } catch (Throwable th) {
                ErrorLogger2.logError(th);
              }
            }
          }
        }
        if (TextUtils.isEmpty(str) || !BridgeEvents.StatSender.send(this.appContext, str)) {
          return;
        }
      }
      return;
    }
  }

  public RecordPrefChecker(final String key, final Context appContext) {
    this.key = key;
    this.appContext = appContext;
  }
}
