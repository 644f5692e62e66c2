// Stand-in for the host game's potion effect class.
package unnamed;

public class alg {
    public int id;
    public int duration;

    /**
     * The amplifier is dropped here.
     */
    public alg(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
    }
}
