/*
 * Lists the shop items parsed from a raw JSON resource and adds them to
 * CartActivity.shoppingItemList, a list this screen shares with the cart. Adding an item finds its
 * cart entry by name or creates one, raises its quantity by one and refreshes the cart button,
 * whose label shows the total quantity. onResume refreshes the button too, so changes made in the
 * cart show on return.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.model.ShoppingItem;
import com.evbebex.omni.utils.Utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shop: the items listed in res/raw/shop_items.json, each of which can be added to the cart
 * (CartActivity.shoppingItemList). The cart button opens CartActivity.
 */
public class ShoppingItemListActivity extends BaseActivity {

    /**
     * Kept as a field because updateCartButton sets its text after every add and on each resume.
     */
    private TextView btnGoToCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_item_list);
        btnGoToCart = findViewById(R.id.btnGoToCart);
        btnGoToCart.setOnClickListener(v -> startActivity(new Intent(this, CartActivity.class)));
        RecyclerView rvShopItems = findViewById(R.id.rvShopItems);
        rvShopItems.setLayoutManager(new LinearLayoutManager(this));
        rvShopItems.setAdapter(new ShopItemAdapter(loadItems()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCartButton();
    }

    private List<ShoppingItem> loadItems() {
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.shop_items),
                StandardCharsets.UTF_8)) {
            // Gson fills an array of ShoppingItem from the JSON, which Arrays.asList wraps as a
            // fixed-size list.
            return Arrays.asList(new Gson().fromJson(reader, ShoppingItem[].class));
        } catch (IOException e) {
            // A read failure leaves the shop empty instead of closing the screen.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private void addToCart(ShoppingItem item) {
        ShoppingItem cartItem = null;
        // Entries are matched by name alone; the loop runs to the end, so when two entries share a
        // name the later one is used.
        for (ShoppingItem inCart : CartActivity.shoppingItemList) {
            if (inCart.getName().equals(item.getName())) {
                cartItem = inCart;
            }
        }
        if (cartItem == null) {
            // A new entry starts at quantity 0 with the shop item's name and price, so the
            // increment below sets it to 1 and the shop item itself is never changed.
            cartItem = new ShoppingItem(item.getName(), item.getPrice(), 0);
            CartActivity.shoppingItemList.add(cartItem);
        }
        cartItem.setQty(cartItem.getQty() + 1);
        Utils.showToastMessage(this, getString(R.string.shop_added_to_cart, item.getName()));
        updateCartButton();
    }

    private void updateCartButton() {
        int count = 0;
        // The label counts units, not rows: two of one item and one of another give 3.
        for (ShoppingItem item : CartActivity.shoppingItemList) {
            count += item.getQty();
        }
        btnGoToCart.setText(getString(R.string.shop_cart_count, count));
    }

    private class ShopItemAdapter extends RecyclerView.Adapter<ItemHolder> {

        private final List<ShoppingItem> items;

        ShopItemAdapter(List<ShoppingItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shop_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            ShoppingItem item = items.get(position);
            holder.txtName.setText(item.getName());
            // A price of 4.5 is shown as $4.50.
            holder.txtPrice.setText("$" + String.format("%.2f", item.getPrice()));
            // The listener is set on every bind, so a recycled row adds the item it currently
            // shows.
            holder.btnAdd.setOnClickListener(v -> addToCart(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtPrice;
        final View btnAdd;

        ItemHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtShopItemName);
            txtPrice = itemView.findViewById(R.id.txtShopItemPrice);
            btnAdd = itemView.findViewById(R.id.btnAddToCart);
        }
    }
}
