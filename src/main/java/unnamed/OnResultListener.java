/*
 * Single-method callback that is handed a ResultTask, so a lambda can implement it.
 */
package unnamed;

public interface OnResultListener<TResult> {
   void onResult(ResultTask task);
}
