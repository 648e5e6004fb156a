/*
 * onColorChanged passes no value, so a listener that needs the new colour must read it elsewhere.
 */
package app.weather2;

/**
 * Told by the colour picker view each time its colour changes, from a touch or from a setColor call
 * that asks for the callback.
 */
public interface ColorChangeListener {

    void onColorChanged();
}
