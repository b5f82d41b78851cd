/*
 * Keeps one process-wide on/off switch in a static Boolean: enable() on any instance turns it on
 * for all instances, and isDisabled() reports the inverse.
 */
package app.resources;

public class FeatureFlag {
    public static Boolean enabled = false;

    public void enable() {
        enabled = true;
    }

    public Boolean isDisabled() {
        // This unboxes the public static field, so if null has been assigned to enabled, this line
        // throws NullPointerException.
        if (FeatureFlag.enabled) {
            return false;
        } else {
            return true;
        }
    }
}
