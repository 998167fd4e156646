/*
 * Callback contract passing a chosen city name, extending the AddProperty interface.
 */
package welvenor.rightdeed.SearchFolder.interfaces;

import welvenor.rightdeed.AddProperty.interfaces.onCityClick;

public interface OnCityClick extends onCityClick {
    void onCityClick(String city);
}
