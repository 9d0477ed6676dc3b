/*
 * Shows a vertical list of answer options and reports the one the user taps. The host passes
 * options to setIdiomAnswerLists and a listener to setOnClickItemAnswer. The inner adapter reads
 * the shared answerList on each bind and resets each bound item's selection flag. A tap marks only
 * the tapped item as selected, calls the listener with the item's layout and data, then drops the
 * listener. Because the listener is dropped, only the first tap is reported until a new listener
 * is set.
 */
package com.quateto.shenguanji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ItemStringBean;

import java.util.List;

/**
 * 鉴别页面-RecycerView
 */

public class DistinguishRecycerView extends RecyclerView {
    /**
     * Owned by the caller and read directly by the adapter; a null list shows zero rows.
     */
    List<ItemStringBean> answerList;
    OnAnswerClickListener clickListener;

    public DistinguishRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout manager and adapter are created here, so the adapter is never null when
     * setIdiomAnswerLists runs.
     */
    public DistinguishRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initState();
        setupLayout();
    }

    private void initState() {
    }

    private void setupLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
        IdiomAnswerAdapter adapter = new IdiomAnswerAdapter();
        setAdapter(adapter);
    }

    public void setIdiomAnswerLists(List<ItemStringBean> list) {
        this.answerList = list;
        // Rebinds every row, which also clears the selection flag on each bound item.
        getAdapter().notifyDataSetChanged();
    }

    class IdiomAnswerAdapter extends Adapter<IdiomAnswerViewHolder> {

        @Override
        public int getItemCount() {
            return answerList == null ? 0 : answerList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull IdiomAnswerViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The range check guards against a list that was swapped or shrunk since the adapter
            // counted it.
            if (answerList != null && position >= 0 && position <= answerList.size() - 1) {
                // Binding clears any earlier selection, so a rebound row always starts unselected
                // with the check icon hidden.
                answerList.get(position).setTrue(false);
                //默认隐藏
                holder.rightIcon.setVisibility(GONE);

                holder.answerText.setText(answerList.get(position).getFontStr());
                holder.answerText.setBackgroundResource(R.drawable.bg_shape_white_8);
                holder.answerText.setTextColor(Color.parseColor("#5E4132"));

                // The tag holds the bind-time position, which the click handler below also uses.
                holder.answerText.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            //将答案全置为false
                            for (int i = 0; i < answerList.size(); i++) {
                                answerList.get(i).setTrue(false);
                            }

                            answerList.get(position).setTrue(true);
                            //判断单击项是否为true
                            if (answerList.get(position).isTrue()) {
                                clickListener.onAnswerSelected(holder.itemLayout,answerList.get(position));
                                // Clearing the listener makes later taps do nothing until
                                // setOnClickItemAnswer is called again.
                                clickListener = null;
                            }
                        }
                    }
                });
            }

        }

        @NonNull
        @Override
        public IdiomAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated against the parent without attaching it, so the item's layout params come
            // from the RecyclerView.
            View view = inflater.inflate(R.layout.item_tool_fragment_distinguish_layout, parent, false);
            view.setPadding(0, 0, 0, 0);
            return new IdiomAnswerViewHolder(view);
        }


    }

    class IdiomAnswerViewHolder extends ViewHolder {

        private LinearLayout itemLayout;
        private TextView answerText;
        private ImageView rightIcon;

        public IdiomAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.idiom_answer);
            rightIcon = itemView.findViewById(R.id.idiom_answer_righticon);
            itemLayout = itemView.findViewById(R.id.idiom_answer_item);
        }

    }

    /**
     * Also re-arms answer reporting after a tap has cleared the listener.
     */
    public void setOnClickItemAnswer(OnAnswerClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnAnswerClickListener {
        void onAnswerSelected(View view, ItemStringBean answer);
    }
}
