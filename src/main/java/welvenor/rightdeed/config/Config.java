/*
 * Holds the server endpoint addresses and a few fixed request values the app uses. Each one is a
 * static final String constant, and the class has no state or methods. Other classes read the
 * constants directly. For example, ServerImageAdapter posts to DeleteFrequentPropertyImageAPI and
 * sends identifier as a body parameter. Constants that end in a page query parameter are not
 * complete on their own and need a page number appended.
 */
package welvenor.rightdeed.config;

public class Config {

    public static final String UnsavedProperty = "https://www.listings.example/api/unsaveProperty";
    public static final String ShowSavedProperties = "https://www.listings.example/api/userSavedProperties";
    public static final String GetSingleAgent = "https://www.listings.example/api/ApiGetSingleAgents";
    public static final String SaveProperty = "https://www.listings.example/api/savePropertyMobileAPI";
    public static final String socialMediaUrl = "https://www.listings.example/api/findOrCreateUserApi";
    /**
     * Sent as the "identifier" body parameter with requests such as the image deletion in
     * ServerImageAdapter.removeFromServer.
     */
    public static final String identifier = "LOL";
    /**
     * Login and sign-up use separate endpoints, and numUrl is the sign-up one.
     */
    public static final String login = "https://www.listings.example/api/login";
    public static final String numUrl = "https://www.listings.example/api/signup";
    public static final String ContactUs = "https://www.listings.example/api/contactDetaiLAPI";
    public static final String GetDataInSpinnerCity = "https://www.listings.example/api/test";
    public static final String GetDataInSpinnerProperty = "https://www.listings.example//api/getPropertyTypes";
    public static final String TownUrl = "https://www.listings.example/api/getCity";
    public static final String getPhases = "https://www.listings.example/api/getAllPhaseAccordingToTown";
    public static final String getBlocks = "https://www.listings.example/api/getAllBlockAccordingToPhase";
    /**
     * This is the bare site root with no trailing slash, so any path joined to it has to start
     * with one.
     */
    public static final String URLPrefix = "https://www.listings.example";
    public static final String getPropertyDetail = "https://www.listings.example/api/propertyDetail";
    public static final String getPropertyChildData = "https://www.listings.example/api/getPropertyTypeChildData";
    public static final String AddProperty = "https://www.listings.example/api/addFrequentPropertyAPI";
    /**
     * This and the other constants ending in "?page=" carry an empty page value that the caller
     * fills in. For example, buyUrl + 3 gives a URL ending in "allBuy?page=3".
     */
    public static final String buyUrl = "https://www.listings.example/api/allBuy?page=";
    public static final String wantedUrl = "https://www.listings.example/api/allWanted?page=";
    public static final String rentUrl = "https://www.listings.example/api/allRent?page=";
    public static final String paginateUrl = "https://www.listings.example/api/allLatestProperties?page=";
    public static final String Reset = "https://www.listings.example/api/password-reset";
    public static final String getSearchResults = "https://www.listings.example/api/searchPropertyData?page=";
    /**
     * Image URLs are this prefix plus an image name. ServerImageAdapter.removeFromServer gets the name back
     * by splitting on "original_", so the prefix must keep ending in that token.
     */
    public static final String imagePath = "https://www.listings.example/images/property/user_property/original_";
    public static final String DeleteProperty = "https://www.listings.example/api/deleteProperty";
    public static final String Ventures = "https://www.listings.example/api/ApiGetAgents?page=";
    /**
     * This ends in a slash, so a logo file name is appended directly, as in agencyLogo + "a.png".
     */
    public static final String agencyLogo = "https://www.listings.example/images/logo/";
    /**
     * A video id is appended, e.g. youtubeURL + "abc" gives "...watch?v=abc".
     */
    public static final String youtubeURL = "https://www.youtube.com/watch?v=";
    public static final String projectUrl = "https://www.listings.example/api/allProject?page=";
    public static final String UpdatePassword = "https://www.listings.example/api/update_password";
    public static final String EditProperty = "https://www.listings.example/api/ApiEditProperty";
    public static final String MyProperties = "https://www.listings.example/api/my_properties";
    public static final String EditFrequentProperty = "https://www.listings.example/api/EditFrequentPropertyAPI";
    public static final String plotsData = "https://www.listings.example/api/plotsApi?page=";
    /**
     * ServerImageAdapter.removeFromServer posts the form fields id, identifier and img_name here.
     * It treats any reply that is not an error as a completed deletion.
     */
    public static final String DeleteFrequentPropertyImageAPI = "https://www.listings.example/api/DeleteFrequentPropertyImageAPI";

}
