// Stand-in for the host game's experience orb class.
package unnamed;

public class bz extends nn {
    public bz(xd world, double x, double y, double z, int value) {
        super(world);
        this.d(x, y, z);
    }

    public static int b(int left) {
        // Halves here, not using fixed orb sizes.
        return Math.max(1, (left + 1) / 2);
    }
}
