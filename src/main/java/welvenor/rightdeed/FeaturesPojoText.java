package welvenor.rightdeed;

/**
 * A project feature with a value, such as a floor count or the distance to a place.
 */
public class FeaturesPojoText {
    private final String name;
    private final String value;

    public FeaturesPojoText(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
