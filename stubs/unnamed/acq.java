// Stand-in for the host game's living entity class.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class acq extends nn {
    public int bx;
    public String bm;
    public float cg;
    public float bd;
    public int bV;
    public double bW;
    public double bX;
    public double bY;
    public double bZ;
    public double ca;
    private Map<Integer, Integer> effectTicks = new HashMap<Integer, Integer>();

    public acq(xd world) {
        super(world);
    }

    public void l(int health) {
        this.bx = health;
    }

    /**
     * Takes every hit in full here, with no cooldown between hits, unlike the host game's living
     * entity.
     */
    public boolean a(md source, int amount) {
        this.bx -= amount;
        return true;
    }

    public void J_() {
        super.J_();
        for (Iterator<Map.Entry<Integer, Integer>> it = this.effectTicks.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Integer, Integer> effect = it.next();
            effect.setValue(effect.getValue() - 1);
            if (effect.getValue() <= 0) {
                it.remove();
            }
        }
        if (this.bx <= 0) {
            this.w_();
        }
        this.e();
    }

    public void e() {
    }

    protected void w_() {
    }

    protected void w() {
    }

    public void bc() {
    }

    public boolean m(nn other) {
        double fromY = this.p + this.J / 2.0f;
        double dx = other.o - this.o;
        double dy = other.p + other.J / 2.0f - fromY;
        double dz = other.q - this.q;
        int steps = (int)(Math.sqrt(dx * dx + dy * dy + dz * dz) * 2.0) + 1;
        for (int i = 1; i < steps; ++i) {
            double f = (double)i / steps;
            if (this.k.a(gk.c(this.o + dx * f), gk.c(fromY + dy * f), gk.c(this.q + dz * f)) != 0) {
                return false;
            }
        }
        return true;
    }

    public bo k(float partialTick) {
        float yawRad = this.u * 3.1415927f / 180.0f;
        float pitchRad = this.v * 3.1415927f / 180.0f;
        return bo.b(-gk.a(yawRad) * gk.b(pitchRad), -gk.a(pitchRad), gk.b(yawRad) * gk.b(pitchRad));
    }

    public void b(alg effect) {
        this.effectTicks.put(effect.id, effect.duration);
    }

    public boolean a(aad potion) {
        return this.effectTicks.containsKey(potion.H);
    }

    public void d(ady tag) {
        super.d(tag);
        tag.a("Health", this.bx);
    }

    public void e(ady tag) {
        super.e(tag);
        this.bx = tag.f("Health");
    }
}
