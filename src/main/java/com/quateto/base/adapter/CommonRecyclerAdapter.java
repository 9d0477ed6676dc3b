/*
 * Adapts a list of T to RecyclerView with a single row layout. setData swaps the list and redraws,
 * onCreateViewHolder inflates a row and hooks its click, and onBindViewHolder hands the item at
 * that position to the subclass's convert. The listener field is read at click time, so a listener
 * set after rows exist still applies.
 */
package com.quateto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list adapter: each row inflates layoutId and is filled by convert. A click on a row
 * reaches the OnItemClickListener with its position.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected final Context context;
    private final int layoutId;
    /**
     * Starts empty, and setData turns null into a new empty list, so getItemCount and data.get
     * never meet null.
     */
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    /** Shows the list itself (not a copy), so later changes to it show on the next notify. */
    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving the attach to RecyclerView.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is looked up on each click rather than kept from binding, so it follows
            // inserts and moves, and NO_POSITION is skipped.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }
}
