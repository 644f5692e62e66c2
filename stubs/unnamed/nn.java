// Stand-in for the host game's entity class.
package unnamed;

import java.util.Random;

public class nn {
    public xd k;
    public Random U = new Random();
    public double o;
    public double p;
    public double q;
    public double r;
    public double s;
    public double t;
    public float u;
    public float v;
    public wu y;
    public float I = 0.6f;
    public float J = 1.8f;
    public boolean G;
    public int V;
    public boolean A;
    public boolean B;
    public boolean S;
    public boolean ab;
    public boolean ak;
    public DataWatcher ac;

    public nn(xd world) {
        this.k = world;
        this.ac = new DataWatcher();
        this.d(0.0, 0.0, 0.0);
        this.b();
    }

    protected void b() {
    }

    public void J_() {
        ++this.V;
    }

    public void a(float width, float height) {
        this.I = width;
        this.J = height;
        this.d(this.o, this.p, this.q);
    }

    public void d(double x, double y, double z) {
        this.o = x;
        this.p = y;
        this.q = z;
        this.y = new wu(x - this.I / 2.0f, y, z - this.I / 2.0f, x + this.I / 2.0f, y + this.J, z + this.I / 2.0f);
    }

    public void c(double x, double y, double z, float yaw, float pitch) {
        this.d(x, y, z);
        this.b(yaw, pitch);
    }

    public void b(float yaw, float pitch) {
        this.u = yaw;
        this.v = pitch;
    }

    public void b(double dx, double dy, double dz) {
        // Moves straight through blocks and entities here, with no collision, unlike the host
        // game's entity movement.
        this.d(this.o + dx, this.p + dy, this.q + dz);
    }

    /**
     * Does not divide the input by its length as the host game does, so a diagonal input moves
     * faster here.
     */
    public void a(float strafe, float forward, float speed) {
        float yawRad = this.u * 3.1415927f / 180.0f;
        this.r += (strafe * Math.cos(yawRad) - forward * Math.sin(yawRad)) * speed;
        this.t += (strafe * Math.sin(yawRad) + forward * Math.cos(yawRad)) * speed;
    }

    public void c(double dx, double dy, double dz) {
        this.r += dx;
        this.s += dy;
        this.t += dz;
    }

    public float e(nn other) {
        return (float)Math.sqrt(this.f(other));
    }

    public double f(nn other) {
        double dx = this.o - other.o;
        double dy = this.p - other.p;
        double dz = this.q - other.q;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean a(md source, int amount) {
        return false;
    }

    public void A() {
        this.G = true;
    }

    public nn[] Z() {
        return null;
    }

    public boolean l_() {
        return false;
    }

    public void d(ady tag) {
    }

    public void e(ady tag) {
    }
}
