/*
 * Suspend block that records a connected device in a user's cached device list. It loads the list
 * for the user from the store held in L$0, looks for an entry whose MAC matches the serial number,
 * and builds a replacement entry keyed by the trimmed serial number with the best available name.
 * It then writes the whole list back as JSON under the user's key. create copies the captured
 * arguments into a fresh instance with the store, and invoke runs that instance at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder$cacheConnectedDevice$2", f = "RingDeviceManagerHolder.kt", l = {}, m = "invokeSuspend", v = 1)
public final class CacheConnectedDeviceAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final String $userId;
   public final String $serialNumber;
   public final String $defaultName;

   public CacheConnectedDeviceAction(String userId, String serialNumber, String defaultName, Continuation<? super CacheConnectedDeviceAction> completion) {
      super(2, completion);
      this.$userId = userId;
      this.$serialNumber = serialNumber;
      this.$defaultName = defaultName;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      String serialNumber = this.$serialNumber;
      String defaultName = this.$defaultName;
      CacheConnectedDeviceAction action = new CacheConnectedDeviceAction(this.$userId, serialNumber, defaultName, completion);
      action.L$0 = value;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CacheConnectedDeviceAction)this.create((PairwiseStringExtractor)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      PairwiseStringExtractor store = (PairwiseStringExtractor)this.L$0;
      ResultKt.throwOnFailure(result);
      String userId = this.$userId;
      List devices = ConnectedDevices.loadDeviceList(store, userId);
      Iterable deviceIterable = (Iterable)devices;
      Iterator iterator = deviceIterable.iterator();

      Object candidate;
      // Linear search for the first cached device whose MAC matches the serial number by
      // matchesDeviceBindingSn; candidate ends as null when none does or the list is empty.
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while(!DeviceBindingMatcher.matchesDeviceBindingSn(((CachedRingDevice)candidate).getMac(), this.$serialNumber));

      CachedRingDevice match = (CachedRingDevice)candidate;
      // The new entry's MAC is the trimmed serial number rather than the matched entry's MAC, and
      // the second search below compares against this trimmed value.
      String mac = StringsKt.trim(this.$serialNumber).toString();
      // Prefer the pending name, then a non-blank stored name, then the default name.
      String name;
      // A pending name is used even when blank, since only the stored name is checked for
      // blankness; for example, no pending name and a stored name of spaces gives defaultName.
      if (match == null || (name = match.getPendingName()) == null) {
         if (match == null || (name = match.getName()) == null || StringsKt.isBlank(name)) {
            name = null;
         }

         if (name == null) {
            name = this.$defaultName;
         }
      }

      String displayName = match != null ? match.getDisplayName() : null;
      String pendingName = match != null ? match.getPendingName() : null;
      // Display and pending names carry over from the match, or are null when there is none, while
      // tags are reset to EmptyTagList.asJson().
      CachedRingDevice updated = new CachedRingDevice(mac, name, displayName, pendingName, EmptyTagList.asJson(), true);
      Iterator indexIterator = devices.iterator();
      int index = 0;
      int matchIndex = 0;

      // matchIndex counts the entries before the first one whose MAC equals the trimmed serial
      // number, ignoring case, or becomes -1 if none does; for example, a list [x, y] where y
      // matches gives 1.
      while(true) {
         if (!indexIterator.hasNext()) {
            matchIndex = -1;
            break;
         }

         if (StringsKt.equals(((CachedRingDevice)indexIterator.next()).getMac(), updated.getMac(), true)) {
            break;
         }

         ++matchIndex;
      }

      // Replace the entry with the same MAC, or put the new device first.
      List updatedDevices;
      if (matchIndex == -1) {
         updatedDevices = CollectionUtils2.plus((Collection)ListFactory.listOf(updated), deviceIterable);
      } else {
         // Replacing keeps the list size and order, while the prepend branch above makes the list
         // one longer with the new device first.
         updatedDevices = new ArrayList(CollectionUtils.collectionSizeOrDefault(deviceIterable, 10));

         for(Object element : deviceIterable) {
            int nextIndex = index + 1;
            // index goes negative only after overflowing int, in which case throwIndexOverflow
            // throws.
            if (index < 0) {
               ListFactory.throwIndexOverflow();
               throw null;
            }

            CachedRingDevice device = (CachedRingDevice)element;
            if (index == matchIndex) {
               device = updated;
            }

            updatedDevices.add(device);
            index = nextIndex;
         }
      }

      // The full list is serialized with the shared Gson instance and stored under the key derived
      // from the same userId the list was read for, replacing the earlier value.
      store.setUnchecked(ConnectedDevices.deviceMacKey(userId), ApiRequests.gson.toJson(updatedDevices));
      return Unit.INSTANCE;
   }
}
