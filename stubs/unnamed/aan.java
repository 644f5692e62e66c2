// Stand-in for the host game's item stack class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A repeated enchantment here replaces its level, while the game's stack appends another entry.
 */
public class aan {
    public yr item;
    public pb block;
    public Map<jt, Integer> enchantments = new HashMap<jt, Integer>();

    public aan(yr item) {
        this.item = item;
    }

    public aan(pb block) {
        this.block = block;
    }

    public void a(jt enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }
}
