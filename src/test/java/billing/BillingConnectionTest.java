/*
 * Runs BillingConnection through connect, product query, owned-purchase listing, purchase flow and
 * consume by token against the billing service that TestPurchases can seed. Each asynchronous call
 * answers on the main looper, so every step is followed by idle() before its results are read.
 * Purchase updates land in the updates list through the listener given to the constructor, and
 * consume answers are logged as done or error in call order. The @After hook clears seeded
 * purchases so they do not carry between tests.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import I1.p_2;

import app.render.BillingResult;
import app.render.PurchaseCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.TestPurchases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingConnectionTest {

    /**
     * Each entry pairs a result with its purchase list, in the order the listener was called.
     */
    private final List<Object[]> updates = new ArrayList<>();
    private final List<String> consumeAnswers = new ArrayList<>();
    private final BillingConnection client = new BillingConnection(
            (result, purchases) -> updates.add(new Object[]{result, purchases}));

    @After
    public void forgetPurchases() {
        TestPurchases.clear();
    }

    private static void idle() {
        // Runs queued main-looper work; the client's callbacks are not seen until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PurchaseParams paramsFor(SkuDetails details) {
        PurchaseParamsBuilder builder = new PurchaseParamsBuilder();
        // An empty update-params builder is supplied together with the single product to buy.
        builder.updateParams = new UpdateParamsBuilder();
        builder.skuDetailsList = new ArrayList<>(Arrays.asList(details));
        return builder.build();
    }

    private List<SkuDetails> connectAndQuery(String type, String... ids) {
        boolean[] connected = {false};
        client.startConnection(() -> connected[0] = true);
        idle();
        // The connection must finish before querying, and this assertion makes a setup failure
        // show up here rather than later.
        assertTrue(connected[0]);
        List<SkuDetails> found = new ArrayList<>();
        SkuQueryParams params = new SkuQueryParams(1);
        params.skuType = type;
        params.skuList = new ArrayList<>(Arrays.asList(ids));
        client.querySkuDetailsAsync(params, (result, list) -> {
            // Asserting inside the callback makes any non-zero code fail the test while idle()
            // runs it.
            assertEquals(0, result.responseCode);
            found.addAll(list);
        });
        idle();
        return found;
    }

    private PurchaseCallback consumeRecorder() {
        return new PurchaseCallback() {
            @Override
            public void onPurchaseDone() {
                consumeAnswers.add("done");
            }

            @Override
            public void onError() {
                consumeAnswers.add("error");
            }
        };
    }

    @Test
    public void unpaidStoreListsTheQueriedProductsButTheFlowEndsWithoutAPurchase() {
        List<SkuDetails> details = connectAndQuery("subs", "sub_month", "sub_year");
        assertEquals(2, details.size());
        // The test expects details in the order the ids were asked for, so the second one is
        // sub_year.
        assertEquals("sub_year", details.get(1).b.optString("productId"));

        List<Object> owned = new ArrayList<>();
        client.queryPurchases((result, purchases) -> owned.addAll(purchases));
        idle();
        assertTrue(owned.isEmpty());

        BillingResult launch = client.launchBillingFlow(Robolectric.buildActivity(Activity.class).get(), paramsFor(details.get(0)));
        idle();
        // The launch returns 0 at once, but the later update reports code 1 with a null purchase
        // list, so the flow ends without a purchase.
        assertEquals(0, launch.responseCode);
        assertEquals(1, updates.size());
        assertEquals(1, ((BillingResult) updates.get(0)[0]).responseCode);
        assertNull(updates.get(0)[1]);

        p_2 consume = new p_2();
        consume.a = "no-such-token";
        // A token that matches no purchase is expected to get the error answer.
        client.consumeAsync(consume, consumeRecorder());
        idle();
        assertEquals(Arrays.asList("error"), consumeAnswers);
    }

    @Test
    public void purchaseOwnedThroughTestCodeIsListedAlreadyOwnedAndConsumedOnce() throws Exception {
        // Seeds an owned, unacknowledged purchase with this token before connecting.
        TestPurchases.own("lifetime", "token-1");
        List<SkuDetails> details = connectAndQuery("inapp", "lifetime");

        List<Purchase> owned = new ArrayList<>();
        client.queryPurchases((result, purchases) -> owned.addAll(purchases));
        idle();
        assertEquals(1, owned.size());
        assertEquals("token-1", owned.get(0).c.optString("purchaseToken"));

        BillingResult launch = client.launchBillingFlow(Robolectric.buildActivity(Activity.class).get(), paramsFor(details.get(0)));
        idle();
        // Both the launch and the update report code 7 for a product that is already owned.
        assertEquals(7, launch.responseCode);
        assertEquals(7, ((BillingResult) updates.get(0)[0]).responseCode);

        p_2 consume = new p_2();
        consume.a = "token-1";
        client.consumeAsync(consume, consumeRecorder());
        // The same token is consumed twice; the test expects done and then error, in call order.
        client.consumeAsync(consume, consumeRecorder());
        idle();
        assertEquals(Arrays.asList("done", "error"), consumeAnswers);
    }

    @Test
    public void callsBeforeTheConnectionAnswerDisconnected() {
        // startConnection has not been called in this test.
        assertFalse(client.isReady());
        List<Object> owned = new ArrayList<>();
        int[] code = {0};
        client.queryPurchases((result, purchases) -> {
            code[0] = result.responseCode;
            owned.addAll(purchases);
        });
        idle();
        // The test expects -1 for a call made while disconnected, with an empty rather than null
        // purchase list, since addAll is called on it.
        assertEquals(-1, code[0]);
        assertTrue(owned.isEmpty());
    }
}
