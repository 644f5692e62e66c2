/*
 * Checks the AI helpers with fixed numbers: sort followed by reverse must rank modes by weight
 * with ties later-first, and the view triangle built from lendirx and lendiry must contain a point
 * ahead of the player and exclude the opposite point at every 15 degrees of yaw.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntityDragonAIUtilTest {
    @Test
    public void sortThenReversePutsTheHighestWeightFirst() {
        // Stable sort gives weights 0, 0, 3, 12, 12, 13 with modes 6, 5, 8, 4, 10, 7. Reversing
        // that gives 7, 10, 4, 8, 5, 6.
        int[][] choice = {{0, 6}, {12, 4}, {12, 10}, {0, 5}, {13, 7}, {3, 8}};
        int[][] ranked = EntityDragonAIUtil.reverse(EntityDragonAIUtil.sort(choice));
        int[] modes = new int[ranked.length];
        for (int i = 0; i < ranked.length; ++i) {
            modes[i] = ranked[i][1];
        }
        assertArrayEquals(new int[]{7, 10, 4, 8, 5, 6}, modes);
    }

    @Test
    public void theViewTriangleOpensWhereThePlayerLooks() {
        assertEquals(200.0, EntityDragonAIUtil.lendirx(200.0, 0.0), 1.0E-9);
        assertEquals(200.0, EntityDragonAIUtil.lendiry(200.0, 90.0), 1.0E-9);
        // The corner itself counts as inside, and the second call winds the same triangle the
        // other way. (6, 6) lies beyond the edge x + z = 10.
        assertTrue(EntityDragonAIUtil.triangle(0, 0, 0, 0, 10, 0, 0, 10));
        assertTrue(EntityDragonAIUtil.triangle(5, 5, 0, 0, 0, 10, 10, 0));
        assertFalse(EntityDragonAIUtil.triangle(6, 6, 0, 0, 10, 0, 0, 10));
        for (int yaw = 0; yaw < 360; yaw += 15) {
            // Negating the yaw - 32 offset puts this corner at yaw + 148 in lendir's terms. With
            // the other corner at yaw + 32, the triangle opens 58 degrees either side of yaw + 90,
            // which is (-sin yaw, cos yaw). For example, yaw 0 gives corners (-169, 105) and (169,
            // 105) and the point ahead (0, 100).
            int t1x = (int)(-EntityDragonAIUtil.lendirx(200.0, yaw - 32.0));
            int t1z = (int)(-EntityDragonAIUtil.lendiry(200.0, yaw - 32.0));
            int t2x = (int)EntityDragonAIUtil.lendirx(200.0, yaw + 32.0);
            int t2z = (int)EntityDragonAIUtil.lendiry(200.0, yaw + 32.0);
            int aheadX = (int)(-100.0 * Math.sin(Math.toRadians(yaw)));
            int aheadZ = (int)(100.0 * Math.cos(Math.toRadians(yaw)));
            assertTrue(EntityDragonAIUtil.triangle(aheadX, aheadZ, 0, 0, t1x, t1z, t2x, t2z));
            assertFalse(EntityDragonAIUtil.triangle(-aheadX, -aheadZ, 0, 0, t1x, t1z, t2x, t2z));
        }
    }
}
