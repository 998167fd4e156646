/*
 * Callback with separate methods for condition, phase and block selections, each passed as a
 * string.
 */
package welvenor.rightdeed.AddProperty.interfaces;

public interface OnItemClick {
    void onClick(String PropertyCondition);
    void phaseClick(String phase);
    void blockClick(String block);
}
