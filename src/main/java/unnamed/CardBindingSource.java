package unnamed;

import java.util.List;

public interface CardBindingSource {

    void setEnabled(boolean isEnabled);

    /**
     * Load and save take their continuation last and return their result as Object.
     */
    Object loadCards(DeviceInfo deviceInfo, boolean refresh, bdd continuation);

    Object saveCards(List list, qru continuation);

    nwg<List<FavItem>> observeCards();

    nwg<Boolean> observeStatus(DeviceInfo deviceInfo);
}
