// Stand-in for the host game's save record (tag compound) class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ady {
    private Map<String, Object> values = new HashMap<String, Object>();

    public void a(String key, float value) {
        this.values.put(key, value);
    }

    public void a(String key, boolean value) {
        this.values.put(key, value);
    }

    public void a(String key, int value) {
        this.values.put(key, value);
    }

    public float h(String key) {
        Object value = this.values.get(key);
        // A value of another type reads as 0 here, where the host game's record throws.
        return value instanceof Float ? (Float)value : 0.0f;
    }

    public boolean o(String key) {
        Object value = this.values.get(key);
        return value instanceof Boolean && (Boolean)value;
    }

    public int f(String key) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer)value : 0;
    }
}
