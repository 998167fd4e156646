/*
 * Holds one agency record as fifteen String fields, set once through the full constructor
 * (Ventures calls it for each JSON entry) and read back through getters. The class has no setters,
 * so values cannot change after construction. Numbers, coordinates and counts are kept as strings,
 * and the description arrives from Ventures already HTML-escaped.
 */
package welvenor.rightdeed.ventures;

public class venturesPojo {
    private String contact_number, url, id, agency_name, address, description, logo, latitude, longitude, ceo_message, agency_google, agency_fb, noOfProjects, noOfProperties, noOfPlots;

    /**
     * Every field stays null when this no-argument constructor is used.
     */
    public venturesPojo() {
    }

    /**
     * The parameter order is the contract with callers: all fifteen parameters are Strings, so a
     * swapped pair still compiles and silently lands in the wrong field.
     */
    public venturesPojo(String contact_number, String url, String id, String agency_name, String address, String description, String logo, String latitude, String longitude, String ceo_message, String agency_google, String agency_fb, String noOfProjects, String noOfProperties, String noOfPlots) {
        this.contact_number = contact_number;
        this.url = url;
        this.id = id;
        this.agency_name = agency_name;
        this.address = address;
        this.description = description;
        this.logo = logo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ceo_message = ceo_message;
        this.agency_google = agency_google;
        this.agency_fb = agency_fb;
        this.noOfProjects = noOfProjects;
        this.noOfProperties = noOfProperties;
        this.noOfPlots = noOfPlots;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the description exactly as stored, which for entries built by Ventures is the
     * HTML-escaped form.
     */
    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Coordinates come back as the text received, not as numbers.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCeo_message() {
        return ceo_message;
    }

    public String getAgency_google() {
        return agency_google;
    }

    public String getAgency_fb() {
        return agency_fb;
    }

    /**
     * Counts are returned as text, such as "12", so callers must parse them before doing
     * arithmetic.
     */
    public String getNoOfProjects() {
        return noOfProjects;
    }

    public String getNoOfProperties() {
        return noOfProperties;
    }

    public String getNoOfPlots() {
        return noOfPlots;
    }
}
