/*
 * Checks the cart's checkout against a local HTTP server that answers the app's ephemeral-key and
 * charge requests, with a Stripe test customer supplying the card list. setUp starts the server on
 * a free loopback port, points the two static WebUtils URLs at it, and seeds a Realm user with a
 * customer id, a saved address and one cart line; tearDown restores the URLs, the locale and the
 * test customer and stops the server. Each test goes from the cart to CardListActivity and on to
 * PaymentMethodsActivity, carrying each result back by hand with receiveResult, because separately
 * built activities get no results delivered to them. The charges handler records the posted form
 * in a shared map that the tests read under the same lock.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.appizona.yehiahd.fastsave.FastSave;
import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.evbebex.omni.model.ShoppingItem;
import com.evbebex.omni.model.UserAddress;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.WebUtils;
import com.stripe.android.CustomerSession;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import com.stripe.android.view.PaymentMethodsActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/** J17 payment: unpaid by default; paid only with the Stripe stand-in's test customer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Body returned by the charge endpoint for any non-200 status; the failure test waits for this
     * exact text as the dialog message.
     */
    private static final String DECLINED = "{\"error\":\"Your card was declined.\"}";

    /**
     * The static URLs are captured at construction so tearDown can restore them; otherwise later
     * tests would keep calling this stopped server.
     */
    private final String ephemeralUrl = WebUtils.GET_STRIPE_EMPHERAL;
    private final String chargeUrl = WebUtils.STRIPE_CHARGE_API;
    /**
     * Written on the server's handler thread and read by the test thread, so both sides lock it.
     */
    private final Map<String, String> charge = new HashMap<>();
    private final Locale locale = Locale.getDefault();
    private HttpServer server;
    /**
     * volatile because a test changes the status on its own thread while the server's threads read
     * it to answer.
     */
    private volatile int keyStatus = 200;
    private volatile int chargeStatus = 200;

    @Before
    public void setUp() throws Exception {
        // The cart list is static and survives between tests, so it is emptied before this test's
        // single line is added.
        CartActivity.shoppingItemList.clear();
        // The app's key and charge servers, here on the loopback address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/keys", exchange -> answer(exchange, keyStatus, "{\"id\":\"ephkey_1\"}"));
        server.createContext("/charges", exchange -> {
            // Reads the whole body as one token; it expects a non-empty form in which every pair
            // contains an "=".
            String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            synchronized (charge) {
                for (String pair : form.split("&")) {
                    String[] kv = pair.split("=", 2);
                    // Values are URL-decoded, so the assertions compare plain text such as the
                    // receipt email.
                    charge.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            answer(exchange, chargeStatus, chargeStatus == 200 ? "{\"id\":\"ch_1\",\"paid\":true}" : DECLINED);
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The app's request, with whatever it appends after the "?", falls under the /keys
        // context, since contexts match by path prefix.
        WebUtils.GET_STRIPE_EMPHERAL = base + "/keys?";
        WebUtils.STRIPE_CHARGE_API = base + "/charges";

        UserInfoRealm user = new UserInfoRealm();
        user.setRapidUID("u1");
        user.setEmailAddress("driver@fleet.example");
        // The charge test expects this id as the charge's customer field.
        user.setStripeCustomerId("cus_1");
        new RealmHelper().saveUserInfoToDatabase(user);
        FastSave.getInstance().saveObject(AppConstants.PrefUtis.UserAddress,
                new UserAddress("1 Depot Road", "-33.5,151.25", -33.5, 151.25));
        CartActivity.shoppingItemList.add(new ShoppingItem("Asset tracker", 29, 2));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Clearing the test customer keeps a card set by one test out of the next.
        CustomerSession.setTestCustomer(null);
        WebUtils.GET_STRIPE_EMPHERAL = ephemeralUrl;
        WebUtils.STRIPE_CHARGE_API = chargeUrl;
        server.stop(0);
    }

    @Test
    public void withoutAPaymentSourceNothingIsChargedAndTheErrorShows() {
        CardListActivity cardList = checkout(startCart());
        Intent selection = shadowOf(cardList).getNextStartedActivityForResult().intent;
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class, selection)
                .setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) methods.findViewById(android.R.id.content)).getChildAt(0);
        // The last child of the methods screen's layout is its Done button; pressing it with no
        // card picked returns no selection.
        list.getChildAt(list.getChildCount() - 1).performClick(); // Done, nothing selected
        returnResult(cardList, selection, methods);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(cardList.getString(R.string.no_payment_method_selected), shadowOf(dialog).getMessage());
        assertFalse(cardList.isFinishing());
        // An empty map shows the charge endpoint was never called.
        assertTrue(charge.isEmpty());
    }

    @Test
    public void cancelOrBackFromThePaymentMethodsLeavesThePayment() {
        CartActivity cart = startCart();
        CardListActivity cardList = checkout(cart);
        // Cancelling on the payment screen finishes it straight away.
        click(cardList, R.id.tvCancel);
        assertTrue(cardList.isFinishing());

        AppHost.idle();
        CardListActivity again = checkout(cart);
        Intent selection = shadowOf(again).getNextStartedActivityForResult().intent;
        // Backing out of the payment methods screen with RESULT_CANCELED and no data closes the
        // payment screen too, passing the cancel result on.
        shadowOf(again).receiveResult(selection, Activity.RESULT_CANCELED, null);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void aPaidCardChargesTheTotalAndClearsTheCart() throws Exception {
        // The amount in cents whatever the device's decimal mark.
        Locale.setDefault(Locale.GERMANY);
        CartActivity cart = startCart();
        CardListActivity cardList = checkout(cart);
        // The intent the cart started for a result; handing it back to the cart lets the result
        // match its request.
        Intent checkout = cardList.getIntent();
        payWithTheCard(cardList);

        // The charge runs over HTTP off the main thread, so the test waits until the screen
        // finishes.
        AppHost.waitFor(cardList::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cardList).getResultCode());
        synchronized (charge) {
            assertEquals("6500", charge.get("amount"));
            assertEquals("aud", charge.get("currency"));
            assertEquals("cus_1", charge.get("customer"));
            assertEquals("card_1", charge.get("source"));
            assertEquals("driver@fleet.example", charge.get("receipt_email"));
        }

        // The cart clears its static list on RESULT_OK and shows the purchase-done dialog; its
        // positive button finishes the cart.
        shadowOf(cart).receiveResult(checkout, Activity.RESULT_OK, shadowOf(cardList).getResultIntent());
        AppHost.idle();
        assertTrue(CartActivity.shoppingItemList.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(cart.getString(R.string.purchase_done_msg), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void aFailedChargeOrCustomerLookupShowsTheErrorAndLeavesThePaymentOpen() throws Exception {
        // A 402 makes the server answer with the decline body, which the screen shows as it is.
        chargeStatus = 402;
        CardListActivity cardList = checkout(startCart());
        payWithTheCard(cardList);
        AppHost.waitFor(() -> DECLINED.equals(latestMessage()));
        assertThePaymentIsOpenAndIdle(cardList);

        // The customer key can no longer be had when the picked card is to be charged.
        keyStatus = 500;
        CardListActivity again = checkout(startCart());
        // With the key endpoint at 500, the screen opens a dialog of the AndroidX AlertDialog
        // class, which is how this wait tells it apart from the platform dialogs checked
        // elsewhere.
        Intent selection = shadowOf(again).getNextStartedActivityForResult().intent;
        // The screen's own message of the failed key request.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        shadowOf(again).receiveResult(selection, Activity.RESULT_OK,
                new Intent().putExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT, "card_1"));
        assertThePaymentIsOpenAndIdle(again);
        // Choosing a card after the key has failed leaves the screen open with a dialog titled
        // with the error string.
        assertEquals(again.getString(R.string.error), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    private static CharSequence latestMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null while no dialog has been shown yet, so waitFor can poll it from the start.
        return dialog == null ? null : shadowOf(dialog).getMessage();
    }

    private static void assertThePaymentIsOpenAndIdle(CardListActivity cardList) {
        // Runs main-looper work posted up to a second ahead, so a delayed hide of the progress
        // view has happened before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, cardList.findViewById(R.id.layout_progress).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cardList.isFinishing());
    }

    private void payWithTheCard(CardListActivity cardList) {
        // The test customer has to be set before the methods screen is built, so its list shows
        // "card_1" as the first child.
        CustomerSession.setTestCustomer(new Customer("card_1",
                Collections.singletonList(new CustomerSource(new Source("card_1", "card")))));
        Intent selection = shadowOf(cardList).getNextStartedActivityForResult().intent;
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class, selection)
                .setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) methods.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(0).performClick(); // the card
        returnResult(cardList, selection, methods);
    }

    private static CartActivity startCart() {
        return Robolectric.buildActivity(CartActivity.class).setup().get();
    }

    /** Checks the cart out and starts the payment screen it opens, as Android would. */
    private static CardListActivity checkout(CartActivity cart) {
        click(cart, R.id.btnCart);
        // The payment screen is started for a result; building it from that intent gives it the
        // cart's extras.
        Intent intent = shadowOf(cart).getNextStartedActivityForResult().intent;
        CardListActivity cardList = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        AppHost.idle();
        return cardList;
    }

    private static void returnResult(CardListActivity cardList, Intent selection, Activity methods) {
        AppHost.idle();
        // The methods screen must have finished on its own; its result code and data are then
        // delivered to the payment screen as Android would.
        assertTrue(methods.isFinishing());
        shadowOf(cardList).receiveResult(selection, shadowOf(methods).getResultCode(),
                shadowOf(methods).getResultIntent());
        AppHost.idle();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length sent in the headers equals the body's UTF-8 byte count, and closing the
        // stream ends the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
