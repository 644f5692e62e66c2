// Stand-in for the host game's player class.
package unnamed;

public class yw extends acq {
    public int armorValue;

    public yw(xd world) {
        super(world);
        this.l(20);
    }

    public int au() {
        return this.armorValue;
    }
}
