/*
 * Lists days, one row per TrackHistoryDates, and keeps one selected position that decides which
 * row's pin is drawn active. updateMe swaps the list and moves the selection to the first row. A
 * tap moves the selection to the tapped row, redraws every row and then passes the position to the
 * listener. Outside history mode the pin is hidden, but taps still select and notify.
 */
package com.evbebex.omni.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.omni.R;
import com.evbebex.omni.model.TrackHistoryDates;

import java.util.List;

/**
 * The days of tracking history, one row each. In history mode the row of the day last pinned on
 * the map carries the active pin: the first day after updateMe (the dashboard pins it), or the day
 * tapped since.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final boolean isHistory;
    private final OnItemClickListener listener;
    private List<TrackHistoryDates> dates;
    /**
     * Starts with no row selected, so until updateMe or a tap every pin shows the inactive image.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public HistoryAdapter(Context context, List<TrackHistoryDates> dates, boolean isHistory,
                          OnItemClickListener listener) {
        this.context = context;
        this.dates = dates;
        this.isHistory = isHistory;
        this.listener = listener;
    }

    public void updateMe(List<TrackHistoryDates> dates) {
        this.dates = dates;
        // An empty list keeps no selection; otherwise row 0 takes it, so an index from the old
        // list never carries over to the new one.
        selectedPosition = dates.isEmpty() ? RecyclerView.NO_POSITION : 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtDate.setText(dates.get(position).getDate());
        if (isHistory) {
            holder.imgPin.setVisibility(View.VISIBLE);
            // Set on every bind because a recycled holder still shows the image of the row it held
            // before.
            holder.imgPin.setImageResource(position == selectedPosition
                    ? R.drawable.ic_pin_active : R.drawable.ic_pin_deactive_big);
        } else {
            holder.imgPin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as zero rows.
        return dates == null ? 0 : dates.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtDate;
        final ImageView imgPin;

        ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txt_date);
            imgPin = itemView.findViewById(R.id.img_pin);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap can land while the holder is unbound or waiting for removal; then
                    // there is no row to select.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    // Every row is redrawn because the old selected index isn't kept, and that
                    // row's pin must turn inactive.
                    notifyDataSetChanged();
                    listener.onItemClick(position);
                }
            });
        }
    }
}
