/*
 * Two mutable static fields for shared store references; this class does no locking around them.
 */
package unnamed;

public final class SharedInstances2 {
    public static Session__Holder secondaryStore;
    public static PushManager primaryStore;
}
