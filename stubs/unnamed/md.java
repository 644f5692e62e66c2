// Stand-in for the host game's damage source class.
package unnamed;

public class md {
    public static md l = new md("explosion");
    private String type;
    private nn entity;

    public md(String type) {
        this(type, null);
    }

    public md(String type, nn entity) {
        this.type = type;
        this.entity = entity;
    }

    public static md a(acq mob) {
        return new md("mob", mob);
    }

    public nn a() {
        return this.entity;
    }

    public String l() {
        return this.type;
    }
}
