package billing;

/**
 * Subscription update settings of a purchase flow.
 */
public final class UpdateParamsBuilder {

    public boolean enabled;
}
