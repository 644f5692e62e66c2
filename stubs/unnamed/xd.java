// Stand-in for the host game's world class.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class xd {
    public int q;
    public boolean F;
    public List<yw> d = new ArrayList<yw>();
    public List<nn> entities = new ArrayList<nn>();
    private Map<String, Integer> blocks = new HashMap<String, Integer>();
    private Map<String, hb> chests = new HashMap<String, hb>();

    public void a(nn entity) {
        this.entities.add(entity);
        if (entity instanceof yw) {
            this.d.add((yw)entity);
        }
    }

    public int b(Class kind) {
        int count = 0;
        for (nn entity : this.entities) {
            if (kind.isInstance(entity) && !entity.G) {
                ++count;
            }
        }
        return count;
    }

    public List a(Class kind, wu box) {
        List<nn> found = new ArrayList<nn>();
        for (nn entity : this.entities) {
            if (kind.isInstance(entity) && !entity.G && meets(entity.y, box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public List b(nn except, wu box) {
        List<nn> found = new ArrayList<nn>();
        for (nn entity : this.entities) {
            if (entity != except && !entity.G && meets(entity.y, box)) {
                found.add(entity);
            }
        }
        return found;
    }

    private static boolean meets(wu one, wu two) {
        return one.d > two.a && one.a < two.d && one.e > two.b && one.b < two.e && one.f > two.c && one.c < two.f;
    }

    public int a(int x, int y, int z) {
        Integer id = this.blocks.get(x + "," + y + "," + z);
        return id == null ? 0 : id;
    }

    public boolean g(int x, int y, int z, int id) {
        String key = x + "," + y + "," + z;
        this.blocks.put(key, id);
        this.chests.remove(key);
        if (id == pb.au.bO) {
            this.chests.put(key, new hb());
        }
        return true;
    }

    public Object b(int x, int y, int z) {
        return this.chests.get(x + "," + y + "," + z);
    }

    /**
     * Empty body: this stub plays no sound, unlike the host game's world.
     */
    public void a(nn entity, String sound, float volume, float pitch) {
    }

    /**
     * Empty body: this stub shows no particle, unlike the host game's world.
     */
    public void a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void tick() {
        for (nn entity : new ArrayList<nn>(this.entities)) {
            if (!entity.G) {
                entity.J_();
            }
        }
        for (int i = this.entities.size() - 1; i >= 0; --i) {
            if (this.entities.get(i).G) {
                this.d.remove(this.entities.remove(i));
            }
        }
    }
}
