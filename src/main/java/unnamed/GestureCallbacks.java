/*
 * Declares setters for tap and long-press handlers, each handler receiving a FlagHolder.
 */
package unnamed;

public interface GestureCallbacks {
    void setOnTap(Consumer2<FlagHolder> onTap);
    void setOnLongPress(Consumer2<FlagHolder> onLongPress);
}
