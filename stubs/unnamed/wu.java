// Stand-in for the host game's axis-aligned bounding box class.
package unnamed;

public class wu {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;

    public wu(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.a = minX;
        this.b = minY;
        this.c = minZ;
        this.d = maxX;
        this.e = maxY;
        this.f = maxZ;
    }

    public wu b(double dx, double dy, double dz) {
        return new wu(this.a - dx, this.b - dy, this.c - dz, this.d + dx, this.e + dy, this.f + dz);
    }

    public wu d(double dx, double dy, double dz) {
        return new wu(this.a + dx, this.b + dy, this.c + dz, this.d + dx, this.e + dy, this.f + dz);
    }
}
