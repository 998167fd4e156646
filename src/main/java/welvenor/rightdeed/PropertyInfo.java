/*
 * Holds one project's list data as strings. The constructor fills most fields, prepareData sets
 * agencyName afterwards, and agency_websites_url also has a setter. url is the only value changed
 * on the way in: the constructor prefixes the site host. ProjectProperties later trims that url
 * and passes it to the detail screen.
 */
package welvenor.rightdeed;

public class PropertyInfo {
    private String agencyName;
    /**
     * Values are kept as given. prepareData passes mostly raw JSON text, so absent values can read
     * "null".
     */
    private String  title, status ,bed,bath,area,address,purpose,price,area_type,gallery,propertyId,url,agency_websites_id,lat,lang,agency_websites_logo,agency_websites_url,youtubeLink,propertyType_Id,residentialArea,commercialArea;


    public String getAddress() {
        return address;
    }

    public String getAgency_websites_id() {
        return agency_websites_id;
    }

    public String getArea() {
        return area;
    }

    public String getArea_type() {
        return area_type;
    }

    public String getBath() {
        return bath;
    }

    public String getBed() {
        return bed;
    }

    public String getGallery() {
        return gallery;
    }

    public String getLang() {
        return lang;
    }

    public String getLat() {
        return lat;
    }

    public String getPrice() {
        return price;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyTypeId() {
        return propertyType_Id;
    }


    public String getAgency_websites_logo() {
        return agency_websites_logo;
    }

    public String getAgency_websites_url() {
        return agency_websites_url;
    }

    public PropertyInfo(String propertyType_Id,String youtubeLink, String title, String bed, String bath, String area, String area_type, String address, String purpose, String price, String gallery, String propertyId, String url, String status, String agency_websites_id, String agency_websites_logo, String agency_websites_url, String lat, String lang, String residentialArea,String commercialArea) {
        this.title = title;
        this.status = status;
        this.bed = bed;
        this.bath = bath;
        this.area = area;
        this.address = address;
        this.purpose = purpose;
        this.price = price;
        this.area_type = area_type;
        this.gallery = gallery;
        this.propertyId = propertyId;
        this.url = "https://www.listings.example".concat(url);
        this.agency_websites_id = agency_websites_id;
        this.agency_websites_logo = agency_websites_logo;
        this.agency_websites_url = agency_websites_url;
        this.lat = lat;
        this.lang = lang;
        this.youtubeLink = youtubeLink;
        this.propertyType_Id = propertyType_Id;
        this.residentialArea = residentialArea;
        this.commercialArea = commercialArea;
    }

    /**
     * Null until setAgencyName is called, since the constructor does not set it.
     */
    public String getAgencyName() {
        return agencyName;
    }

    public String getResidentialArea() {
        return residentialArea;
    }

    public String getCommercialArea() {
        return commercialArea;
    }

    public void setAgency_websites_url(String agency_websites_url) {
        this.agency_websites_url = agency_websites_url;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }


}
