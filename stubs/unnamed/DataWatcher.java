// Stand-in for the host game's synced entity data class (the type of nn.ac).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private Map<Integer, Object> values = new HashMap<Integer, Object>();

    public void a(int id, Object value) {
        this.values.put(id, value);
    }

    public void b(int id, Object value) {
        // Stores ids never added, where the host game's watcher throws.
        this.values.put(id, value);
    }

    public int c(int id) {
        return (Integer)this.values.get(id);
    }
}
