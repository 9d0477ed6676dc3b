/*
 * Shows a vertical list of idioms where tapping a row marks it as the chosen one. The constructor
 * installs the layout manager and a single adapter. setIdiomStartLists swaps the list reference
 * and refreshes. A tap, handled only while a listener is registered, writes "false" to every
 * idiom's right field and "true" to the tapped one, then refreshes and calls the listener with the
 * row's inner layout and the idiom. The marks are stored on the caller's objects.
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
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;

import java.util.List;

public class ToolStartIdiomsRecycerView extends RecyclerView {

    OnStartIdiomClickListener clickListener;
    /**
     * Null shows an empty list; the adapter writes the right marks into these objects.
     */
    List<ToolStartIdiomsBean> idioms ;

    public ToolStartIdiomsRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ToolStartIdiomsRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        setAdapter(new StartIdiomAdapter());
    }

    public void setIdiomStartLists(List<ToolStartIdiomsBean> answers) {
        this.idioms = answers;
        // A full refresh rebinds every visible row.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemAnswer(OnStartIdiomClickListener listener) {
        clickListener = listener;
    }

    public interface OnStartIdiomClickListener{
        /**
         * view is the row's inner layout, not necessarily the view that was touched.
         */
        void onItemClick(View view , ToolStartIdiomsBean idiom);
    }


    class StartIdiomAdapter extends RecyclerView.Adapter<StartIdiomViewHolder>{

        @Override
        public int getItemCount() {
            return idioms == null ? 0 : idioms.size();
        }

        @Override
        public void onBindViewHolder(@NonNull StartIdiomViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The icon is always hidden, so the right mark is never shown by this binding.
            holder.rightIcon.setVisibility(View.GONE);
            holder.answerText.setText(idioms.get(position).getName());
            // The tag keeps the bind-time position for code that reads it from the view.
            holder.answerText.setTag(position);

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, a tap changes nothing, not even the marks.
                    if (clickListener!=null){

                        // Example: three idioms and a tap on position 2 give right values "false",
                        // "false", "true", stored as strings.
                        for(int i = 0; i < idioms.size(); ++i) {
                            ToolStartIdiomsBean idiomsBean = idioms.get(i);
                            idiomsBean.setRight("false");
                        }
                        idioms.get(position).setRight("true");
                        // The marks are set and a refresh is requested before the listener runs,
                        // so the listener already sees the tapped idiom marked.
                        notifyDataSetChanged();

                        // Uses the position captured at bind, which matches the list as long as
                        // each change to it is followed by a refresh.
                        clickListener.onItemClick(holder.itemLayout, idioms.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public StartIdiomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomstart_layout,parent, false);
            // Clears any padding on the layout's root so rows sit flush.
            view.setPadding(0,0,0,0);
            return new StartIdiomViewHolder(view);
        }
    }

    class StartIdiomViewHolder extends RecyclerView.ViewHolder{
        TextView answerText;
        ImageView rightIcon;
        LinearLayout itemLayout;
        public StartIdiomViewHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.idiom_answer);
            rightIcon = itemView.findViewById(R.id.idiom_answer_righticon);
            itemLayout = itemView.findViewById(R.id.idiom_answer_item);
        }
    }
}
