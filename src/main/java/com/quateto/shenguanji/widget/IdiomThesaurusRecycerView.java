/*
 * Shows a vertical list of thesaurus entries with single selection. The adapter, created once in
 * the constructor, reads the entry list set through setIdiomThesaurusList. Each row shows two
 * names, a background chosen by the entry's select flag and an icon chosen by its category id. A
 * tap moves the select flag to that entry, tells the listener, then refreshes all rows so only the
 * tapped one shows the selected background. The flags live in the caller's entry objects, so they
 * carry over as long as the same list is used.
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

import com.bumptech.glide.Glide;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ToolIdiomThesaurusPageBean;

import java.util.List;

public class IdiomThesaurusRecycerView extends RecyclerView {

    OnThesaurusClickListener clickListener;
    /**
     * The adapter writes selection flags straight into these objects; null shows an empty list.
     */
    List<ToolIdiomThesaurusPageBean.IdiomThesaurusList> thesaurusList ;

    public IdiomThesaurusRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IdiomThesaurusRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        setAdapter(new ThesaurusAdapter());
    }

    public void setIdiomThesaurusList(List<ToolIdiomThesaurusPageBean.IdiomThesaurusList> data) {
        this.thesaurusList = data;
        // A full refresh, so every row rebinds from the current flags.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnThesaurusClickListener listener) {
        clickListener = listener;
    }

    public interface OnThesaurusClickListener{
        void onItemClick(ToolIdiomThesaurusPageBean.IdiomThesaurusList dataBean);
    }


    class ThesaurusAdapter extends RecyclerView.Adapter<ThesaurusViewHolder>{

        @Override
        public int getItemCount() {
            return thesaurusList == null ? 0 : thesaurusList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ThesaurusViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.titleText.setText(thesaurusList.get(position).getMax_name());
            holder.contentText.setText(thesaurusList.get(position).getMin_name());
            // Both branches set a background, so a recycled row never keeps the background of its
            // earlier entry.
            if (thesaurusList.get(position).isSelect()){
                holder.background.setBackgroundResource(R.mipmap.pic_select_ku);
            }else {
                holder.background.setBackgroundResource(R.mipmap.pic_default_ku);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: three entries and a tap on position 1 give flags false, true,
                    // false, which clears any earlier selection.
                    int i = 0;
                    for (ToolIdiomThesaurusPageBean.IdiomThesaurusList idiomThesaurusList:thesaurusList){
                        if (i!=position){
                            idiomThesaurusList.setSelect(false);
                        }else {
                            idiomThesaurusList.setSelect(true);
                        }
                        i++;
                    }
                    // The listener sees the entry after its flag has already been set to true.
                    if (clickListener!=null){
                        clickListener.onItemClick(thesaurusList.get(position));
                    }
                    // Every row is rebound because the previously selected row must also change
                    // back to the default background.
                    getAdapter().notifyDataSetChanged();
                }
            });

            // Category ids 1, 2 and 3 each pick one of three icons.
            switch (thesaurusList.get(position).getCate_id()){
                case 1:
                    Glide.with(getContext()).load(R.mipmap.icon_chu).into(holder.icon);
                    break;
                case 2:
                    Glide.with(getContext()).load(R.mipmap.icon_zhong).into(holder.icon);
                    break;
                case 3:
                    Glide.with(getContext()).load(R.mipmap.icon_gao).into(holder.icon);
                    break;
                default:
                    // For any other id the image is cleared, so a recycled row does not keep an
                    // icon from an earlier entry.
                    Glide.with(getContext()).clear(holder.icon);
                    break;
            }
        }

        @NonNull
        @Override
        public ThesaurusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomthesaurus_layout,parent, false);
            // Clears any padding on the layout's root so rows sit flush.
            view.setPadding(0,0,0,0);
            return new ThesaurusViewHolder(view);
        }
    }

    class ThesaurusViewHolder extends RecyclerView.ViewHolder{
        TextView titleText;
        LinearLayout background;
        ImageView icon;
        TextView contentText;
        public ThesaurusViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.idiom_titleTv);
            background = itemView.findViewById(R.id.idiom_bg);
            icon = itemView.findViewById(R.id.idiom_iconIv);
            contentText = itemView.findViewById(R.id.idiom_content);
        }
    }
}
