/*
 * Callback that passes the id string of a selected city to its listener.
 */
package welvenor.rightdeed.AddProperty.interfaces;

public interface onCityClick {
    void onCityClick(String city_id);
}
