/*
 * Shows the rows given to setUserRows in a vertical list through the inner UserAdapter, which
 * reads the shared rows field on each count and each bind. Each bound row's tap goes to the
 * listener set by setOnClickItemListener, if one is set. Only setUserRows tells the adapter to
 * redraw, so changes to the list show after the next setUserRows call.
 */
package com.quateto.shenguanji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ToolUserPageBean;

import java.util.ArrayList;

/**
 * Vertical list of the user page's rows; a tap on a row reports its bean.
 */
public class ToolUserRecycerView2 extends RecyclerView {

    OnItemClickListener clickListener;
    /**
     * Null until setUserRows runs, and the adapter counts null as empty. The list object itself is
     * kept, so later changes to it show only after setUserRows is called again.
     */
    ArrayList<ToolUserPageBean.ListBean> rows;

    public ToolUserRecycerView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new UserAdapter());
    }

    public void setUserRows(ArrayList<ToolUserPageBean.ListBean> list) {
        this.rows = list;
        // A full redraw: every visible row is bound again from the new list.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ToolUserPageBean.ListBean bean);
    }

    class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is not asked for a row before a
            // list is set.
            return rows == null ? 0 : rows.size();
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ToolUserPageBean.ListBean bean = rows.get(position);
            holder.text.setText(bean.getText());
            holder.line.setVisibility(bean.isHideDivider() ? View.GONE : View.VISIBLE);
            // The listener field is read when the row is tapped, not when it is bound, so a
            // listener set after binding still gets the tap. A reused holder's click handler is
            // replaced on each bind.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(bean);
                    }
                }
            });
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_tool_user2, parent, false));
        }
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View line;

        UserViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.user_item_text);
            line = itemView.findViewById(R.id.user_item_line);
        }
    }
}
