/*
 * Declares one method that supplies ItemModel items as an AsyncResult.
 */
package unnamed;

public interface ItemProvider3 {
    AsyncResult<ItemModel> getItems();
}
