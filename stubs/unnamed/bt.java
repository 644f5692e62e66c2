// Stand-in for the host game's fireball class.
package unnamed;

public class bt extends nn {
    public acq shooter;

    public bt(xd world, acq shooter, double ax, double ay, double az) {
        super(world);
        this.shooter = shooter;
        this.a(1.0f, 1.0f);
        double len = Math.sqrt(ax * ax + ay * ay + az * az);
        if (len > 0.0) {
            this.r = ax / len;
            this.s = ay / len;
            this.t = az / len;
        }
    }

    public void J_() {
        super.J_();
        if (this.V > 200) {
            this.A();
            return;
        }
        this.b(this.r, this.s, this.t);
        for (Object entry : this.k.b(this, this.y)) {
            if (entry != this.shooter) {
                this.onImpact((nn)entry);
                return;
            }
        }
    }

    /**
     * Deals a flat 4 and vanishes here, where the host game's fireball also explodes.
     */
    protected void onImpact(nn hit) {
        hit.a(new md("fireball", this.shooter), 4);
        this.A();
    }
}
