/*
 * Replaces the fireball's impact. Any living entity it touches gets the aad.d effect for 100 ticks
 * instead of damage, and the ball removes itself whether or not the target was living.
 */
package unnamed;

/**
 * The dragon's freeze shot: flies like a fireball, but slows the living entity it hits instead of
 * hurting it.
 */
public class EntityFreezeball
extends bt {
    public EntityFreezeball(xd world, acq shooter, double ax, double ay, double az) {
        super(world, shooter, ax, ay, az);
    }

    @Override
    protected void onImpact(nn hit) {
        if (hit instanceof acq) {
            ((acq)hit).b(new alg(aad.d.H, 100, 0));
        }
        this.A();
    }
}
