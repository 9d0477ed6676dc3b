/*
 * Shows a vertical list of plain strings and reports the tapped string to a listener. The
 * constructor sets up the layout manager and one adapter. setIdiomAnswerLists replaces the list
 * reference and refreshes every row. A tap on a row's text passes that row's string to the
 * listener registered at that moment.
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

import java.util.List;

public class IdiomExaminationRecycerView extends RecyclerView {

    OnExaminationClickListener clickListener;
    /**
     * Read by the adapter; null shows an empty list.
     */
    List<String> answers ;

    public IdiomExaminationRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IdiomExaminationRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        setAdapter(new ExaminationAdapter());
    }

    public void setIdiomAnswerLists(List<String> answers) {
        this.answers = answers;
        // Every visible row is rebound from the new list.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemAnswer(OnExaminationClickListener listener) {
        clickListener = listener;
    }

    public interface OnExaminationClickListener{
        /**
         * The listener receives the string itself, not its position.
         */
        void onItemClick(String text);
    }


    class ExaminationAdapter extends RecyclerView.Adapter<ExaminationViewHolder>{

        @Override
        public int getItemCount() {
            return answers == null ? 0 : answers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ExaminationViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.answerText.setText(answers.get(position));
            // Only the text view carries the click handler, so taps on other parts of the row are
            // not reported.
            holder.answerText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        // Reads the list at click time, using the position captured at bind.
                        clickListener.onItemClick(answers.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public ExaminationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout is the same one the answer list uses, but only its text view is
            // looked up, so its other child views keep whatever the layout gives them.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomanswer_layout,parent, false);
            // Clears any padding on the layout's root so rows sit flush.
            view.setPadding(0,0,0,0);
            return new ExaminationViewHolder(view);
        }
    }

    class ExaminationViewHolder extends RecyclerView.ViewHolder{
        TextView answerText;
        public ExaminationViewHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.idiom_answer);
        }
    }
}
