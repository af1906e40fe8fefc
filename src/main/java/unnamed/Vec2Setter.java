/*
 * A two-float setter; setX writes x and fixes y at zero.
 */
package unnamed;

public interface Vec2Setter {
    void set(float x, float y);

    static void setX(Vec2Setter vec2Setter, float x) {
        vec2Setter.set(x, 0.0f);
    }
}
