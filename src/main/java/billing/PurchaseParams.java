package billing;

import java.util.ArrayList;

/**
 * A purchase flow request: the products to buy and the subscription update settings.
 */
public final class PurchaseParams {

    public final ArrayList skuDetailsList;
    public final UpdateParamsBuilder updateParams;

    PurchaseParams(ArrayList skuDetailsList, UpdateParamsBuilder updateParams) {
        this.skuDetailsList = skuDetailsList;
        this.updateParams = updateParams;
    }
}
