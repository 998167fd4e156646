/*
 * Callback that passes the id string of a selected property type to its listener.
 */
package welvenor.rightdeed.AddProperty.interfaces;

public interface onPropertyClick {
    void onTypeClick(String Property_Type_Id);
}
