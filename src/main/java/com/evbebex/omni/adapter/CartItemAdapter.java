/*
 * Shows each ShoppingItem of the list it was given as a cart row and edits that same list in place
 * when + or - is tapped. Every quantity change is followed by onItemUpdate so the owner can
 * refresh totals. A tap on the row itself reports its position through onItemClick.
 */
package com.evbebex.omni.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.omni.R;
import com.evbebex.omni.model.ShoppingItem;

import java.util.List;

/**
 * The cart's rows: name, price and quantity with + and -. Taking a quantity below one removes the row.
 */
public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemUpdate();

        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Not final because updateMe swaps it; the adapter holds the caller's list, so removals here
     * also change the caller's list.
     */
    private List<ShoppingItem> list;
    private final OnItemClickListener listener;

    public CartItemAdapter(Context context, List<ShoppingItem> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void updateMe(List<ShoppingItem> list) {
        this.list = list;
        // A new list may differ in any row, so the whole set is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingItem item = list.get(position);
        holder.txtItemName.setText(item.getName());
        holder.txtItemPrice.setText("$" + String.format("%.2f", item.getPrice()));
        holder.txtQty.setText(String.valueOf(item.getQty()));
        // Positions are read when a click happens, not at bind time, so rows shifted by an earlier
        // removal still report their current place.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
        holder.btnPlus.setOnClickListener(v -> changeQty(holder.getBindingAdapterPosition(), 1));
        holder.btnMinus.setOnClickListener(v -> changeQty(holder.getBindingAdapterPosition(), -1));
    }

    private void changeQty(int position, int change) {
        // NO_POSITION means the row is no longer bound, for example while its removal animates, so
        // the click is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ShoppingItem item = list.get(position);
        int qty = item.getQty() + change;
        if (qty > 0) {
            item.setQty(qty);
            notifyItemChanged(position);
        } else {
            // A quantity of 1 minus one gives 0, so the row is removed instead of showing zero.
            list.remove(position);
            notifyItemRemoved(position);
        }
        listener.onItemUpdate();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtItemName;
        final TextView txtItemPrice;
        final TextView txtQty;
        final View btnPlus;
        final View btnMinus;

        ViewHolder(View itemView) {
            super(itemView);
            txtItemName = itemView.findViewById(R.id.txtItemName);
            txtItemPrice = itemView.findViewById(R.id.txtItemPrice);
            txtQty = itemView.findViewById(R.id.txtQty);
            btnPlus = itemView.findViewById(R.id.btnPlus);
            btnMinus = itemView.findViewById(R.id.btnMinus);
        }
    }
}
