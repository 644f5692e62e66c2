// Stand-in for the host game's 3D vector class.
package unnamed;

public class bo {
    public double x;
    public double y;
    public double z;

    private bo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static bo b(double x, double y, double z) {
        return new bo(x, y, z);
    }

    public bo c() {
        double len = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        return len < 1.0E-4 ? new bo(0.0, 0.0, 0.0) : new bo(this.x / len, this.y / len, this.z / len);
    }

    public double b(bo other) {
        return this.x * other.x + this.y * other.y + this.z * other.z;
    }
}
