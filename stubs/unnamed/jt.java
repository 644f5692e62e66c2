// Stand-in for the host game's enchantment class and its enchantment list.
package unnamed;

public class jt {
    public static final jt b = new jt();
    public static final jt c = new jt();
    public static final jt d = new jt();
    public static final jt e = new jt();
    public static final jt f = new jt();
    public static final jt g = new jt();
    public static final jt h = new jt();
    public static final jt i = new jt();
    public static final jt l = new jt();
    public static final jt m = new jt();
    public static final jt n = new jt();
}
