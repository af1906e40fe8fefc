/*
 * Fourteen named constants; their ordinals follow declaration order, so inserting one mid-list
 * shifts every later ordinal.
 */
package unnamed;

public enum PreferenceKey {
    IS_FIRST_LAUNCH,
    DEVICE_ID,
    PROFILE,
    CONFIGS,
    PRODUCTS,
    PROMPTS,
    ACTION_CARDS,
    ACTION_CARD_TABS,
    SIDEBAR_ADS,
    USER_PROMPTS,
    IS_SHOW_SORT_TIP,
    PENDING_PUSH_UNREGISTER,
    AUTO_TAG,
    ONLY_PRIORITY_TAG;

    PreferenceKey() {
    }
}
