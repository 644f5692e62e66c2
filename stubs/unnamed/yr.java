// Stand-in for the host game's item class and its item list.
package unnamed;

public class yr {
    public static final yr z = new yr();
    public static final yr ah = new yr();
    public static final yr ai = new yr();
    public static final yr aj = new yr();
    public static final yr ak = new yr();
}
