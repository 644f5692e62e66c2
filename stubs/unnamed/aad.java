// Stand-in for the host game's potion class and its potion list.
package unnamed;

public class aad {
    public static final aad c = new aad(1);
    public static final aad d = new aad(2);
    public static final aad u = new aad(3);
    public final int H;

    public aad(int id) {
        this.H = id;
    }
}
