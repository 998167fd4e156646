package welvenor.rightdeed.AddProperty.modals;

/**
 * One choice of a spinner: a name, and the server's id where it has one. Shown, and stored, by
 * its name.
 */
public class SpinnerItems {
    private final String id;
    private final String name;

    public SpinnerItems(String name) {
        this(null, name);
    }

    public SpinnerItems(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
