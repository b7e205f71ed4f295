package settings;

/**
 * The image target of a load request as AppInfo carries it (see imageaware.ImageViewTarget).
 */
public interface SettingsSource {
}
