package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Random;
import org.junit.Test;

public class DragonBossTest {
    private xd world;
    private yw player;
    private el[] crystals;
    private DragonBoss dragon;

    /**
     * The host's part: a world at the difficulty, a player on the ground at 0, 64, 0, the crystals
     * beside the dragon, and the dragon at 20, 100, 0 with its rolls seeded.
     */
    private void scene(int difficulty, int crystalCount, long seed) {
        this.world = new xd();
        this.world.q = difficulty;
        this.player = new yw(this.world);
        this.player.d(0.0, 64.0, 0.0);
        this.world.a(this.player);
        this.crystals = new el[crystalCount];
        for (int i = 0; i < crystalCount; ++i) {
            this.crystals[i] = new el(this.world);
            this.crystals[i].d(20.0 + 3.0 * i, 90.0, 0.0);
            this.world.a(this.crystals[i]);
        }
        this.dragon = new DragonBoss(this.world);
        this.dragon.U = new Random(seed);
        this.dragon.d(20.0, 100.0, 0.0);
        this.world.a(this.dragon);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; ++i) {
            this.world.tick();
        }
    }

    @Test
    public void spawnHasFullHealthSevenPartsAndSyncsItsHealth() {
        this.scene(2, 0, 1L);
        assertEquals(200, this.dragon.bx);
        assertEquals(7, this.dragon.Z().length);
        this.dragon.getSyncedMaxHealth();
        this.tick(3);
        assertEquals(200, this.dragon.getSyncedMaxHealth());
        this.dragon.Z()[0].a(new md("player", this.player), 9);
        this.tick(1);
        assertEquals(193, this.dragon.getSyncedMaxHealth());
    }
}
