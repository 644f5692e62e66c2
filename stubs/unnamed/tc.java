// Stand-in for the host game's class whose flag is set while the exit portal is built.
package unnamed;

public class tc {
    public static boolean a;
}
