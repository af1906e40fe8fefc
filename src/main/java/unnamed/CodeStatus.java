/*
 * Lists four states a code can be in: pending, failed, succeeded or cancelled by the user.
 */
package unnamed;

public enum CodeStatus {
    CODE_PENDING,
    CODE_FAILURE,
    CODE_SUCCESS,
    CODE_USER_CANCEL
}
