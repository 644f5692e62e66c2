// Stand-in for the host game's dragon base class.
package unnamed;

public abstract class ajn extends acq {
    public int aA;

    public ajn(xd world) {
        super(world);
    }

    public abstract boolean a(dg part, md source, int amount);

    protected boolean e(md source, int amount) {
        return super.a(source, amount);
    }
}
