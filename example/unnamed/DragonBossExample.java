/*
 * Runs one fight without a host. It reads the difficulty, the crystal count and the tick count,
 * then fills a world with a player, crystals spaced evenly on a ring and the dragon. It ticks the
 * world the given number of times and prints the dragon's health, its floored position and its
 * rage and attack-mode fields.
 */
package unnamed;

/**
 * The start: plays the host's part for DragonBoss. Args: difficulty (default 2), crystals
 * (default 1), ticks (default 600).
 */
public class DragonBossExample {
    public static void main(String[] args) {
        // Integer.parseInt throws NumberFormatException on a non-numeric argument, so bad input
        // stops the run before any world is built.
        int difficulty = args.length > 0 ? Integer.parseInt(args[0]) : 2;
        int crystals = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 600;
        xd world = new xd();
        world.q = difficulty;
        world.g(2, 63, 2, pb.bJ.bO);
        yw player = new yw(world);
        player.d(2.5, 64.0, 2.5);
        world.a(player);
        // With 0 crystals the loop never runs, so the division by crystals below is never reached.
        for (int i = 0; i < crystals; ++i) {
            // Example: with 4 crystals the angles are 0, 90, 180 and 270 degrees, which puts
            // crystals at (30, 80, 0), (0, 80, 30), (-30, 80, 0) and (0, 80, -30).
            double angle = 2.0 * Math.PI * i / crystals;
            el crystal = new el(world);
            crystal.d(30.0 * Math.cos(angle), 80.0, 30.0 * Math.sin(angle));
            world.a(crystal);
        }
        DragonBoss dragon = new DragonBoss(world);
        dragon.d(20.0, 100.0, 0.0);
        world.a(dragon);
        for (int i = 0; i < ticks; ++i) {
            world.tick();
        }
        System.out.println("DragonBoss: health " + dragon.bx + " at " + (int)dragon.o + " " + (int)dragon.p + " " + (int)dragon.q + ", angry " + dragon.angry + ", rageDiff " + dragon.rageDiff + ", attackMode " + dragon.attackMode);
    }
}
