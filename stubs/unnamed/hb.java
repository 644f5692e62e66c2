// Stand-in for the host game's chest tile entity class.
package unnamed;

public class hb {
    public aan[] slots = new aan[27];

    public void a(int slot, aan stack) {
        this.slots[slot] = stack;
    }
}
