/*
 * Shows the shared cart list, keeps the subtotal and total with a flat shipping cost up to date,
 * and lets the user choose a delivery address through SearchAddressActivity, saved with FastSave.
 * Checkout needs both an address and a non-zero subtotal; it then turns the cart into JSON and
 * starts CardListActivity for a result. A successful purchase clears the cart, shows a
 * confirmation dialog and closes this screen with RESULT_OK.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.adapter.CartItemAdapter;
import com.evbebex.omni.model.ShoppingItem;
import com.evbebex.omni.model.UserAddress;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartActivity extends BaseActivity {


    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;
    
    @BindView(R.id.btnCart)
    TextView btnCart;
    @BindView(R.id.shipping_rate)
    TextView shippingRate;
    @BindView(R.id.shipping_to_address)
    TextView shippingToAddress;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.txt_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.txt_subtotal)
    TextView txtSubTotal;

    /**
     * Static, so its contents outlive this activity; the adapter shows and edits this same list,
     * and it is cleared here only after a paid purchase.
     */
    public static List<ShoppingItem> shoppingItemList = new ArrayList<>();
    CartItemAdapter adapter;
    double subTotal = 0;
    double total = 0;
    /**
     * Flat shipping added to every total; an empty cart still totals 7.00, but checkout is then
     * refused on the subtotal.
     */
    double shippingCost = 7;
    RealmHelper helper;
    /**
     * Null until an address is loaded or chosen; it decides whether checkout may go on and which
     * label the change-address text shows.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        helper = new RealmHelper();
        initList();

        updateTotalView();

        // With no saved address, "-" is displayed but the field stays null, so checkout is still
        // refused.
        if (FastSave.getInstance().getObject(AppConstants.PrefUtis.UserAddress, UserAddress.class)!=null){
            UserAddress address = FastSave.getInstance().getObject(AppConstants.PrefUtis.UserAddress, UserAddress.class);
            this.address = address.getLocation_address();
            setAddress(address.getLocation_address());
        } else {
            setAddress("-");
        }
    }

    private void initList() {
        rvProductList.setLayoutManager(new LinearLayoutManager(this));
        // Totals are recalculated whenever the adapter reports a changed item; item taps are
        // ignored.
        adapter = new CartItemAdapter(this, shoppingItemList, new CartItemAdapter.OnItemClickListener() {
            @Override
            public void onItemUpdate() {
                updateTotalView();
            }
            @Override
            public void onItemClick(int position) {
            }
        });
        rvProductList.setAdapter(adapter);
    }

    /**
     * Recalculates before formatting, e.g. 2 × 3.50 plus 1 × 5.00 shows $12.00 subtotal, $7.00
     * shipping and $19.00 total.
     */
    private void updateTotalView() {
        calculateTotal();
        txtTotal.setText("$"+String.format("%.2f", total));
        txtSubTotal.setText("$"+String.format("%.2f", subTotal));
        shippingRate.setText("$"+String.format("%.2f", shippingCost));
    }

    /**
     * The subtotal is reset and rebuilt from quantity times price for each item, so it never keeps
     * stale amounts from an earlier pass.
     */
    private void calculateTotal() {
        subTotal =0;
        for (int i=0; i<shoppingItemList.size(); i++){
            subTotal+=shoppingItemList.get(i).getQty()*shoppingItemList.get(i).getPrice();

        }

        total = subTotal + shippingCost;

    }



    /**
     * One handler serves three views, told apart by their ids.
     */
    @OnClick({R.id.btnBack, R.id.btnCart, R.id.txt_change_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.btnCart:
                
                if (TextUtils.isEmpty(address)) {
                    Utils.showToastMessage(CartActivity.this, getString(R.string.choose_delivery_address));
                } else if (subTotal==0){
                    Utils.showToastMessage(CartActivity.this, getString(R.string.cart_is_empty));
                }  else{
                    Gson gson = new Gson();
                    // The list is written as a JSON array, the form CardListActivity parses back
                    // into a JSONArray.
                    String param = gson.toJson(shoppingItemList, new TypeToken<ArrayList<ShoppingItem>>(){}.getType());
                    Intent intent = new Intent(CartActivity.this, CardListActivity.class);
                    intent.putExtra("param", param);
                    // With a dot in every language, as CardListActivity drops it to get cents.
                    intent.putExtra("total", String.format(Locale.US, "%.2f", total));
                    startActivityForResult(intent, CardListActivity.PURCHASE_REQ);
                }

                break;
            case R.id.txt_change_address:
                // The chosen address comes back through onActivityResult under the same request
                // code.
                Intent intent = new Intent(CartActivity.this, SearchAddressActivity.class);
                startActivityForResult(intent,Utils.ADDRESS_AUTOCOMPLETE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Calls the superclass directly so the back button and btnBack share one path without
     * re-entering the overridden onBackPressed.
     */
    private void back() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is taken whenever data is returned, whatever the result code; missing
        // coordinates fall back to 0.0.
        if (requestCode == Utils.ADDRESS_AUTOCOMPLETE_REQUEST_CODE){
            if (data!=null){
                AddNewAddress(data.getStringExtra("location_address"),
                        data.getStringExtra("location_id"),
                        data.getDoubleExtra("latitude",0.0),
                        data.getDoubleExtra("longitude",0.0));
            }
        } else if (requestCode==CardListActivity.PURCHASE_REQ&&resultCode==RESULT_OK){
            // The adapter gets the emptied list so the rows disappear at once.
            shoppingItemList.clear();
            adapter.updateMe(shoppingItemList);
            Utils.showDialogAlert(CartActivity.this, getResources().getString(R.string.purchase), getString(R.string.purchase_done_msg), new Utils.DialogCallBack() {
                @Override
                public void okPressed() {
                    // Passes the success on to whoever opened the cart.
                    setResult(RESULT_OK);
                    finish();
                }
            });

        }
    }

    /**
     * The field is set before setAddress runs, because setAddress reads the field, not its
     * argument, to choose the label.
     */
    private void AddNewAddress(String address, String id, double latitude, double longitude) {
        FastSave.getInstance().saveObject(AppConstants.PrefUtis.UserAddress, new UserAddress(address,
                id,
                latitude,
                longitude));
        this.address = address;
        setAddress(address);
    }

    /**
     * The argument is shown in bold after the shipping-to label; e.g. at start with no saved
     * address, "-" is shown while the null field gives the add-address label.
     */
    private void setAddress(String address){
        shippingToAddress.setText(Html.fromHtml(getResources().getString(R.string.shipping_to)+ "  " + "<b>"+address+"</b>"));
        if (TextUtils.isEmpty(this.address)){
            tvChangeAddress.setText(getResources().getString(R.string.add_address));
        } else {
            tvChangeAddress.setText(getResources().getString(R.string.change_address));
        }

    }
}
