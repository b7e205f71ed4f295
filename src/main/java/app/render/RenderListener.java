package app.render;

/**
 * Billing connection state listener: told once the billing client has connected, so that the
 * products and purchases can be queried.
 */
public interface RenderListener {

    void loadSubscriptions();
}
