/*
 * Keeps entries in an ArrayList and their weights in a parallel float array at the same index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class WeightedList<T> {
    public final ArrayList getNativeView;
    public float[] weights;

    public WeightedList() {
        this.getNativeView = new ArrayList<>();
        float[] initialWeights = {Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN};
        this.weights = initialWeights;
    }

    public final void add(WeightedEntry value, float weight) {
        this.getNativeView.add(value);
        // The weights array starts with five NaN slots; when the sixth entry arrives, it is copied
        // to length 8, and the new slots hold 0.0f until set.
        if (this.weights.length < this.getNativeView.size()) {
            this.weights = Arrays.copyOf(this.weights, this.getNativeView.size() + 2);
        }
        int i = this.getNativeView.size() - 1;
        this.weights[i] = weight;
    }
}
