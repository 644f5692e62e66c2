/*
 * Drives DragonBoss through its host. scene builds a fresh world, player, crystals and dragon,
 * tick advances the world, and each test reads the dragon's public fields afterwards. The fields
 * below are replaced whenever scene runs, and some tests call scene twice to start over. Tests
 * that need a fixed AI branch write the dragon's fields directly before ticking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // A new world each time keeps entities from an earlier scene, or an earlier test, out of
        // this one.
        this.world = new xd();
        this.world.q = difficulty;
        this.player = new yw(this.world);
        this.player.d(0.0, 64.0, 0.0);
        this.world.a(this.player);
        this.crystals = new el[crystalCount];
        for (int i = 0; i < crystalCount; ++i) {
            this.crystals[i] = new el(this.world);
            // Crystals sit 10 below the dragon, 3 apart along x. For example, 3 crystals stand at
            // x = 20, 23 and 26, all at y = 90.
            this.crystals[i].d(20.0 + 3.0 * i, 90.0, 0.0);
            this.world.a(this.crystals[i]);
        }
        this.dragon = new DragonBoss(this.world);
        // The seed goes into nn's U field after construction, so it fixes the rolls made while
        // ticking but not any made inside the constructor.
        this.dragon.U = new Random(seed);
        this.dragon.d(20.0, 100.0, 0.0);
        this.world.a(this.dragon);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; ++i) {
            this.world.tick();
        }
    }

    private int count(Class kind) {
        return this.world.b(kind);
    }

    @Test
    public void spawnHasFullHealthSevenPartsAndSyncsItsHealth() {
        this.scene(2, 0, 1L);
        assertEquals(200, this.dragon.bx);
        assertEquals(7, this.dragon.Z().length);
        // DataWatcher.c unboxes the null stored for an id that was never added and throws. Calling
        // it before any tick therefore fails at once if the slot is missing.
        this.dragon.getSyncedMaxHealth(); // slot 16 is registered at spawn
        this.tick(3);
        assertEquals(200, this.dragon.getSyncedMaxHealth());
        // The part-0 hit costs 7 (see the part tests), so after one tick the synced value reads
        // 200 - 7 = 193. The value is only copied on a tick, not at the moment of the hit.
        this.dragon.Z()[0].a(new md("player", this.player), 9);
        this.tick(1);
        assertEquals(193, this.dragon.getSyncedMaxHealth());
    }

    @Test
    public void flightSteersToItsTargetWithItsPartsInPlace() {
        this.scene(1, 2, 3L);
        this.dragon.targetX = 60.0;
        this.dragon.targetZ = 0.0;
        this.tick(40);
        assertTrue(this.dragon.o > 35.0);
        // (sin yaw, -cos yaw) is the dragon's heading in x and z. The dot products below measure
        // how far the head and the last tail part sit in front of, or behind, the body's centre.
        double aheadX = Math.sin(Math.toRadians(this.dragon.u));
        double aheadZ = -Math.cos(Math.toRadians(this.dragon.u));
        assertTrue((this.dragon.headPart.o - this.dragon.o) * aheadX + (this.dragon.headPart.q - this.dragon.q) * aheadZ > 4.0);
        assertTrue((this.dragon.tailPart3.o - this.dragon.o) * aheadX + (this.dragon.tailPart3.q - this.dragon.q) * aheadZ < -4.0);
        // The player stands 1 below the wing. After one tick the player's velocity (r, t) must
        // point away from the body, which a positive dot product shows.
        this.player.d(this.dragon.leftWingPart.o, this.dragon.leftWingPart.p - 1.0, this.dragon.leftWingPart.q);
        this.tick(1);
        double outX = this.player.o - this.dragon.bodyPart.o;
        double outZ = this.player.q - this.dragon.bodyPart.q;
        assertTrue(this.player.r * outX + this.player.t * outZ > 0.0);

        this.scene(1, 2, 3L);
        this.dragon.d(0.0, 100.0, 0.0); // its first target point
        this.tick(20);
        // The summed offsets must exceed 0.5, so the dragon cannot hover on the point it started
        // at.
        assertTrue(Math.abs(this.dragon.o) + Math.abs(this.dragon.p - 100.0) + Math.abs(this.dragon.q) > 0.5);
    }

    /** Puts the block in the middle of the head's box, ticks once and reads the block back. */
    private int blockInThePath(int id) {
        wu head = this.dragon.headPart.y;
        // gk.c floors, so a coordinate of -0.5 lands in block -1. The block is set 2 above the
        // head box's floored base.
        int x = gk.c((head.a + head.d) / 2.0);
        int y = gk.c(head.b) + 2;
        int z = gk.c((head.c + head.f) / 2.0);
        this.world.g(x, y, z, id);
        this.tick(1);
        return this.world.a(x, y, z);
    }

    @Test
    public void blocksInThePathBreakUnlessHard() {
        this.scene(1, 2, 1L);
        this.tick(1);
        // The test expects the first block to be broken to 0 without the flag being set. The next
        // block is expected to stay and to set collidedWithBlock.
        assertEquals(0, this.blockInThePath(pb.bJ.bO));
        assertFalse(this.dragon.collidedWithBlock);
        assertEquals(pb.z.bO, this.blockInThePath(pb.z.bO));
        assertTrue(this.dragon.collidedWithBlock);
        assertEquals(pb.obsidianEnd.bO, this.blockInThePath(pb.obsidianEnd.bO));
        // With no crystals, one tick makes the dragon angry, and then even pb.obsidianEnd breaks.
        this.scene(1, 0, 1L);
        this.tick(1);
        assertTrue(this.dragon.angry);
        assertEquals(0, this.blockInThePath(pb.obsidianEnd.bO));
    }

    @Test
    public void crystalHealsAndItsLossCostsTheHead() {
        this.scene(1, 2, 1L);
        // acq.l writes bx directly, so the dragon starts at 150 and has room to heal.
        this.dragon.l(150);
        // Waits up to 100 ticks for the dragon to pick a crystal. With none picked, nearestCrystal
        // stays null and the hit below throws.
        for (int i = 0; i < 100 && this.dragon.nearestCrystal == null; ++i) {
            this.tick(1);
        }
        int health = this.dragon.bx;
        this.tick(30);
        // 3 health in 30 ticks is 1 health per 10 ticks. For example, 150 becomes 153.
        assertEquals(health + 3, this.dragon.bx);
        health = this.dragon.bx;
        // el.a removes the crystal on any hit, so a damage of 1 is enough.
        this.dragon.nearestCrystal.a(new md("player", this.player), 1);
        this.tick(1);
        // Losing the linked crystal costs the dragon 5, and the learned factors then take the
        // values below.
        assertEquals(health - 5, this.dragon.bx);
        assertEquals(0.075f, this.dragon.AI_badass_factor, 1.0E-6f);
        assertEquals(0.05f, this.dragon.AI_player_known, 1.0E-6f);
    }

    @Test
    public void rageFollowsTheDifficultyUntilTooFewCrystalsRemain() {
        this.scene(2, 3, 1L);
        this.tick(1);
        assertFalse(this.dragon.angry);
        // While calm, rageDiff copies world.q on each tick: 2, then 1, then 2 again.
        assertEquals(2, this.dragon.rageDiff);
        this.world.q = 1;
        this.tick(1);
        assertEquals(1, this.dragon.rageDiff);
        this.world.q = 2;
        this.tick(1);
        this.crystals[0].a(new md("player", this.player), 1);
        // 3 crystals drop to 2, which is enough to make the dragon angry.
        this.tick(1);
        assertTrue(this.dragon.angry);
        this.world.q = 0;
        this.tick(1);
        // Once angry, rageDiff no longer follows world.q: difficulty 0 still leaves 2.
        assertEquals(2, this.dragon.rageDiff);
    }

    @Test
    public void hitsOnThePartsAreReducedAndTeachTheDragon() {
        this.scene(2, 0, 1L);
        nn[] parts = this.dragon.Z();
        md melee = new md("player", this.player);
        // Part 0 turns a 9 into 7 (200 to 193) and part 1 turns it into 3 (193 to 190).
        parts[0].a(melee, 9);
        assertEquals(193, this.dragon.bx);
        parts[1].a(melee, 9);
        assertEquals(190, this.dragon.bx);
        assertEquals(10.0f / 150.0f, this.dragon.AI_sword_factor, 1.0E-6f);
        // Each arrow on part 2 costs only 1, so 13 arrows take 190 down to 177.
        for (int i = 0; i < 13; ++i) {
            parts[2].a(new md("arrow", this.player), 3);
        }
        assertEquals(177, this.dragon.bx);
        assertEquals(1, this.dragon.playerBowf());
        // 15 is every hit so far, 2 melee and 13 arrows, at 0.0225 each: 0.3375.
        assertEquals(15 * 0.0225f, this.dragon.AI_player_known, 1.0E-5f);
        // md.a builds a "mob" source, and a hit of that kind is expected to cost nothing.
        parts[0].a(md.a(new acq(this.world)), 9);
        assertEquals(177, this.dragon.bx);
    }

    @Test
    public void hitReductionRules() {
        this.scene(2, 0, 1L);
        md melee = new md("player", this.player);
        // Body: 2 becomes 1. Head: 1 stays 1, so at least 1 is always taken.
        this.dragon.bodyPart.a(melee, 2);
        assertEquals(199, this.dragon.bx);
        this.dragon.headPart.a(melee, 1);
        assertEquals(198, this.dragon.bx);
        this.dragon.attackMode = 5;
        // In mode 5 a head hit of 9 costs 4 (198 to 194) and sets tickLimiter to 50.
        this.dragon.headPart.a(melee, 9);
        assertEquals(194, this.dragon.bx);
        assertEquals(50, this.dragon.tickLimiter);
        this.dragon.tailPart1.a(melee, 1);
        assertEquals(193, this.dragon.bx);
    }

    @Test
    public void learnedFactorsFallIntoTheirBands() {
        this.scene(2, 0, 1L);
        // Each pair straddles a threshold, and the upper value of the pair is already in the
        // higher band. player_known bands start at 0.6, 1.4, 2.2 and 4.0.
        float[] known = {0.59f, 0.6f, 1.39f, 1.4f, 2.19f, 2.2f, 3.99f, 4.0f};
        int[] knownBands = {0, 1, 1, 2, 2, 3, 3, 4};
        for (int i = 0; i < known.length; ++i) {
            this.dragon.AI_player_known = known[i];
            assertEquals(knownBands[i], this.dragon.playerKnown());
        }
        // Sword bands start at 1.2, 2.2 and 3.2, and bow bands at 1.0, 2.4 and 4.0.
        float[] sword = {1.19f, 1.2f, 2.19f, 2.2f, 3.19f, 3.2f};
        float[] bow = {0.99f, 1.0f, 2.39f, 2.4f, 3.99f, 4.0f};
        int[] bands = {0, 1, 1, 2, 2, 3};
        for (int i = 0; i < bands.length; ++i) {
            this.dragon.AI_sword_factor = sword[i];
            this.dragon.AI_bow_factor = bow[i];
            assertEquals(bands[i], this.dragon.playerSwordf());
            assertEquals(bands[i], this.dragon.playerBowf());
        }
    }

    @Test
    public void angryDragonRanksFreezerFirstForASwordPlayerFarAway() {
        this.scene(3, 0, 2L);
        // 100 blocks from the player at x = 0 makes the dragon far away. tickLimiter 200 lets it
        // choose a mode as soon as it can, and seed 2 keeps that choice repeatable.
        this.dragon.d(100.0, 100.0, 0.0);
        this.dragon.rageDiff = 3;
        this.dragon.AI_sword_factor = 1.0f;
        this.dragon.tickLimiter = 200;
        for (int i = 0; i < 200 && this.dragon.attackMode == 0; ++i) {
            this.tick(1);
        }
        assertEquals(7, this.dragon.attackMode);
    }

    /** Ticks while the mode runs, at most the limit; returns the ticks taken. */
    private int runMode(int mode, int limit) {
        int ticks = 0;
        while (this.dragon.attackMode == mode && ticks < limit) {
            this.tick(1);
            ++ticks;
        }
        return ticks;
    }

    private void angryWithMode(int mode) {
        // 0 crystals makes the scene angry after its first tick, as the block test shows. The mode
        // is then forced so no choice happens.
        this.scene(2, 0, 1L);
        this.dragon.rageDiff = 2;
        this.dragon.attackMode = mode;
    }

    @Test
    public void attackModesRunFromStartToEnd() {
        this.angryWithMode(10);
        this.dragon.d(20.0, 80.0, 0.0);
        double highest = 0.0;
        double lowest = 999.0;
        // lowest resets to 999 while attackHelper is 0, so only the descent after the climb
        // counts. The loop stops once attackHelper reaches 3.
        for (int i = 0; i < 400 && this.dragon.attackMode == 10 && this.dragon.attackHelper != 3; ++i) {
            this.runMode(10, 1);
            highest = Math.max(highest, this.dragon.p);
            lowest = this.dragon.attackHelper == 0 ? 999.0 : Math.min(lowest, this.dragon.p);
        }
        // Up to 5 more ticks let the mode finish and hand back to mode 0 with a new target above
        // 50.
        this.runMode(10, 5);
        assertTrue(highest > 100.0);
        assertTrue(lowest <= 20.0);
        assertEquals(0, this.dragon.attackMode);
        assertTrue(this.dragon.targetY > 50.0);

        this.angryWithMode(10);
        // nn.A sets the same G flag, so this is the same as the player removing itself.
        this.player.G = true; // the last player leaves
        this.runMode(10, 1000);
        assertEquals(0, this.dragon.attackMode);

        this.angryWithMode(4);
        int fired = 0;
        // fired keeps the highest projectile count seen, because a fireball that hits or ages out
        // is removed again.
        for (int i = 0; i < 1500 && this.runMode(4, 1) > 0; ++i) {
            fired = Math.max(fired, this.count(bt.class));
        }
        assertTrue(fired > 0);
        assertEquals(0, this.dragon.attackMode);

        this.angryWithMode(5);
        int ticks = this.runMode(5, 1000);
        // Mode 5 is expected to last between 341 and 409 ticks.
        assertTrue(ticks > 340 && ticks < 410);

        this.angryWithMode(6);
        this.runMode(6, 1000);
        assertEquals(0, this.dragon.attackMode);
        // The player starts at 20 health, so the mode is expected to land exactly 4 damage.
        assertEquals(20 - 4, this.player.bx);

        this.angryWithMode(7);
        for (int i = 0; i < 400 && this.count(EntityFreezeball.class) == 0; ++i) {
            this.runMode(7, 1);
        }
        for (nn entity : this.world.entities) {
            if (entity instanceof EntityFreezeball) {
                // The ball moves r, s, t per tick at unit length in bt. Placing the player 5 steps
                // ahead means the ball reaches them in about 5 ticks, and the 8 ticks below leave
                // a margin.
                this.player.d(entity.o + entity.r * 5.0, entity.p + entity.s * 5.0, entity.q + entity.t * 5.0);
            }
        }
        this.tick(8);
        // The acq stub counts an effect as present until its 100 ticks run out.
        assertTrue(this.player.a(aad.d));
        this.runMode(7, 1000);
        assertEquals(0, this.dragon.attackMode);

        this.angryWithMode(8);
        for (int i = 0; i < 400 && this.dragon.attackHelper == 0; ++i) {
            this.runMode(8, 1);
        }
        this.tick(100);
        // After the grab starts, 100 ticks are expected to leave the player above the head's box
        // and above y = 120.
        assertTrue(this.player.p > this.dragon.headPart.y.e);
        assertTrue(this.player.p > 120.0);
        this.runMode(8, 1000);
        assertEquals(0, this.dragon.attackMode);
    }

    @Test
    public void closeCombatBitesANearTargetAndFiresAtAFarOne() {
        this.scene(2, 3, 1L);
        this.dragon.targetX = this.dragon.o;
        this.dragon.targetY = this.dragon.p;
        // A target 1 ahead keeps the dragon nearly in place while the player is held 12 blocks in
        // front of its heading.
        this.dragon.targetZ = this.dragon.q + 1.0;
        for (int i = 0; i < 400 && this.player.bx == 20; ++i) {
            double yawRad = Math.toRadians(this.dragon.u);
            this.player.d(this.dragon.o + 12.0 * Math.sin(yawRad), this.dragon.p + 1.0, this.dragon.q - 12.0 * Math.cos(yawRad));
            this.tick(1);
        }
        // Exactly one bite of 2 is expected before the loop sees the drop.
        assertEquals(20 - 2, this.player.bx);

        this.scene(2, 3, 1L);
        // 100 blocks away is too far for a bite, so one fireball is expected instead.
        this.player.d(120.0, 64.0, 0.0);
        this.dragon.targetX = this.dragon.o;
        this.dragon.targetY = this.dragon.p;
        this.dragon.targetZ = this.dragon.q + 1.0;
        for (int i = 0; i < 400 && this.count(bt.class) == 0; ++i) {
            this.tick(1);
        }
        assertEquals(1, this.count(bt.class));
    }

    @Test
    public void calmDragonFiresFreezeballsAtAPlayerWithAnAggNear() {
        this.scene(2, 3, 1L);
        this.tick(10);
        // With no agg near the player, no freezeball comes in 10 ticks.
        assertEquals(0, this.count(EntityFreezeball.class));
        agg near = new agg(this.world);
        near.d(3.0, 64.0, 3.0);
        this.world.a(near);
        this.tick(10);
        assertTrue(this.count(EntityFreezeball.class) > 0);
    }

    /** Turns the player to look along the direction, as the host does when the player turns. */
    private void look(double dx, double dz) {
        // Inverts acq.k's look direction (-sin yaw, cos yaw). For example, dx = 0, dz = 1 gives
        // yaw 0, and dx = -1, dz = 0 gives atan2(1, 0) = 90 degrees.
        this.player.u = (float)Math.toDegrees(Math.atan2(-dx, dz));
    }

    @Test
    public void watchingCountsTicksOutOfTheViewAndSamplesThePlayer() {
        this.scene(1, 2, 1L);
        for (int i = 0; i < 60; ++i) {
            // Looking along dragon-to-player turns the player's back to the dragon, which puts it
            // out of the view.
            this.look(this.player.o - this.dragon.o, this.player.q - this.dragon.q);
            this.tick(1);
        }
        assertTrue(this.dragon.canseeLimiter >= 2);
        for (int i = 0; i < 20; ++i) {
            this.look(this.dragon.o - this.player.o, this.dragon.q - this.player.q);
            this.tick(1);
        }
        assertEquals(0, this.dragon.canseeLimiter);
        this.player.armorValue = 12;
        this.player.b(new alg(aad.d.H, 100, 0));
        this.tick(30);
        // Armor and the effect are expected to be sampled within 30 ticks.
        assertEquals(12.0f, this.dragon.AI_player_armor, 0.0f);
        assertEquals(2.0f, this.dragon.AI_player_potion, 0.0f);
        this.player.G = true; // the last player leaves
        this.tick(60);
        // 170 is every tick since scene. The dragon stays in the world and keeps ticking after the
        // player leaves.
        assertEquals(60 + 60 + 20 + 30, this.dragon.V);
    }

    /** Brings the dragon to 0 health and ticks its death; returns the x, z of the portal. */
    private int[] die() {
        this.tick(1);
        // The centre is floored before the killing hit, and the portal is expected to stand there.
        int[] centre = {gk.c(this.dragon.o), gk.c(this.dragon.q)};
        // 300 is far above the 200 health, so this one hit kills.
        this.dragon.headPart.a(new md("player", this.player), 300);
        this.tick(199);
        assertTrue(this.world.entities.contains(this.dragon));
        // Death lasts exactly 200 ticks: present after 199, gone after 200.
        this.tick(1);
        assertFalse(this.world.entities.contains(this.dragon));
        return centre;
    }

    @Test
    public void deathBuildsThePortalWithTheRewardAndTheEgg() {
        this.scene(2, 3, 1L);
        int[] c = this.die();
        assertTrue(this.count(bz.class) > 0);
        assertEquals(pb.z.bO, this.world.a(c[0], 63, c[1]));
        assertEquals(pb.z.bO, this.world.a(c[0] + 3, 64, c[1]));
        assertEquals(pb.bH.bO, this.world.a(c[0] + 2, 64, c[1]));
        assertEquals(pb.aq.bO, this.world.a(c[0] + 1, 66, c[1]));
        assertEquals(pb.z.bO, this.world.a(c[0], 67, c[1]));
        hb chest = (hb)this.world.b(c[0], 68, c[1]);
        // The chest's middle slot is expected to hold yr.z carrying jt.i at level 6.
        assertEquals(yr.z, chest.slots[13].item);
        assertEquals(Integer.valueOf(6), chest.slots[13].enchantments.get(jt.i));
        assertEquals(pb.bK.bO, this.world.a(c[0], 69, c[1]));
    }

    @Test
    public void rewardAtDifficultyZeroIsSixteenBlocks() {
        this.scene(0, 1, 1L);
        int[] c = this.die();
        int blocks = 0;
        for (aan stack : ((hb)this.world.b(c[0], 68, c[1])).slots) {
            // Empty chest slots are null and are skipped.
            blocks += stack != null && stack.block == pb.w ? 1 : 0;
        }
        assertEquals(16, blocks);
    }

    @Test
    public void saveAndLoadKeepWhatTheDragonLearned() {
        this.scene(3, 1, 1L);
        this.tick(1);
        this.dragon.AI_player_known = 1.5f;
        this.dragon.AI_sword_factor = 0.25f;
        this.dragon.AI_bow_factor = 2.5f;
        this.dragon.AI_badass_factor = 0.3f;
        // animtext_done is static and shared by every DragonBoss, so it holds true even without
        // loading and stays true for later tests in the same JVM.
        DragonBoss.animtext_done = true;
        ady tag = new ady();
        this.dragon.d(tag);
        DragonBoss loaded = new DragonBoss(this.world);
        // ady reads a missing key as 0 or false, so a field lost in saving would load as 0.
        loaded.e(tag);
        assertEquals(1.5f, loaded.AI_player_known, 0.0f);
        assertEquals(0.25f, loaded.AI_sword_factor, 0.0f);
        assertEquals(2.5f, loaded.AI_bow_factor, 0.0f);
        assertEquals(0.3f, loaded.AI_badass_factor, 0.0f);
        assertTrue(DragonBoss.animtext_done);
        assertEquals(3, loaded.rageDiff);
    }
}
