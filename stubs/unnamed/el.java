// Stand-in for the host game's crystal entity class.
package unnamed;

public class el extends nn {
    public el(xd world) {
        super(world);
        this.a(2.0f, 2.0f);
    }

    public boolean a(md source, int amount) {
        // Vanishes without the host crystal's explosion.
        this.A();
        return true;
    }

    public boolean l_() {
        return true;
    }
}
