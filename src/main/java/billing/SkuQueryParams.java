package billing;

import java.util.List;

/**
 * A product details query: the product type ("subs" or "inapp") and the product ids.
 */
public final class SkuQueryParams {

    public String skuType;
    public List skuList;

    public SkuQueryParams(int kind) {
    }
}
