package welvenor.rightdeed.SearchFolder.interfaces;

/**
 * Callback that receives the clicked city as a plain string.
 */
public interface OnCityClick {
    void onCityClick(String city);
}
