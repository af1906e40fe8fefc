/*
 * Callback interface with a single method that receives one String value.
 */
package unnamed;

public interface StringCallback2 {
    void accept(String value);
}
