/*
 * Runs a flying boss built from seven dg parts. Its per-tick method e() chooses and runs one of
 * six attack modes, steers toward a target point, and places the parts from a 64-slot ring of past
 * u and p values. Damage passed through a(dg, md, int) raises the AI_* factors, and e() turns
 * those factors into weighted mode scores, so the kinds of damage taken shift which mode gets
 * drawn. attackMode, attackHelper and tickLimiter hold each mode's progress; every mode branch
 * reads and resets them, and resetTickLimiter sets a negative cooldown that must count back up
 * before the next draw. When it dies, w_() runs a 200-tick sequence and then builds an exit
 * structure whose reward items scale with rageDiff, which the save methods store offset by one.
 */
package unnamed;

import java.util.List;

public class DragonBoss
extends ajn {
    /**
     * Point the steering in e() flies toward. chooseNewTarget, the mode branches and a() all
     * overwrite it.
     */
    public double targetX;
    public double targetY;
    public double targetZ;
    /**
     * Ring of 64 past samples. Each entry holds u in slot 0 and p in slot 1; slot 2 is never
     * written in this class, so it stays 0.
     */
    public double[][] posHistory = new double[64][3];
    /**
     * -1 marks an empty ring. The first update in e() fills every slot with the current u and p,
     * then advances to slot 0.
     */
    public int historyIndex = -1;
    /**
     * All seven parts, returned by Z(). The named fields below refer to the same objects.
     */
    public dg[] dragonParts;
    public dg headPart;
    public dg bodyPart;
    public dg tailPart1;
    public dg tailPart2;
    public dg tailPart3;
    public dg leftWingPart;
    public dg rightWingPart;
    /**
     * wingFlap grows each tick by an amount that depends on speed and s. prevWingFlap keeps the
     * value from the tick before.
     */
    public float prevWingFlap = 0.0f;
    public float wingFlap = 0.0f;
    /**
     * While true, it forces chooseNewTarget in e(); chooseNewTarget clears it again.
     */
    public boolean pathBlocked = false;
    /**
     * Set from destroyBlocksInBox: true when a part met a z, ap or kept obsidianEnd block. On the
     * next tick it halves the wing-flap gain and scales motion by 0.8.
     */
    public boolean collidedWithBlock = false;
    /**
     * Entity the boss currently homes on. When it is null outside a dive, the target point only
     * drifts by random noise.
     */
    private nn attackTarget;
    /**
     * Counts calls to w_(). The death sequence finishes at 200.
     */
    public int deathTicks = 0;
    /**
     * Static, so every instance shares it. This class only resets, saves and loads it.
     */
    public static boolean animtext_done = false;
    /**
     * Keeps the victim across mode phases while attackTarget is cleared, for example the entity
     * carried in pickup mode or the entity tracked through a dive.
     */
    public nn fakeTarget;
    /**
     * Becomes true once fewer el entities remain than 1 + rageDiff. Nothing in this class sets it
     * back to false.
     */
    public boolean angry;
    /**
     * Static copy of the angry flag of whichever instance ran e() most recently.
     */
    public static boolean stangry;
    public int attackMode;
    /**
     * Last nonzero mode drawn. Its score is divided by 1.285 at the next draw.
     */
    public int attackModeLast;
    /**
     * Phase or counter for the current mode; each mode branch gives it its own meaning.
     */
    public int attackHelper;
    /**
     * Counts up on each angry tick. Modes use it as a timer, and resetTickLimiter sets it negative
     * as a cooldown.
     */
    public int tickLimiter;
    /**
     * Counts consecutive view checks that find the boss outside the player's view triangle. It
     * raises the stay-and-fire and punch scores and makes a calm boss retarget more often.
     */
    public int canseeLimiter;
    /**
     * Difficulty level used by timers, damage and rewards. It follows k.q while calm and is frozen
     * from the moment rage begins.
     */
    public int rageDiff;
    /**
     * Velocity multiplier. Punch and dive ramp it up; every other state eases it back toward 1.
     */
    public double moveSpeedMp;
    /**
     * Raised in a() by the damage taken: sword by amount / 150 per "player" hit, bow by 0.08125
     * per "arrow" hit, badass by 0.075 per "explosion".
     */
    public float AI_sword_factor;
    public float AI_bow_factor;
    public float AI_badass_factor;
    /**
     * Rises by 0.0225 per counted hit and by 0.05 per explosion; playerKnown sorts it into levels.
     */
    public float AI_player_known;
    /**
     * Sampled every 30 ticks from player.au(), but only when m(player) is true.
     */
    public float AI_player_armor;
    public float AI_player_potion;
    private int MODE_DIVEBOMB;
    private int MODE_STAYNFIRE;
    private int MODE_BITEMADNESS;
    private int MODE_PUNCH;
    private int MODE_FREEZER;
    private int MODE_PICKUP;
    /**
     * Levels returned by playerKnown; e() compares only against KNOWN_GOOD.
     */
    private int KNOWN_NONE;
    private int KNOWN_LOW;
    private int KNOWN_GOOD;
    private int KNOWN_GREAT;
    private int KNOWN_BROS;
    /**
     * Values for AI_player_potion. Only POTION_SLOWNESS changes the mode scores.
     */
    private int POTION_SWIFTNESS;
    private int POTION_SLOWNESS;
    /**
     * Row count of the choice table in e(). It must match the six modes placed into that table.
     */
    public static int ATTACKMODES;
    /**
     * Nearest el found by findNearestCrystal. While its G is false, bx regains one point every 10
     * ticks up to aA.
     */
    public el nearestCrystal;
    

	/**
	 * Sets the mode and level constants, builds the seven parts, and starts the boss calm with
	 * targetY at 100 and every AI factor at 0.
	 */
	public DragonBoss(xd world) {
        super(world);
        // Mode ids: 0 means no mode. DIVEBOMB is the highest, so every "attackMode < MODE_DIVEBOMB"
        // test below means "any state except a dive bomb".
        this.MODE_DIVEBOMB = 10;
        this.MODE_STAYNFIRE = 4;
        this.MODE_BITEMADNESS = 5;
        this.MODE_PUNCH = 6;
        this.MODE_FREEZER = 7;
        this.MODE_PICKUP = 8;
        this.KNOWN_NONE = 0;
        this.KNOWN_LOW = 1;
        this.KNOWN_GOOD = 2;
        this.KNOWN_GREAT = 3;
        this.KNOWN_BROS = 4;
        this.POTION_SWIFTNESS = 1;
        this.POTION_SLOWNESS = 2;
        this.nearestCrystal = null;
        this.dragonParts = new dg[]{this.headPart = new dg(this, "head", 6.0f, 6.0f), this.bodyPart = new dg(this, "body", 8.0f, 8.0f), this.tailPart1 = new dg(this, "tail", 4.0f, 4.0f), this.tailPart2 = new dg(this, "tail", 4.0f, 4.0f), this.tailPart3 = new dg(this, "tail", 4.0f, 4.0f), this.leftWingPart = new dg(this, "wing", 4.0f, 4.0f), this.rightWingPart = new dg(this, "wing", 4.0f, 4.0f)};
        // aA is the regeneration cap in findNearestCrystal and the first value b() stores under
        // key 16.
        this.aA = 200;
        this.l(this.aA);
        this.bm = "/mob/enderdragon/ender.png";
        this.a(16.0f, 8.0f);
        this.S = true;
        this.ab = true;
        this.targetY = 100.0;
        this.ak = true;
        this.angry = false;
        this.fakeTarget = null;
        this.attackMode = 0;
        this.attackHelper = 0;
        this.tickLimiter = 0;
        this.moveSpeedMp = 1.0;
        this.AI_sword_factor = 0.0f;
        this.AI_bow_factor = 0.0f;
        this.AI_badass_factor = 0.0f;
        this.AI_player_known = 0.0f;
        this.AI_player_armor = 0.0f;
        this.AI_player_potion = 0.0f;
        // The flag is static, so building any new instance clears it for all of them.
        animtext_done = false;
        this.rageDiff = 0;
    }

    /**
     * Registers key 16 with aA. On the side where k.F is false, e() then keeps writing bx there,
     * and getSyncedMaxHealth reads it back.
     */
    @Override
    protected void b() {
        super.b();
        this.ac.a(16, new Integer(this.aA));
    }

   
    /**
     * Blends ring slot historyIndex - ticksAgo with the slot one step older. partialTicks = 1 gives
     * the newer slot exactly, partialTicks = 0 gives the older one.
     */
    public double[] interpolateRotation(int ticksAgo, float partialTicks) {
        // When bx is 0 or less, partialTicks becomes 1 after the flip below, so the older slot
        // (prevIndex) is returned instead of the current one.
        if (this.bx <= 0) {
            partialTicks = 0.0f;
        }
        partialTicks = 1.0f - partialTicks;
        // Masking with 0x3F wraps into the 64-slot ring, including negative offsets: historyIndex
        // 2 and ticksAgo 5 give (2 - 5) & 63 = 61.
        int index = this.historyIndex - ticksAgo * 1 & 0x3F;
        int prevIndex = this.historyIndex - ticksAgo * 1 - 1 & 0x3F;
        double[] offsets = new double[3];
        double base = this.posHistory[index][0];
        double rotDiff;
        // Wraps the difference into [-180, 180) so the blend turns the short way. A newer 170 and
        // an older -170 give -340, which becomes 20.
        for (rotDiff = this.posHistory[prevIndex][0] - base; rotDiff < -180.0; rotDiff += 360.0) {
        }
        while (rotDiff >= 180.0) {
            rotDiff -= 360.0;
        }
        offsets[0] = base + rotDiff * partialTicks;
        base = this.posHistory[index][1];
        // Height is blended linearly with no wrapping.
        rotDiff = this.posHistory[prevIndex][1] - base;
        offsets[1] = base + rotDiff * partialTicks;
        offsets[2] = this.posHistory[index][2] + (this.posHistory[prevIndex][2] - this.posHistory[index][2]) * partialTicks;
        return offsets;
    }

   
    /**
     * Per-tick update. It first draws and runs attack modes while angry and samples the player.
     * Then, if bx is at or below 0, it only spawns particles; otherwise it steers, moves, places
     * every part, breaks blocks and attacks.
     */
    public void e() {
        stangry = this.angry;
        // On ticks where V is a multiple of 100, about one in four plays one of two roar sounds.
        if (this.bx > 0 && this.V % 100 == 0 && this.U.nextInt(4) == 0) {
            System.out.println("ROAR");
            int sound = this.U.nextInt(2);
            this.k.a(this, "dragon.roar" + (sound + 1), 1.0f, 4.0f);
        }
        // Rage starts when few el entities remain. At rageDiff 2 that means two or fewer, since
        // the count must be below 3.
        if (this.k.b(el.class) < 1 + this.rageDiff) {
            this.angry = true;
        }
        // While calm, rageDiff follows k.q, so it keeps whatever value k.q had when rage began.
        if (!this.angry) {
            this.rageDiff = this.k.q;
        }
        System.out.println("rd " + this.rageDiff);
        // Mode logic runs only while bx is above 0 and only where k.F is false.
        if (this.bx > 0 && !this.k.F) {
            // Modes run only at rageDiff 2 or higher. Below that, an angry boss stays in mode 0
            // and only wanders.
            if (this.angry && this.rageDiff > 1) {
                ++this.tickLimiter;
                // A new mode is drawn once tickLimiter passes 135 + (4 - rageDiff) * 20, which is
                // 175 at rageDiff 2. Even then, only about one tick in 20 draws.
                if (this.tickLimiter > 135 + (4 - this.rageDiff) * 20 && this.attackMode == 0 && this.angry && this.U.nextInt(20) == 0) {
                    // Each score is 1 plus weighted sword and bow factors, cut to int. With both
                    // factors at 0, every score is 1. The bite and punch scores subtract the sword
                    // factor, so they can go to 0 or below.
                    int ch_dive = (int)(10.0f * this.AI_sword_factor + 9.0f * this.AI_bow_factor + (this.playerSwordf() >= 1 ? 3.0f * this.AI_sword_factor : this.AI_sword_factor) + 1.0f);
                    int ch_snfi = (int)(8.0f * this.AI_bow_factor + 9.0f * this.AI_sword_factor + (this.playerSwordf() >= 1 ? 5.0f * this.AI_sword_factor : 2.0f * this.AI_sword_factor) + 1.0f);
                    int ch_bite = (int)(18.0f * this.AI_bow_factor + (this.playerBowf() >= 2 ? 6.0f * this.AI_bow_factor : 0.0f) - 4.0f * this.AI_sword_factor + 1.0f);
                    int ch_pnch = (int)(14.0f * this.AI_bow_factor + (this.playerBowf() >= 1 ? 5.0f * this.AI_bow_factor : 3.0f * this.AI_bow_factor) - this.AI_sword_factor + 1.0f);
                    int ch_frze = (int)(12.0f * this.AI_sword_factor + 11.0f * this.AI_bow_factor + 1.0f);
                    int ch_pkup = (int)(16.0f * this.AI_bow_factor + 2.0f * this.AI_sword_factor + (this.playerBowf() >= 1 ? 3.0f * this.AI_bow_factor : this.AI_bow_factor) + 1.0f);
                    // Bite is divided by 8 until the player is known above KNOWN_GOOD, so any bite
                    // score under 8 becomes 0.
                    if (this.playerKnown() <= this.KNOWN_GOOD) {
                        ch_bite /= 8;
                    }
                    if (this.AI_badass_factor >= 0.3) {
                        ch_snfi = (int)(ch_snfi * 1.4125f);
                    }
                    // Against a slowed player, dive, stay-and-fire and punch gain weight. Only
                    // positive scores are scaled.
                    if (this.AI_player_potion == this.POTION_SLOWNESS) {
                        if (ch_dive > 0) {
                            ch_dive = (int)(ch_dive * 1.425f);
                        }
                        if (ch_snfi > 0) {
                            ch_snfi = (int)(ch_snfi * 1.425f);
                        }
                        if (ch_pnch > 0) {
                            ch_pnch = (int)(ch_pnch * 1.235f);
                        }
                    }
                    if (this.AI_player_armor > 10.0f && ch_snfi > 0) {
                        ch_snfi = (int)(ch_snfi * 1.095f);
                    }
                    // Integer division: canseeLimiter 9 to 15 gives a factor of 1, and 16 to 23
                    // gives 2.
                    if (this.canseeLimiter > 8) {
                        if (ch_snfi > 0) {
                            ch_snfi *= this.canseeLimiter / 8;
                        }
                        if (ch_pnch > 0) {
                            ch_pnch *= this.canseeLimiter / 8;
                        }
                    }
                    // Freeze is dropped when e(this) for a randomly picked entity is 60 or less.
                    // getPlayer picks at random, so later phases may use a different entity.
                    if (ch_frze > 0) {
                        nn player = this.getPlayer();
                        if (player != null && player.e((nn)this) <= 60.0) {
                            ch_frze = 0;
                        }
                    }
                    int gm = 0;
                    // The last mode is damped so it ranks lower than it otherwise would. A score
                    // of 10 becomes 7.
                    if (this.attackModeLast == this.MODE_PUNCH) {
                        ch_pnch = (int)(ch_pnch / 1.285);
                    } else if (this.attackModeLast == this.MODE_STAYNFIRE) {
                        ch_snfi = (int)(ch_snfi / 1.285);
                    } else if (this.attackModeLast == this.MODE_DIVEBOMB) {
                        ch_dive = (int)(ch_dive / 1.285);
                    } else if (this.attackModeLast == this.MODE_BITEMADNESS) {
                        ch_bite = (int)(ch_bite / 1.285);
                    } else if (this.attackModeLast == this.MODE_FREEZER) {
                        ch_frze = (int)(ch_frze / 1.285);
                    } else if (this.attackModeLast == this.MODE_PICKUP) {
                        ch_pkup = (int)(ch_pkup / 1.285);
                    }
                    int[][] choice = new int[ATTACKMODES][2];
                    choice[0][0] = ch_pnch;
                    choice[0][1] = this.MODE_PUNCH;
                    choice[1][0] = ch_snfi;
                    choice[1][1] = this.MODE_STAYNFIRE;
                    choice[2][0] = ch_dive;
                    choice[2][1] = this.MODE_DIVEBOMB;
                    choice[3][0] = ch_bite;
                    choice[3][1] = this.MODE_BITEMADNESS;
                    choice[4][0] = ch_frze;
                    choice[4][1] = this.MODE_FREEZER;
                    choice[5][0] = ch_pkup;
                    choice[5][1] = this.MODE_PICKUP;
                    // The draw below reads only rows 0 to 4 of the result of
                    // EntityDragonAIUtil.sort and reverse, so whatever ends up in row 5 is never
                    // chosen.
                    choice = EntityDragonAIUtil.sort(choice);
                    int[][] choiceres = EntityDragonAIUtil.reverse(choice);
                    // rs has 14 outcomes, giving rows 0 to 4 chances of 6, 3, 3, 1 and 1 in 14.
                    int rs = this.U.nextInt(14);
                    System.out.println("rs " + rs);
                    if (rs < 6) {
                        gm = choiceres[0][1];
                    } else if (rs >= 6 && rs < 9) {
                        gm = choiceres[1][1];
                    } else if (rs >= 9 && rs < 12) {
                        gm = choiceres[2][1];
                    } else if (rs == 12) {
                        gm = choiceres[3][1];
                    } else {
                        gm = choiceres[4][1];
                    }
                    System.out.println("CHOICE dive " + ch_dive + " ; snfi " + ch_snfi + " ; bite " + ch_bite + " ; pnch " + ch_pnch + " ; frze " + ch_frze + " ; pkup " + ch_pkup);
                    System.out.println("OPTIONS 0: " + choiceres[0][0] + " ; 1: " + choiceres[1][0] + " ; 2: " + choiceres[2][0] + " ; 3: " + choiceres[3][0] + " ; 4: " + choiceres[4][0]);
                    System.out.println("OPTIONA 0: " + choiceres[0][1] + " ; 1: " + choiceres[1][1] + " ; 2: " + choiceres[2][1] + " ; 3: " + choiceres[3][1] + " ; 4: " + choiceres[4][1]);
                    // Starting a mode clears its phase and timer. canseeLimiter is cleared only
                    // when gm is nonzero.
                    this.attackMode = gm;
                    this.attackHelper = 0;
                    this.tickLimiter = 0;
                    if (gm > 0) {
                        this.canseeLimiter = 0;
                    }
                }
                System.out.println("attackmode " + this.attackMode + " ; " + this.attackHelper + " ; " + this.tickLimiter);
                // Dive bomb: attackHelper 0 climbs until p reaches 100. Phase 1 heads for y 10
                // with speed rising to 1.875 until p is at most 20. Phase 3 hands the tracked
                // entity to attackTarget and ends the mode.
                if (this.attackMode == this.MODE_DIVEBOMB) {
                    if (this.attackHelper == 0) {
                        if (this.p < 100.0) {
                            this.targetY = 120.0;
                        } else {
                            this.attackHelper = 1;
                        }
                        this.attackTarget = null;
                    } else if (this.attackHelper == 1) {
                        if (this.moveSpeedMp < 1.875) {
                            this.moveSpeedMp += 0.025;
                        }
                        this.targetY = 10.0;
                        this.attackTarget = null;
                        this.tickLimiter = 1;
                        if (this.p <= 20.0) {
                            // Skipping straight to phase 3 here ends the dive on the next tick.
                            this.attackHelper = 3;
                            this.s = 0.0;
                        }
                    } else if (this.attackHelper == 2) {
                        if (this.tickLimiter > 80) {
                            this.attackHelper = 3;
                        }
                        this.targetY = 30.0;
                        this.attackTarget = null;
                    } else if (this.attackHelper == 3) {
                        this.attackTarget = this.fakeTarget != null ? this.fakeTarget : this.getPlayer();
                        this.fakeTarget = null;
                        this.attackMode = 0;
                        this.attackHelper = 0;
                        this.resetTickLimiter();
                        // The extra 40 lengthens the cooldown after a dive. At rageDiff 2,
                        // tickLimiter ends between -130 and -159.
                        this.tickLimiter -= 40;
                    }
                    // fakeTarget is chosen once and kept through phases 0 and 1, so the same
                    // entity's o and q are chased for the whole dive.
                    if (this.attackHelper < 3) {
                        if (this.fakeTarget == null) {
                            this.fakeTarget = this.getPlayer();
                        }
                        if (this.fakeTarget != null) {
                            this.targetX = this.fakeTarget.o;
                            this.targetZ = this.fakeTarget.q;
                        }
                        if (Math.abs(this.r) > 2.0) {
                            this.r /= 5.0;
                        }
                        if (Math.abs(this.t) > 2.0) {
                            this.t /= 5.0;
                        }
                    }
                } else if (this.attackMode == this.MODE_STAYNFIRE) {
                    if (this.attackHelper == 0) {
                        if (this.p < 100.0) {
                            this.targetY = 120.0;
                        } else {
                            this.attackHelper = 1;
                        }
                    } else if (this.attackHelper > 0) {
                        if (this.attackHelper == 1) {
                            if (this.p < 110.0) {
                                this.targetY = 125.0;
                            } else {
                                this.attackHelper = 2;
                            }
                        } else if (this.attackHelper == 2) {
                            if (this.p > 100.0) {
                                this.targetY = 80.0;
                            } else {
                                this.attackHelper = 1;
                            }
                        }
                        if (this.fakeTarget == null) {
                            this.fakeTarget = this.getPlayer();
                        }
                        if (this.fakeTarget != null) {
                            this.attackTarget = this.fakeTarget;
                        }
                        // tickLimiter is reset after each shot, so the gap shrinks with rageDiff:
                        // a shot every 28 ticks at rageDiff 2 and every 25 at rageDiff 3.
                        if (this.tickLimiter > 33 - this.rageDiff * 3) {
                            this.tickLimiter = 0;
                            this.shootFireball();
                            ++this.attackHelper;
                            // After each shot, attackHelper is compared with a fresh bound of 10
                            // to 24; passing it ends the mode.
                            if (this.attackHelper > this.U.nextInt(15) + 10) {
                                this.attackMode = 0;
                                this.attackHelper = 0;
                                this.resetTickLimiter();
                                this.attackTarget = null;
                                this.fakeTarget = null;
                            }
                        }
                        if (this.attackTarget != null) {
                            this.targetX = this.attackTarget.o;
                            this.targetZ = this.attackTarget.q;
                            // Every tick where m(attackTarget) is false also adds one, which
                            // brings the end of the mode closer.
                            if (!this.m(this.attackTarget)) {
                                ++this.attackHelper;
                            }
                        }
                        // Clearing attackTarget each tick stops the general steering from
                        // replacing targetY with its distance-based height. The next tick restores
                        // attackTarget from fakeTarget.
                        this.attackTarget = null;
                    }
                    // Keeps r and t near zero so the boss hovers while firing; any value above 0.2
                    // in size snaps to 0.15.
                    if (this.r > 0.2) {
                        this.r = 0.15;
                    } else if (this.r < -0.2) {
                        this.r = -0.15;
                    }
                    if (this.t > 0.2) {
                        this.t = 0.15;
                    } else if (this.t < -0.2) {
                        this.t = -0.15;
                    }
                } else if (this.attackMode == this.MODE_BITEMADNESS) {
                    // Bite madness keeps attackTarget on the victim, so the steering and the
                    // close-range hit at the end of e() act on it.
                    if (this.fakeTarget == null) {
                        this.fakeTarget = this.getPlayer();
                    }
                    if (this.fakeTarget != null) {
                        this.attackTarget = this.fakeTarget;
                    }
                    // The mode ends after 351 to 400 ticks. Each hit taken in this mode adds 50
                    // through a(), which shortens it.
                    if (this.tickLimiter > 400 - this.U.nextInt(50)) {
                        this.attackTarget = null;
                        this.fakeTarget = null;
                        this.attackMode = 0;
                        this.attackHelper = 0;
                        this.tickLimiter = 0;
                    }
                } else if (this.attackMode == this.MODE_PUNCH) {
                    // Punch: in phase 0, tickLimiter gets a second increment per tick on top of
                    // the shared one while the boss has no target. Once it passes 340, phase 1
                    // accelerates toward a player.
                    if (this.attackHelper == 0) {
                        ++this.tickLimiter;
                        this.attackTarget = null;
                        if (this.tickLimiter > 340) {
                            this.attackHelper = 1;
                        }
                    } else {
                        if (this.moveSpeedMp < 4.45) {
                            this.moveSpeedMp += 0.035;
                        }
                        if (this.attackTarget == null) {
                            this.attackTarget = this.getPlayer();
                        } else {
                            double dist = this.attackTarget.f(this.headPart);
                            // Contact deals 2 + rageDiff, then ends the mode with a cooldown.
                            if (dist < 65.0) {
                                this.attackTarget.a(md.a(this), 2 + this.rageDiff);
                                this.attackTarget = null;
                                this.attackMode = 0;
                                this.attackHelper = 0;
                                this.resetTickLimiter();
                            }
                        }
                    }
                } else if (this.attackMode == this.MODE_FREEZER) {
                    // Freezer: the same doubled wait, up to 300. Then a freezeball is fired every
                    // 20 ticks of V until f falls below 105.
                    if (this.attackHelper == 0) {
                        ++this.tickLimiter;
                        this.attackTarget = null;
                        if (this.tickLimiter > 300) {
                            this.attackHelper = 1;
                        }
                    } else if (this.attackHelper == 1) {
                        if (this.attackTarget == null) {
                            this.attackTarget = this.getPlayer();
                        } else {
                            if (this.V % 20 == 0) {
                                this.shootFreezeball();
                            }
                            double dist = this.attackTarget.f(this.headPart);
                            if (dist < 105.0) {
                                this.fakeTarget = this.attackTarget;
                                this.attackTarget = null;
                                this.attackMode = 0;
                                this.attackHelper = 0;
                                // The mode ends with tickLimiter at 140 and the victim kept in
                                // fakeTarget for the next mode.
                                this.tickLimiter = 140;
                            }
                        }
                    }
                } else if (this.attackMode == this.MODE_PICKUP) {
                    // Pickup: homes in until f(headPart) is below 25, then switches to carrying
                    // that entity.
                    if (this.attackHelper == 0) {
                        if (this.attackTarget == null) {
                            this.attackTarget = this.getPlayer();
                        } else if (this.attackTarget.f(this.headPart) < 25.0) {
                            this.attackHelper = 1;
                            this.tickLimiter = 1;
                            this.fakeTarget = this.attackTarget;
                        }
                    } else if (this.attackHelper == 1) {
                        if (this.fakeTarget == null) {
                            this.attackMode = 0;
                            this.attackHelper = 0;
                            this.resetTickLimiter();
                        } else {
                            this.attackTarget = null;
                            // For 360 ticks the boss heads for y 230 and moves the victim to 2.1
                            // above the head's box each tick. After that fakeTarget is dropped,
                            // and the next tick ends the mode.
                            if (this.tickLimiter < 360) {
                                this.targetY = 230.0;
                                this.fakeTarget.c(this.headPart.o, this.headPart.y.b + this.headPart.J + 2.1, this.headPart.q, this.fakeTarget.u, this.fakeTarget.v);
                            } else {
                                this.fakeTarget = null;
                            }
                        }
                    }
                }
                // A mode that starts this tick gets a negative value from the reset below. This
                // clamp on the next tick brings the mode timer back to 0.
                if (this.attackMode > 0 && this.tickLimiter < 0) {
                    this.tickLimiter = 0;
                }
                // Outside punch and dive, speed eases back by 0.025 per tick, so 4.45 falls to 1
                // in about 138 ticks.
                if (this.moveSpeedMp > 1.0 && !(this.attackMode == this.MODE_PUNCH || this.attackMode == this.MODE_DIVEBOMB)) {
                    this.moveSpeedMp -= 0.025;
                }
                // The cooldown reset and attackModeLast update happen only when the mode changes
                // to a different nonzero one.
                if (this.attackMode != this.attackModeLast && this.attackMode != 0) {
                    this.attackModeLast = this.attackMode;
                    this.resetTickLimiter();
                }
            }
            // View check every 21 - 2 * rageDiff ticks while no mode runs, which is every 17 ticks
            // at rageDiff 2. It runs whether or not the boss is angry.
            if (this.V % (21 - this.rageDiff * 2) == 0 && this.attackMode == 0) {
                acq player = (acq)this.getPlayer();
                if (player != null) {
                    double px = player.o;
                    double pz = player.q;
                    // The player's u is wrapped into [0, 360) before building the triangle.
                    double py = this.wrapAngle(player.u);
                    if (py < 0.0) {
                        py = 360.0 + py;
                    }
                    // view triangle in front of the player, used to count how long the dragon stays out of sight
                    int t1x = (int)(px - EntityDragonAIUtil.lendirx(200.0, py - 32.0));
                    int t1z = (int)(pz - EntityDragonAIUtil.lendiry(200.0, py - 32.0));
                    int t2x = (int)(px + EntityDragonAIUtil.lendirx(200.0, py + 32.0));
                    int t2z = (int)(pz + EntityDragonAIUtil.lendiry(200.0, py + 32.0));
                    // Being outside the triangle counts canseeLimiter up; being inside resets it.
                    if (!EntityDragonAIUtil.triangle((int)this.o, (int)this.q, (int)px, (int)pz, t1x, t1z, t2x, t2z)) {
                        ++this.canseeLimiter;
                    } else {
                        this.canseeLimiter = 0;
                    }
                    System.out.println("canseelimiter " + this.canseeLimiter);
                }
            }
        }
        this.prevWingFlap = this.wingFlap;
        if (!this.k.F) {
            // Keeps key 16 equal to bx so it can be read where k.F is true.
            this.ac.b(16, this.bx);
            yw player = (yw)this.getPlayer();
            // Every 30 ticks, and only when m(player) is true, armor and potion state are
            // resampled; otherwise the old values stay.
            if (this.V % 30 == 0 && player != null && this.m((nn)player)) {
                this.AI_player_armor = player.au();
                if (player.a(aad.c)) {
                    this.AI_player_potion = this.POTION_SWIFTNESS;
                } else if (player.a(aad.d)) {
                    this.AI_player_potion = this.POTION_SLOWNESS;
                } else {
                    this.AI_player_potion = 0;
                }
            }
        }
        // With bx at or below 0, only particles are spawned: no steering, part placement or
        // attacks.
        if (this.bx <= 0) {
            float offX = (this.U.nextFloat() - 0.5f) * 8.0f;
            float offY = (this.U.nextFloat() - 0.5f) * 4.0f;
            float offZ = (this.U.nextFloat() - 0.5f) * 8.0f;
            this.k.a("largeexplode", this.o + offX, this.p + 2.0 + offY, this.q + offZ, 0.0, 0.0, 0.0);
        } else {
            // Crystal handling runs first, so any bx gain or new target from it applies this tick.
            this.findNearestCrystal();
            float flapSpeed = 0.2f / (gk.a(this.r * this.r + this.t * this.t) * 10.0f + 1.0f);
            // Multiplying by 2 to the power s doubles the flap speed at s = 1 and halves it at s =
            // -1.
            flapSpeed *= (float)Math.pow(2.0, this.s);
            if (this.collidedWithBlock) {
                this.wingFlap += flapSpeed * 0.5f;
            } else {
                this.wingFlap += flapSpeed;
            }
            // u is wrapped into [-180, 180) before being recorded, so history differences stay
            // small.
            while (this.u >= 180.0f) {
                this.u -= 360.0f;
            }
            while (this.u < -180.0f) {
                this.u += 360.0f;
            }
            // On the first recorded tick, the whole ring is filled so that lookups 5 to 16 samples
            // back see the current pose instead of zeros.
            if (this.historyIndex < 0) {
                for (int i = 0; i < this.posHistory.length; ++i) {
                    this.posHistory[i][0] = this.u;
                    this.posHistory[i][1] = this.p;
                }
            }
            // Advance, then write, so historyIndex always names the newest sample; 63 wraps to 0.
            this.historyIndex = ++this.historyIndex == this.posHistory.length ? 0 : this.historyIndex;
            this.posHistory[this.historyIndex][0] = this.u;
            this.posHistory[this.historyIndex][1] = this.p;
            // Where k.F is true, the pose moves a 1/bV share of the way toward bW, bX, bY, bZ and
            // ca, arriving as bV reaches 0. With bV at 3 it covers a third, then half of the rest,
            // then the remainder.
            if (this.k.F) {
                if (this.bV > 0) {
                    double newX = this.o + (this.bW - this.o) / this.bV;
                    double newY = this.p + (this.bX - this.p) / this.bV;
                    double newZ = this.q + (this.bY - this.q) / this.bV;
                    double yawDiff;
                    for (yawDiff = (double)this.bZ - this.u; yawDiff < -180.0; yawDiff += 360.0) {
                    }
                    while (yawDiff >= 180.0) {
                        yawDiff -= 360.0;
                    }
                    this.u = (float)(this.u + yawDiff / this.bV);
                    this.v = (float)(this.v + ((double)this.ca - this.v) / this.bV);
                    --this.bV;
                    this.d(newX, newY, newZ);
                    this.b(this.u, this.v);
                }
            } else {
                double dx = this.targetX - this.o;
                double dy = this.targetY - this.p;
                double dz = this.targetZ - this.q;
                // distSq below 100 or above 22500 means the point is within 10 or beyond 150,
                // which triggers a retarget below.
                double distSq = dx * dx + dy * dy + dz * dz;
                // Outside a dive, a set attackTarget pulls the point onto it. The height above its
                // y.b grows with horizontal distance: 80 away adds 0.4, and the offset is capped
                // at 10. With no target, the point drifts each tick by Gaussian noise scaled by 2.
                if (this.attackMode < this.MODE_DIVEBOMB || this.attackMode == this.MODE_DIVEBOMB && this.attackHelper == 2) {
                    if (this.attackTarget != null) {
                        this.targetX = this.attackTarget.o;
                        this.targetZ = this.attackTarget.q;
                        double horizDx = this.targetX - this.o;
                        double horizDz = this.targetZ - this.q;
                        double horizDist = Math.sqrt(horizDx * horizDx + horizDz * horizDz);
                        double heightOffset = 0.4f + horizDist / 80.0 - 1.0;
                        if (heightOffset > 10.0) {
                            heightOffset = 10.0;
                        }
                        this.targetY = this.attackTarget.y.b + heightOffset;
                    } else {
                        this.targetX += this.U.nextGaussian() * 2.0;
                        this.targetZ += this.U.nextGaussian() * 2.0;
                    }
                }
                // Outside dives, the boss retargets when blocked, too near, too far, when A or B
                // is set, or, while calm, on a roll whose odds rise with canseeLimiter: 1 in 106
                // at 0, 1 in 46 at 10, never worse than 1 in 5. When angry with no target, the
                // odds are 1 in 42 per tick.
                if (this.attackMode < this.MODE_DIVEBOMB) {
                    if (this.pathBlocked || distSq < 100.0 || distSq > 22500.0 || this.A || this.B || !this.angry && this.U.nextInt(Math.max(106 - this.canseeLimiter * 6, 5)) == 0) {
                        this.chooseNewTarget();
                    } else if (this.angry && this.attackTarget == null) {
                        int rn = this.U.nextInt(42);
                        if (rn == 0) {
                            this.chooseNewTarget();
                        }
                    }
                }
                // dy is divided by gk.a of the horizontal squared distance, then clamped to ±0.6,
                // so s changes by at most 0.06 per tick.
                if (dy != 0.0) {
                    dy /= gk.a(dx * dx + dz * dz);
                }
                float maxPitch = 0.6f;
                if (dy < -maxPitch) {
                    dy = -maxPitch;
                }
                if (dy > maxPitch) {
                    dy = maxPitch;
                }
                this.s += dy * 0.1f;
                while (this.u < -180.0f) {
                    this.u += 360.0f;
                }
                while (this.u >= 180.0f) {
                    this.u -= 360.0f;
                }
                // The heading toward the point is wrapped and limited to ±50 before it is added
                // into cg.
                double targetYaw = 180.0 - Math.atan2(dx, dz) * 180.0 / Math.PI;
                double yawDelta;
                for (yawDelta = targetYaw - this.u; yawDelta < -180.0; yawDelta += 360.0) {
                }
                while (yawDelta >= 180.0) {
                    yawDelta -= 360.0;
                }
                if (yawDelta > 50.0) {
                    yawDelta = 50.0;
                }
                if (yawDelta < -50.0) {
                    yawDelta = -50.0;
                }
                bo targetDir = bo.b(this.targetX - this.o, this.targetY - this.p, this.targetZ - this.q).c();
                bo lookDir = bo.b(gk.a(this.u * 3.1415927f / 180.0f), this.s, -gk.b(this.u * 3.1415927f / 180.0f)).c();
                // Maps the b() result from the range -0.5 to 1 onto 0 to 1; anything lower is
                // clamped to 0.
                float alignment = (float)(lookDir.b(targetDir) + 0.5) / 1.5f;
                if (alignment < 0.0f) {
                    alignment = 0.0f;
                }
                // cg keeps 80 percent each tick and gains yawDelta divided by both speed terms, so
                // faster flight turns more slowly.
                this.cg *= 0.8f;
                float horizSpeedF = gk.a(this.r * this.r + this.t * this.t) * 1.0f + 1.0f;
                double horizSpeed = Math.sqrt(this.r * this.r + this.t * this.t) * 1.0 + 1.0;
                if (horizSpeed > 40.0) {
                    horizSpeed = 40.0;
                }
                this.cg = (float)(this.cg + yawDelta * (0.7f / horizSpeed / horizSpeedF));
                this.u += this.cg * 0.1f;
                // At rest, horizSpeed is 1 and turnFactor is 1, so the push from a() is fully
                // scaled by alignment. At horizSpeed 3, only half of it is.
                float turnFactor = (float)(2.0 / (horizSpeed + 1.0));
                float accel = 0.06f;
                this.a(0.0f, -1.0f, accel * (alignment * turnFactor + (1.0f - turnFactor)));
                // A dive multiplies only s by moveSpeedMp and skips the drag below, so the descent
                // keeps speeding up.
                if (this.attackMode == this.MODE_DIVEBOMB) {
                    this.b(this.r, this.s * this.moveSpeedMp, this.t);
                } else {
                    if (this.collidedWithBlock) {
                        this.b(this.r * 0.8f, this.s * 0.8f, this.t * 0.8f);
                    } else {
                        this.b(this.r * this.moveSpeedMp, this.s * this.moveSpeedMp, this.t * this.moveSpeedMp);
                    }
                    bo velocityDir = bo.b(this.r, this.s, this.t).c();
                    // Drag runs from 0.8 when the b() result is -1 to 0.95 when it is 1, while s
                    // loses 9 percent every tick.
                    float drag = (float)(velocityDir.b(lookDir) + 1.0) / 2.0f;
                    drag = 0.8f + 0.15f * drag;
                    this.r *= drag;
                    this.t *= drag;
                    this.s *= 0.91f;
                }
            }
            this.bd = this.u;
            this.headPart.J = 3.0f;
            this.headPart.I = 3.0f;
            this.tailPart1.J = 2.0f;
            this.tailPart1.I = 2.0f;
            this.tailPart2.J = 2.0f;
            this.tailPart2.I = 2.0f;
            this.tailPart3.J = 2.0f;
            this.tailPart3.I = 2.0f;
            this.bodyPart.J = 3.0f;
            this.bodyPart.I = 5.0f;
            this.leftWingPart.J = 2.0f;
            this.leftWingPart.I = 4.0f;
            this.rightWingPart.J = 3.0f;
            this.rightWingPart.I = 4.0f;
            // Body pitch is the change in p between samples 5 and 10 back, times 10 degrees per
            // unit, converted to radians.
            float bodyPitch = (float)(this.interpolateRotation(5, 1.0f)[1] - this.interpolateRotation(10, 1.0f)[1]) * 10.0f / 180.0f * 3.1415927f;
            float pitchCos = gk.b(bodyPitch);
            float pitchSin = -gk.a(bodyPitch);
            float yawRad = this.u * 3.1415927f / 180.0f;
            float yawSin = gk.a(yawRad);
            float yawCos = gk.b(yawRad);
            this.bodyPart.J_();
            // The body sits 0.5 along the yaw direction. The wings sit 4.5 to either side and 2
            // up.
            this.bodyPart.c(this.o + yawSin * 0.5f, this.p, this.q - yawCos * 0.5f, 0.0f, 0.0f);
            this.leftWingPart.J_();
            this.leftWingPart.c(this.o + yawCos * 4.5f, this.p + 2.0, this.q + yawSin * 4.5f, 0.0f, 0.0f);
            this.rightWingPart.J_();
            this.rightWingPart.c(this.o - yawCos * 4.5f, this.p + 2.0, this.q - yawSin * 4.5f, 0.0f, 0.0f);
            if (!this.k.F) {
                this.emptyHook();
            }
            if (!this.k.F) {
                // Each wing's box is queried separately, so an entity inside both boxes is passed
                // to knockBackPlayers twice in one tick.
                this.knockBackPlayers(this.k.b((nn)this, this.leftWingPart.y.b(4.0, 2.0, 4.0).d(0.0, -2.0, 0.0)));
                this.knockBackPlayers(this.k.b((nn)this, this.rightWingPart.y.b(4.0, 2.0, 4.0).d(0.0, -2.0, 0.0)));
            }
            double[] offsets5 = this.interpolateRotation(5, 1.0f);
            double[] offsets0 = this.interpolateRotation(0, 1.0f);
            // The head is placed 5.5 out at u offset by cg * 0.01 radians. It is raised by the
            // change in p over the last 5 samples.
            float headYawSin = gk.a(this.u * 3.1415927f / 180.0f - this.cg * 0.01f);
            float headYawCos = gk.b(this.u * 3.1415927f / 180.0f - this.cg * 0.01f);
            this.headPart.J_();
            this.headPart.c(this.o + headYawSin * 5.5f * pitchCos, this.p + (offsets0[1] - offsets5[1]) * 1.0 + pitchSin * 5.5f, this.q - headYawCos * 5.5f * pitchCos, 0.0f, 0.0f);
            // Tail segments sit 2, 4 and 6 beyond the 1.5 body offset and use samples 12, 14 and
            // 16 back, so the tail follows the path already flown.
            for (int j = 0; j < 3; ++j) {
                dg tailPart = null;
                if (j == 0) {
                    tailPart = this.tailPart1;
                }
                if (j == 1) {
                    tailPart = this.tailPart2;
                }
                if (j == 2) {
                    tailPart = this.tailPart3;
                }
                double[] tailOffsets = this.interpolateRotation(12 + j * 2, 1.0f);
                float tailYaw = this.u * 3.1415927f / 180.0f + this.wrapAngle(tailOffsets[0] - offsets5[0]) * 3.1415927f / 180.0f * 1.0f;
                float tailSin = gk.a(tailYaw);
                float tailCos = gk.b(tailYaw);
                float bodyOffset = 1.5f;
                float tailOffset = (j + 1) * 2.0f;
                tailPart.J_();
                tailPart.c(this.o - (yawSin * bodyOffset + tailSin * tailOffset) * pitchCos, this.p + (tailOffsets[1] - offsets5[1]) * 1.0 - (tailOffset + bodyOffset) * pitchSin + 1.5, this.q + (yawCos * bodyOffset + tailCos * tailOffset) * pitchCos, 0.0f, 0.0f);
            }
            if (!this.k.F) {
                // Head and body always break blocks; during a dive, both wings and the body box
                // after b(2, 2, 2) do as well. The OR means a hard block met by any of them sets
                // the flag.
                this.collidedWithBlock = this.destroyBlocksInBox(this.headPart.y);
                this.collidedWithBlock |= this.destroyBlocksInBox(this.bodyPart.y);
                if (this.attackMode == this.MODE_DIVEBOMB) {
                    this.collidedWithBlock |= this.destroyBlocksInBox(this.leftWingPart.y);
                    this.collidedWithBlock |= this.destroyBlocksInBox(this.rightWingPart.y);
                    this.collidedWithBlock |= this.destroyBlocksInBox(this.bodyPart.y.b(2.0, 2.0, 2.0));
                }
            }
            if (!this.k.F) {
                // Attack period is 18 - 3 * rageDiff, plus 30 when calm or 10 when angry, minus 1
                // for armor above 8, minus 5 in bite mode. Angry at rageDiff 2 in bite mode with
                // low armor gives 17. Stay-and-fire and pickup skip this.
                if (this.attackTarget != null && this.V % (18 - this.rageDiff * 3 + (!this.angry ? 30 : 10) - (this.AI_player_armor > 8.0f ? 1 : 0) - (this.attackMode == this.MODE_BITEMADNESS ? 5 : 0)) == 0 && this.attackMode != this.MODE_STAYNFIRE && this.attackMode != this.MODE_PICKUP) {
                    double dist = this.attackTarget.f(this.headPart);
                    // Beyond 600 by f, the boss fires when m(target) is true, except in punch or
                    // freezer. Below 60 it deals rageDiff damage and has a 1-in-rm chance to apply
                    // an alg built from 25 * rageDiff.
                    if (dist > 600.0) {
                        if (this.attackMode != this.MODE_PUNCH && this.attackMode != this.MODE_FREEZER) {
                            if (this.m(this.attackTarget)) {
                                this.shootFireball();
                            }
                        }
                    } else if (dist < 60.0) {
                        this.attackTarget.a(md.a(this), this.rageDiff);
                        int rm = 10;
                        switch (this.rageDiff) {
                            case 0: {
                                rm = 50;
                                break;
                            }
                            case 1: {
                                rm = 10;
                                break;
                            }
                            case 2: {
                                rm = 5;
                                break;
                            }
                            case 3: {
                                rm = 3;
                                break;
                            }
                        }
                        if (this.U.nextInt(rm) == 0 && this.attackTarget instanceof yw) {
                            ((yw)this.attackTarget).b(new alg(aad.u.H, 25 * this.rageDiff, 0));
                        }
                    }
                }
                // While calm, every 10 ticks each k.d entry with at least one agg in its y.b(8,
                // 60, 8) box gets a scattered freezeball, and attackTarget is left on that entry.
                if (!this.angry) {
                    for (int ci = 0; ci < this.k.d.size(); ++ci) {
                        nn player = (nn)this.k.d.get(ci);
                        if (!(player == null || this.V % 10 != 0 || this.k.a(agg.class, player.y.b(8.0, 60.0, 8.0)).size() <= 0)) {
                            this.attackTarget = player;
                            this.shootFreezeball(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * When G of the tracked el becomes true, the head takes 10 from md.l through a(), and an idle
     * boss with no target picks one. About one call in 10 searches again within the 32-range box.
     */
    private void findNearestCrystal() {
        if (this.nearestCrystal != null) {
            if (this.nearestCrystal.G) {
                if (!this.k.F) {
                    this.a(this.headPart, md.l, 10);
                    if (this.attackMode == 0 && this.attackTarget == null) {
                        this.attackTarget = this.getPlayer();
                    }
                }
                this.nearestCrystal = null;
            } else if (this.V % 10 == 0 && this.bx < this.aA) {
                ++this.bx;
            }
        }
        if (this.U.nextInt(10) == 0) {
            float range = 32.0f;
            List crystals = this.k.a(el.class, this.y.b(range, range, range));
            el nearest = null;
            double nearestDistSq = Double.MAX_VALUE;
            for (Object entry : crystals) {
                nn entity = (nn)entry;
                double distSq = entity.f((nn)this);
                // Strict less-than keeps the first of equally near entries. An empty list sets
                // nearestCrystal to null.
                if (!(distSq < nearestDistSq)) continue;
                nearestDistSq = distSq;
                nearest = (el)entity;
            }
            this.nearestCrystal = nearest;
        }
    }

    private void emptyHook() {
    }

    /**
     * Each acq entity gets c() with dx / distSq * 4, 0.25 and dz / distSq * 4, doubled in punch
     * mode, so the x and z values fall off with distance: dx 2 and dz 0 give 2. Pickup mode skips
     * all pushes, which keeps the carried victim in place.
     */
    private void knockBackPlayers(List par1List) {
        double centerX = (this.bodyPart.y.a + this.bodyPart.y.d) / 2.0;
        double centerZ = (this.bodyPart.y.c + this.bodyPart.y.f) / 2.0;
        for (Object entry : par1List) {
            nn entity = (nn)entry;
            if (!(entity instanceof acq) || this.attackMode == this.MODE_PICKUP) continue;
            double dx = entity.o - centerX;
            double dz = entity.q - centerZ;
            double distSq = dx * dx + dz * dz;
            entity.c(dx / distSq * 4.0 * (this.attackMode == this.MODE_PUNCH ? 2.0 : 1.0), 0.2500000029802322, dz / distSq * 4.0 * (this.attackMode == this.MODE_PUNCH ? 2.0 : 1.0));
        }
    }

    private void hurtPlayers(List par1List) {
        for (int i = 0; i < par1List.size(); ++i) {
            nn entity = (nn)par1List.get(i);
            if (!(entity instanceof acq)) continue;
            entity.a(md.a(this), 10);
        }
    }

    /**
     * Half the time, when k.d is not empty, the boss targets a random entry and keeps its point.
     * Otherwise it draws points with x and z within 60 of 0 and y from 70 to 120 until one is more
     * than 10 away. It then clears attackTarget unless punch, bite or pickup needs it.
     */
    private void chooseNewTarget() {
        this.pathBlocked = false;
        if (this.U.nextInt(2) == 0 && this.k.d.size() > 0) {
            this.attackTarget = this.getPlayer();
        } else {
            boolean farEnough = false;
            do {
                this.targetX = 0.0;
                this.targetY = 70.0f + this.U.nextFloat() * 50.0f;
                this.targetZ = 0.0;
                this.targetX += this.U.nextFloat() * 120.0f - 60.0f;
                this.targetZ += this.U.nextFloat() * 120.0f - 60.0f;
                double dx = this.o - this.targetX;
                double dy = this.p - this.targetY;
                double dz = this.q - this.targetZ;
                farEnough = dx * dx + dy * dy + dz * dz > 100.0;
            } while (!farEnough);
            if (!(this.attackMode == this.MODE_PUNCH || this.attackMode == this.MODE_BITEMADNESS || this.attackMode == this.MODE_PICKUP)) {
                this.attackTarget = null;
            }
        }
    }

    /**
     * Whole turns are removed until the angle lies in [-180, 180): 190 gives -170 and -540 gives
     * -180.
     */
    private float wrapAngle(double angle) {
        while (angle >= 180.0) {
            angle -= 360.0;
        }
        while (angle < -180.0) {
            angle += 360.0;
        }
        return (float)angle;
    }

    /**
     * Scans the box's cells with y shifted up one and bounds widened at random. bE becomes ap, bJ
     * is removed, obsidianEnd is removed only when angry, and z, ap and any kept obsidianEnd count
     * as hard and stay. Every other nonzero id is removed.
     */
    private boolean destroyBlocksInBox(wu par1AxisAlignedBB) {
        int minX = gk.c(par1AxisAlignedBB.a);
        int minY = gk.c(par1AxisAlignedBB.b) + 1;
        int minZ = gk.c(par1AxisAlignedBB.c);
        int maxX = gk.c(par1AxisAlignedBB.d);
        int maxY = gk.c(par1AxisAlignedBB.e) + 1;
        int maxZ = gk.c(par1AxisAlignedBB.f);
        boolean hitHardBlock = false;
        boolean destroyedBlock = false;
        // The upper bounds call nextInt on every loop test, so each loop ends at the first test
        // that draws a small value; the lower bounds are drawn once.
        for (int x = minX - this.U.nextInt(3); x <= maxX + this.U.nextInt(3); ++x) {
            for (int y = minY - this.U.nextInt(2); y <= maxY + this.U.nextInt(2); ++y) {
                for (int z = minZ - this.U.nextInt(3); z <= maxZ + this.U.nextInt(3); ++z) {
                    int blockId = this.k.a(x, y, z);
                    if (blockId == 0) continue;
                    if (blockId == pb.bE.bO) {
                        destroyedBlock = true;
                        this.k.g(x, y, z, pb.ap.bO);
                        continue;
                    }
                    if (blockId != pb.bJ.bO && (!this.angry || blockId != pb.obsidianEnd.bO)) {
                        if (blockId == pb.z.bO || blockId == pb.ap.bO || blockId == pb.obsidianEnd.bO) {
                            hitHardBlock = true;
                            continue;
                        }
                        destroyedBlock = true;
                        this.k.g(x, y, z, 0);
                        continue;
                    }
                    destroyedBlock = true;
                    this.k.g(x, y, z, 0);
                }
            }
        }
        // One particle at a random point in the box marks that anything changed. The return value
        // reports only hard blocks.
        if (destroyedBlock) {
            double particleX = par1AxisAlignedBB.a + (par1AxisAlignedBB.d - par1AxisAlignedBB.a) * this.U.nextFloat();
            double particleY = par1AxisAlignedBB.b + (par1AxisAlignedBB.e - par1AxisAlignedBB.b) * this.U.nextFloat();
            double particleZ = par1AxisAlignedBB.c + (par1AxisAlignedBB.f - par1AxisAlignedBB.c) * this.U.nextFloat();
            this.k.a("largeexplode", particleX, particleY, particleZ, 0.0, 0.0, 0.0);
        }
        return hitHardBlock;
    }

    /**
     * Damage entry for every part. It shapes amount, picks a new point near the head direction,
     * updates the AI factors, and passes the result to e(source, amount) only for yw sources or
     * md.l. It returns true in every case.
     */
    @Override
    public boolean a(dg part, md source, int amount) {
        if (this.attackMode == this.MODE_BITEMADNESS || this.attackMode == this.MODE_PICKUP) {
            this.tickLimiter += 50;
        }
        // Example: 9 on a non-head part becomes 7, then 7 / 3 + 1 = 3, and in bite mode 2. A 2 on
        // a non-head part becomes 1.
        if (amount > 2) {
            amount -= 2;
        }
        if (part != this.headPart) {
            amount = amount / 3 + 1;
        }
        if (this.attackMode == this.MODE_BITEMADNESS) {
            amount = (int)(amount / 1.5);
            if (amount < 1) {
                amount = 1;
            }
        }
        float yawRad = this.u * 3.1415927f / 180.0f;
        float yawSin = gk.a(yawRad);
        float yawCos = gk.b(yawRad);
        // New point 5 along the yaw direction with ±1 jitter, 1 to 4 above p.
        this.targetX = this.o + yawSin * 5.0f + (this.U.nextFloat() - 0.5f) * 2.0f;
        this.targetY = this.p + this.U.nextFloat() * 3.0f + 1.0;
        this.targetZ = this.q - yawCos * 5.0f + (this.U.nextFloat() - 0.5f) * 2.0f;
        if (this.attackMode == this.MODE_BITEMADNESS || this.attackMode == this.MODE_PICKUP) {
            this.attackTarget = null;
        }
        if (source.a() instanceof yw || source == md.l) {
            if (source.a() instanceof yw) {
                String ename = source.l();
                if (ename.equals("player")) {
                    // Each hit reduced to 15 adds 0.1, so about 12 such hits bring playerSwordf to
                    // 1.
                    this.AI_sword_factor += amount / 150.0f;
                } else if (ename.equals("arrow")) {
                    // 13 arrows reach 1.05625, the first value giving playerBowf 1.
                    this.AI_bow_factor = (float)(this.AI_bow_factor + 0.08125);
                }
                this.AI_player_known += 0.0225f;
            } else if (source.l().equals("explosion")) {
                this.AI_badass_factor += 0.075f;
                this.AI_player_known += 0.05f;
                amount = amount / 2 + 1;
            }
            this.e(source, amount);
        }
        return true;
    }

    /**
     * Death sequence, one call per tick. It spawns huge explosion particles on ticks 180 to 200,
     * releases 8000 in bz every 5 ticks after 150 where k.F is false, and moves up while u spins
     * by 20 per tick. At tick 200 it releases another 80000 and builds the exit structure.
     */
    protected void w_() {
        int xpLeft;
        ++this.deathTicks;
        if (this.deathTicks >= 180 && this.deathTicks <= 200) {
            float offX = (this.U.nextFloat() - 0.5f) * 8.0f;
            float offY = (this.U.nextFloat() - 0.5f) * 4.0f;
            float offZ = (this.U.nextFloat() - 0.5f) * 8.0f;
            this.k.a("hugeexplosion", this.o + offX, this.p + 2.0 + offY, this.q + offZ, 0.0, 0.0, 0.0);
        }
        if (!this.k.F && this.deathTicks > 150 && this.deathTicks % 5 == 0) {
            xpLeft = 8000;
            // bz.b gives each piece; the loop subtracts pieces until nothing is left. Ticks 155 to
            // 200 produce ten batches.
            while (xpLeft > 0) {
                int orbValue = bz.b(xpLeft);
                xpLeft -= orbValue;
                this.k.a(new bz(this.k, this.o, this.p, this.q, orbValue));
            }
        }
        this.b(0.0, 0.1f, 0.0);
        this.u += 20.0f;
        this.bd = this.u;
        if (this.deathTicks == 200) {
            xpLeft = 80000;
            while (xpLeft > 0) {
                int orbValue = bz.b(xpLeft);
                xpLeft -= orbValue;
                this.k.a(new bz(this.k, this.o, this.p, this.q, orbValue));
            }
            if (!this.k.F) {
                this.generateExitPortal(gk.c(this.o), gk.c(this.q));
            }
            this.bc();
            this.A();
        }
    }

    /**
     * Builds around column centerX, centerZ at y 64 with radius 4. The y 63 disk is z out to 2.5,
     * the y 64 rim is z with bH inside, and y 65 to 96 is cleared.
     */
    private void generateExitPortal(int centerX, int centerZ) {
        int baseY = 64;
        // tc.a stays true for the whole build and is cleared at the end, so the code between must
        // run to completion.
        tc.a = true;
        int radius = 4;
        for (int y = baseY - 1; y <= baseY + 32; ++y) {
            for (int x = centerX - radius; x <= centerX + radius; ++x) {
                for (int z = centerZ - radius; z <= centerZ + radius; ++z) {
                    double dx = x - centerX;
                    double dz = z - centerZ;
                    double dist = gk.a(dx * dx + dz * dz);
                    // Cells farther than 3.5 from the centre column are skipped, so every layer is
                    // a disc of radius 3.5.
                    if (dist > radius - 0.5) continue;
                    if (y < baseY) {
                        if (dist <= radius - 1 - 0.5) {
                            this.k.g(x, y, z, pb.z.bO);
                        }
                        continue;
                    }
                    if (y > baseY) {
                        this.k.g(x, y, z, 0);
                        continue;
                    }
                    if (dist > radius - 1 - 0.5) {
                        this.k.g(x, y, z, pb.z.bO);
                        continue;
                    }
                    this.k.g(x, y, z, pb.bH.bO);
                }
            }
        }
        // Centre column of z from y 64 to 67, with four aq around it at y 66, au at y 68 and bK at
        // y 69.
        this.k.g(centerX, 0 + baseY, centerZ, pb.z.bO);
        this.k.g(centerX, 1 + baseY, centerZ, pb.z.bO);
        this.k.g(centerX, 2 + baseY, centerZ, pb.z.bO);
        this.k.g(centerX - 1, 2 + baseY, centerZ, pb.aq.bO);
        this.k.g(centerX + 1, 2 + baseY, centerZ, pb.aq.bO);
        this.k.g(centerX, 2 + baseY, centerZ - 1, pb.aq.bO);
        this.k.g(centerX, 2 + baseY, centerZ + 1, pb.aq.bO);
        this.k.g(centerX, 3 + baseY, centerZ, pb.z.bO);
        this.k.g(centerX, 4 + baseY, centerZ, pb.au.bO);
        // The object at the au cell is read back and cast to hb; when it is null, nothing is
        // filled.
        hb reward = (hb)this.k.b(centerX, 4 + baseY, centerZ);
        if (reward != null) {
            aan reward_sword = new aan(yr.z);
            aan reward_helmet = new aan(yr.ah);
            aan reward_chestplate = new aan(yr.ai);
            aan reward_leggings = new aan(yr.aj);
            aan reward_boots = new aan(yr.ak);
            // Higher rageDiff gives higher jt levels. Values outside 1 to 3 add none.
            switch (this.rageDiff) {
                case 1: {
                    reward_helmet.a(jt.g, 3);
                    reward_helmet.a(jt.e, 2);
                    reward_chestplate.a(jt.c, 3);
                    reward_leggings.a(jt.f, 3);
                    reward_boots.a(jt.b, 5);
                    reward_boots.a(jt.d, 4);
                    reward_sword.a(jt.i, 4);
                    reward_sword.a(jt.l, 3);
                    break;
                }
                case 2: {
                    reward_helmet.a(jt.h, 1);
                    reward_helmet.a(jt.g, 5);
                    reward_helmet.a(jt.e, 4);
                    reward_chestplate.a(jt.c, 5);
                    reward_leggings.a(jt.f, 5);
                    reward_boots.a(jt.b, 8);
                    reward_boots.a(jt.d, 7);
                    reward_sword.a(jt.i, 6);
                    reward_sword.a(jt.l, 4);
                    reward_sword.a(jt.m, 2);
                    reward_sword.a(jt.n, 1);
                    break;
                }
                case 3: {
                    reward_helmet.a(jt.h, 3);
                    reward_helmet.a(jt.g, 7);
                    reward_helmet.a(jt.e, 5);
                    reward_chestplate.a(jt.c, 6);
                    reward_leggings.a(jt.f, 6);
                    reward_boots.a(jt.b, 10);
                    reward_boots.a(jt.d, 10);
                    reward_sword.a(jt.i, 8);
                    reward_sword.a(jt.l, 6);
                    reward_sword.a(jt.m, 3);
                    reward_sword.a(jt.n, 4);
                }
            }
            // Any rageDiff above 0 places the five items in slots 4, 12, 13, 14 and 22, even above
            // 3 where they carry no jt levels. rageDiff 0 instead puts pb.w into 16 fixed slots.
            if (this.rageDiff > 0) {
                reward.a(4, reward_helmet);
                reward.a(12, reward_chestplate);
                reward.a(13, reward_sword);
                reward.a(14, reward_leggings);
                reward.a(22, reward_boots);
            } else {
                int[] fillerSlots = new int[]{0, 9, 18, 19, 3, 12, 21, 4, 5, 22, 23, 14, 7, 16, 25, 26};
                for (int slot : fillerSlots) {
                    reward.a(slot, new aan(pb.w));
                }
            }
        }
        this.k.g(centerX, baseY + 5, centerZ, pb.bK.bO);
        tc.a = false;
    }

    /**
     * Aims using the offset from the boss at p + J / 2 to the target at y.b + J / 2, then moves
     * the spawn to the head. The direction is measured from the body even though the shot leaves
     * the head. Does nothing without a target.
     */
    public void shootFireball() {
        if (this.attackTarget == null) {
            return;
        }
        double ox = this.attackTarget.o - this.o;
        double oy = this.attackTarget.y.b + this.attackTarget.J / 2.0f - (this.p + this.J / 2.0f);
        double oz = this.attackTarget.q - this.q;
        bt entityfireball = new bt(this.k, this, ox, oy, oz);
        this.k(1.0f);
        entityfireball.o = this.headPart.o;
        entityfireball.p = this.headPart.p + this.J / 6.0f;
        entityfireball.q = this.headPart.q;
        this.k.a((nn)entityfireball);
    }

    public void shootFreezeball(boolean scatter) {
        if (this.attackTarget == null) {
            return;
        }
        double ox = this.attackTarget.o - this.o;
        double oy = this.attackTarget.y.b + this.attackTarget.J / 2.0f - (this.p + this.J / 2.0f);
        double oz = this.attackTarget.q - this.q;
        // Scatter adds between -0.25 and 0.25 to the x and z of the aim.
        if (scatter) {
            ox += (this.U.nextDouble() - 0.5) / 2.0;
            oz += (this.U.nextDouble() - 0.5) / 2.0;
        }
        EntityFreezeball entityfreezeball = new EntityFreezeball(this.k, this, ox, oy, oz);
        this.k(1.0f);
        entityfreezeball.o = this.headPart.o;
        entityfreezeball.p = this.headPart.p + this.J / 6.0f;
        entityfreezeball.q = this.headPart.q;
        this.k.a((nn)entityfreezeball);
    }

    public void shootFreezeball() {
        this.shootFreezeball(false);
    }

    /**
     * Levels: below 0.6 none, up to 1.4 low, up to 2.2 good, up to 4 great, 4 or more bros; 1.5
     * gives KNOWN_GOOD. The final return is reached only for NaN.
     */
    public int playerKnown() {
        if (this.AI_player_known < 0.6f) {
            return this.KNOWN_NONE;
        }
        if (this.AI_player_known >= 0.6f && this.AI_player_known < 1.4f) {
            return this.KNOWN_LOW;
        }
        if (this.AI_player_known >= 1.4f && this.AI_player_known < 2.2f) {
            return this.KNOWN_GOOD;
        }
        if (this.AI_player_known >= 2.2f && this.AI_player_known < 4.0f) {
            return this.KNOWN_GREAT;
        }
        if (this.AI_player_known >= 4.0f) {
            return this.KNOWN_BROS;
        }
        return this.KNOWN_NONE;
    }

    /**
     * 0 below 1.2, then one step per whole unit: 1 up to 2.2, 2 up to 3.2, 3 beyond.
     */
    public int playerSwordf() {
        if (this.AI_sword_factor < 1.2f) {
            return 0;
        }
        if (this.AI_sword_factor >= 1.2f && this.AI_sword_factor < 2.2f) {
            return 1;
        }
        if (this.AI_sword_factor >= 2.2f && this.AI_sword_factor < 3.2f) {
            return 2;
        }
        if (this.AI_sword_factor >= 3.2f) {
            return 3;
        }
        return 0;
    }

    /**
     * 0 below 1, 1 up to 2.4, 2 up to 4, 3 from 4 on.
     */
    public int playerBowf() {
        if (this.AI_bow_factor < 1.0f) {
            return 0;
        }
        if (this.AI_bow_factor >= 1.0f && this.AI_bow_factor < 2.4f) {
            return 1;
        }
        if (this.AI_bow_factor >= 2.4f && this.AI_bow_factor < 4.0f) {
            return 2;
        }
        if (this.AI_bow_factor >= 4.0f) {
            return 3;
        }
        return 0;
    }

    /**
     * Picks a random k.d entry, or null when k.d is empty.
     */
    private nn getPlayer() {
        // Random on every call, so two calls in the same tick can return different entries.
        return this.k.d.isEmpty() ? null : (nn)this.k.d.get(this.U.nextInt(this.k.d.size()));
    }

    private void resetTickLimiter() {
        // Cooldown of 30 + 0 to 29 + (4 - rageDiff) * 30, negated: -60 to -89 at rageDiff 3. Lower
        // rageDiff waits longer before the next draw.
        this.tickLimiter = -30 - this.U.nextInt(30) - (4 - this.rageDiff) * 30;
    }

    @Override
    public void d(ady par1NBTTagCompound) {
        super.d(par1NBTTagCompound);
        par1NBTTagCompound.a("ai_pl_known", this.AI_player_known);
        par1NBTTagCompound.a("ai_pl_swordf", this.AI_sword_factor);
        par1NBTTagCompound.a("ai_pl_bowf", this.AI_bow_factor);
        par1NBTTagCompound.a("ai_pl_badass", this.AI_badass_factor);
        par1NBTTagCompound.a("anim_text_done", animtext_done);
        // Stored one higher so that 0 can mean no saved level.
        par1NBTTagCompound.a("diff", this.rageDiff + 1);
    }

    @Override
    public void e(ady par1NBTTagCompound) {
        super.e(par1NBTTagCompound);
        this.AI_player_known = par1NBTTagCompound.h("ai_pl_known");
        this.AI_sword_factor = par1NBTTagCompound.h("ai_pl_swordf");
        this.AI_bow_factor = par1NBTTagCompound.h("ai_pl_bowf");
        this.AI_badass_factor = par1NBTTagCompound.h("ai_pl_badass");
        animtext_done = par1NBTTagCompound.o("anim_text_done");
        this.rageDiff = par1NBTTagCompound.f("diff");
        // A 0 read back makes rageDiff k.q - 1. Any other value, minus one, restores the saved
        // level.
        if (this.rageDiff == 0) {
            this.rageDiff = this.k.q;
        }
        --this.rageDiff;
        System.out.println("Read from NBT: " + this.AI_player_known + " / " + this.AI_sword_factor + " / " + this.AI_bow_factor + " / " + this.AI_badass_factor + " / " + this.rageDiff);
    }

    protected void w() {
    }

    /**
     * Returns the field itself, so callers see the same dg objects that e() places each tick.
     */
    public nn[] Z() {
        return this.dragonParts;
    }

    @Override
    public boolean l_() {
        return false;
    }

   
    /**
     * Key 16 holds aA from b() until e() starts writing bx there on the side where k.F is false.
     */
    public int getSyncedMaxHealth() {
        return this.ac.c(16);
    }

    static {
        ATTACKMODES = 6;
    }
}
