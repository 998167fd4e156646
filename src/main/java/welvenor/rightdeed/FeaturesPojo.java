package welvenor.rightdeed;

/**
 * A feature a project has, shown by its name.
 */
public class FeaturesPojo {
    private final String name;

    public FeaturesPojo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
