/*
 * Tests the shop, the cart totals and their guards, and the delivery address search under
 * Robolectric. The cart's items live in the static CartActivity.shoppingItemList, which outlives
 * each activity, so setUp clears it. The first test goes from the dashboard to the shop and the
 * cart, changes quantities, and is refused checkout without an address. It then picks an address
 * through SearchAddressActivity's shadow geocoder and checks out to CardListActivity. The other
 * tests cover emptying the cart and searches with no results or an error; row() lays out a
 * RecyclerView so that its view holders exist before taps.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static com.evbebex.omni.AppHost.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.evbebex.omni.model.ShoppingItem;
import com.evbebex.omni.model.UserAddress;
import com.evbebex.omni.utils.AppConstants;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** J16 shop, cart totals and guards, delivery address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class ShopAndCartTest {

    @Before
    public void setUp() throws Exception {
        // Prepares the shared app host before each test.
        AppHost.prepare();
        // The static cart would otherwise carry items from an earlier test into this one.
        CartActivity.shoppingItemList.clear();
    }

    @Test
    public void itemsFromTheShopAreTotalledAndCheckedOutToTheDeliveryAddress() {
        AppHost.signIn("driver@fleet.example");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        seed("users", uid, "emailAddress", "driver@fleet.example", "rapidUID", uid, "stripeCustomerId", "cus_1");
        // A linked telematics record for this user lets the dashboard open with a tracker.
        seed("linked", "link1", "hostuserId", uid, "isTelematicsApp", true, "deviceLinked", true,
                "deviceSerialNumber", "OMNI-1", "assetId", "a1", "assetName", "Van", "linkDate", "01-01-2026",
                "id", "link1");
        MainDashBoardActivity dashboard = follow(AppHost.start(), MainDashBoardActivity.class);
        click(dashboard, R.id.img_menu);
        click(dashboard, R.id.ll_shop);
        ShoppingItemListActivity shop = follow(dashboard, ShoppingItemListActivity.class);

        RecyclerView items = shop.findViewById(R.id.rvShopItems);
        // Two asset trackers at 29.00 and one battery at 6.50 give 64.50, plus the 7.00 shipping
        // gives 71.50.
        tap(row(items, 0, R.id.btnAddToCart)); // Asset tracker 29.00
        tap(row(items, 0, R.id.btnAddToCart));
        tap(row(items, 3, R.id.btnAddToCart)); // Tracker battery 6.50
        // The cart button counts items, 3 here, not distinct rows.
        assertEquals(shop.getString(R.string.shop_cart_count, 3), text(shop, R.id.btnGoToCart));
        click(shop, R.id.btnGoToCart);
        CartActivity cart = follow(shop, CartActivity.class);
        assertTotals(cart, "$64.50", "$71.50");

        RecyclerView rows = cart.findViewById(R.id.rvProductList);
        // Plus on the battery row adds 6.50 (71.00, 78.00); minus on the tracker row then takes
        // 29.00 off (42.00, 49.00).
        tap(row(rows, 1, R.id.btnPlus));
        assertTotals(cart, "$71.00", "$78.00");
        tap(row(rows, 0, R.id.btnMinus));
        assertTotals(cart, "$42.00", "$49.00");

        // Checkout without a delivery address only shows a toast.
        click(cart, R.id.btnCart);
        assertEquals(cart.getString(R.string.choose_delivery_address), ShadowToast.getTextOfLatestToast());
        assertNoCheckout(cart);

        click(cart, R.id.txt_change_address);
        // Peek leaves the request for follow to open, and the intent is kept for receiveResult
        // later.
        Intent searchIntent = shadowOf(cart).peekNextStartedActivityForResult().intent;
        SearchAddressActivity search = follow(cart, SearchAddressActivity.class);
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "1 Depot Road, Springfield");
        found.setLatitude(-33.5);
        found.setLongitude(151.25);
        // The shadow geocoder returns this one address for whatever text is searched.
        shadowOf(search.geocoder).setFromLocation(Collections.singletonList(found));
        ((EditText) search.findViewById(R.id.edtSearchAddress)).setText("Depot Road");
        click(search, R.id.btnSearchAddress);
        ListView list = search.findViewById(R.id.lvAddresses);
        // Picking a result sets the search screen's result and finishes it; the result is then
        // handed back to the cart.
        shadowOf(list).performItemClick(0);
        assertTrue(search.isFinishing());
        shadowOf(cart).receiveResult(searchIntent, shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        assertTrue(text(cart, R.id.shipping_to_address).contains("1 Depot Road, Springfield"));
        assertEquals(cart.getString(R.string.change_address), text(cart, R.id.txt_change_address));

        click(cart, R.id.btnCart);
        // With an address set, checkout opens CardListActivity with the total as a plain
        // two-decimal string, "49.00", no "$".
        Intent checkout = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(CardListActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("49.00", checkout.getStringExtra("total"));
    }

    @Test
    public void takingTheLastItemOutLeavesAnEmptyCartThatCannotBeCheckedOut() {
        // An address is saved first, so the empty-cart guard is the one that trips, not the
        // address guard.
        FastSave.getInstance().saveObject(AppConstants.PrefUtis.UserAddress,
                new UserAddress("1 Depot Road", "-33.5,151.25", -33.5, 151.25));
        // One battery at 6.50 gives 6.50, plus shipping 13.50.
        CartActivity.shoppingItemList.add(new ShoppingItem("Tracker battery", 6.5, 1));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTotals(cart, "$6.50", "$13.50");

        // Minus at quantity 1 removes the item from the static list; the total falls to the 7.00
        // shipping alone.
        tap(row(cart.findViewById(R.id.rvProductList), 0, R.id.btnMinus));
        assertTrue(CartActivity.shoppingItemList.isEmpty());
        assertTotals(cart, "$0.00", "$7.00");
        click(cart, R.id.btnCart);
        assertEquals(cart.getString(R.string.cart_is_empty), ShadowToast.getTextOfLatestToast());
        assertNoCheckout(cart);
    }

    @Test
    public void anAddressSearchWithoutResultsSaysSoAndReturnsNothing() {
        // A geocoder given no results yields an empty list and the no-address message.
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edtSearchAddress)).setText("Nowhere Lane");
        click(search, R.id.btnSearchAddress);
        TextView message = search.findViewById(R.id.txtAddressMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(search.getString(R.string.no_address_found), message.getText().toString());
        assertEquals(0, ((ListView) search.findViewById(R.id.lvAddresses)).getCount());

        // A geocoder error shows the failure message, and the screen keeps RESULT_CANCELED.
        shadowOf(search.geocoder).setErrorMessage("service not available");
        click(search, R.id.btnSearchAddress);
        assertEquals(search.getString(R.string.address_search_failed), message.getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
    }

    /**
     * Fields alternate key and value; keys must be Strings, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void seed(String collection, String id, Object... fields) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            data.put((String) fields[i], fields[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).document(id).set(data);
        AppHost.idle();
    }

    /**
     * Measuring 800 by 1600 exactly and laying out makes the RecyclerView bind holders; a position
     * that is not laid out would give a null holder.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Idle runs whatever the click posts, such as the total updates.
     */
    private static void tap(View view) {
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Takes every screen opened so far (the dashboard's permission request among them): none is the payment. */
    private static void assertNoCheckout(Activity activity) {
        // Drains every started intent, so later checks only see screens opened after this call.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null
                    && CardListActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /**
     * Shipping is always asserted at a flat $7.00, so total = subtotal + 7.00.
     */
    private static void assertTotals(CartActivity cart, String subtotal, String total) {
        assertEquals(subtotal, text(cart, R.id.txt_subtotal));
        assertEquals("$7.00", text(cart, R.id.shipping_rate));
        assertEquals(total, text(cart, R.id.txt_total));
    }
}
