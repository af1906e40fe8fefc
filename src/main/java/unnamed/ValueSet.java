/*
 * Abstract holder of one string key and a list of string values.
 */
package unnamed;

import java.util.List;

public abstract class ValueSet {

    public abstract String getKey();
    public abstract List<String> getValues();
}
