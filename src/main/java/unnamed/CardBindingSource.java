/*
 * Declares a source of bound cards: callers can switch it on or off, load cards for a device with
 * an optional refresh, save a list, and observe the cards and a per-device status as flows.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface CardBindingSource {

    void setEnabled(boolean isEnabled);

    Object loadCards(DeviceInfo deviceInfo, boolean refresh, ContinuationImpl continuation);

    Object saveCards(List list, Continuation continuation);

    Flow<List<FavItem>> observeCards();

    Flow<Boolean> observeStatus(DeviceInfo deviceInfo);
}
