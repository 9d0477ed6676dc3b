/*
 * Shows a vertical list of answer items and reports taps to a listener. The constructor installs a
 * linear layout manager and a single adapter once. setIdiomAnswerLists only swaps the list
 * reference the adapter reads and triggers a full refresh, so nothing shows until a list is passed
 * in. Later changes made inside that list appear only after another refresh. A tap goes to
 * whatever listener is registered at the moment of the click.
 */
package com.quateto.shenguanji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class IdiomAnswerRecycerView extends RecyclerView {

    /**
     * Optional; taps are ignored while it is null.
     */
    OnAnswerClickListener clickListener;
    /**
     * Read by the adapter on every bind; null shows an empty list.
     */
    List<ItemStringBean> answers ;

    public IdiomAnswerRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IdiomAnswerRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes();
        initLayoutManager();
    }

    private void initAttributes() {

    }

    private void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
        // The adapter is created only here, and setIdiomAnswerLists relies on getAdapter()
        // returning it.
        setAdapter(new AnswerAdapter());
    }

    public void setIdiomAnswerLists(List<ItemStringBean> answers) {
        this.answers = answers;
        // A full refresh rebinds every visible row and gives no per-item animation.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemAnswer(OnAnswerClickListener listener) {
        clickListener = listener;
    }

    public interface OnAnswerClickListener{
        /**
         * view is the row's inner layout, not necessarily the view that was touched.
         */
        void onItemClick(View view, ItemStringBean answer);
    }


    class AnswerAdapter extends RecyclerView.Adapter<AnswerViewHolder>{

        @Override
        public int getItemCount() {
            return answers == null ? 0 : answers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull AnswerViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Icon, background and colour are reset on each bind, so a recycled row starts from
            // the default look whatever was changed on it before.
            holder.rightIcon.setVisibility(View.GONE);
            holder.answerText.setText(answers.get(position).getFontStr());
            holder.answerText.setBackgroundResource(R.drawable.bg_answer_question_fontbg);
            holder.answerText.setTextColor(getResources().getColor(R.color.color52B0AD));
            // The tag keeps the bind-time position for code that reads it back from the view.
            holder.answerText.setTag(position);

            // The click uses the position from this bind, which stays correct as long as each
            // change to the list is followed by a refresh.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        clickListener.onItemClick(holder.itemLayout, answers.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomanswer_layout,parent, false);
            // Clears any padding on the layout's root so rows sit flush.
            view.setPadding(0,0,0,0);
            return new AnswerViewHolder(view);
        }
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder{
        TextView answerText;
        ImageView rightIcon;
        LinearLayout itemLayout;
        public AnswerViewHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.idiom_answer);
            rightIcon = itemView.findViewById(R.id.idiom_answer_righticon);
            itemLayout = itemView.findViewById(R.id.idiom_answer_item);
        }
    }
}
