/*
 * Static helpers for the dragon's AI. A stable insertion sort on column 0, followed by a reverse,
 * ranks rows of {weight, mode} with the highest weight first. Length-and-degree helpers turn an
 * angle into x and z offsets, and an integer sign test decides whether a point lies in a triangle.
 */
package unnamed;

/**
 * Helpers for the dragon's AI: ranking the attack modes and the player's view triangle.
 */
public class EntityDragonAIUtil {
    /**
     * The rows ordered by column 0, smallest first; rows with equal weights keep their order.
     */
    public static int[][] sort(int[][] rows) {
        // clone copies only the outer array, so the sorted result shares its row arrays with the
        // caller.
        int[][] sorted = rows.clone();
        for (int i = 1; i < sorted.length; ++i) {
            int[] row = sorted[i];
            int j = i - 1;
            // The strict > stops at an equal weight, so equal rows are never swapped past each
            // other and keep their order.
            while (j >= 0 && sorted[j][0] > row[0]) {
                sorted[j + 1] = sorted[j];
                --j;
            }
            sorted[j + 1] = row;
        }
        return sorted;
    }

    /**
     * After the stable sort this puts the highest weight first, and among equal weights the later
     * row comes first.
     */
    public static int[][] reverse(int[][] rows) {
        int[][] reversed = new int[rows.length][];
        for (int i = 0; i < rows.length; ++i) {
            reversed[i] = rows[rows.length - 1 - i];
        }
        return reversed;
    }

    public static double lendirx(double len, double dir) {
        return len * Math.cos(Math.toRadians(dir));
    }

    public static double lendiry(double len, double dir) {
        return len * Math.sin(Math.toRadians(dir));
    }

    /**
     * Whether (px, pz) lies inside the triangle or on its edge, whichever way round it is wound.
     */
    public static boolean triangle(int px, int pz, int x1, int z1, int x2, int z2, int x3, int z3) {
        // Each side is the cross product of an edge with the vector to the point, multiplied in
        // long. A zero means the point lies on that edge's line, and mixed signs mean the point is
        // outside.
        long side1 = (long)(x2 - x1) * (pz - z1) - (long)(z2 - z1) * (px - x1);
        long side2 = (long)(x3 - x2) * (pz - z2) - (long)(z3 - z2) * (px - x2);
        long side3 = (long)(x1 - x3) * (pz - z3) - (long)(z1 - z3) * (px - x3);
        boolean anyNegative = side1 < 0 || side2 < 0 || side3 < 0;
        boolean anyPositive = side1 > 0 || side2 > 0 || side3 > 0;
        return !(anyNegative && anyPositive);
    }
}
