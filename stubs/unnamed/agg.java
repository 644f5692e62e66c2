// Stand-in for the host game's entity kind that the calm dragon watches for near players.
package unnamed;

public class agg extends nn {
    public agg(xd world) {
        super(world);
    }
}
