// Stand-in for the host game's dragon part class.
package unnamed;

public class dg extends nn {
    public ajn owner;

    public dg(ajn owner, String name, float width, float height) {
        super(owner.k);
        this.owner = owner;
        this.a(width, height);
    }

    public boolean a(md source, int amount) {
        return this.owner.a(this, source, amount);
    }

    public boolean l_() {
        return true;
    }
}
