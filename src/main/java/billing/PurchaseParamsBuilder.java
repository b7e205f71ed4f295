/*
 * build copies both fields into PurchaseParams as they stand; unset fields stay null.
 */
package billing;

import java.util.ArrayList;

public final class PurchaseParamsBuilder {

    public UpdateParamsBuilder updateParams;
    public ArrayList skuDetailsList;

    public PurchaseParams build() {
        return new PurchaseParams(skuDetailsList, updateParams);
    }
}
