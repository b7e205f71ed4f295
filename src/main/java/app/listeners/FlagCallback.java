/*
 * Callback that receives a single on or off flag.
 */
package app.listeners;

public interface FlagCallback {
    void setEnabled(boolean enabled);
}
