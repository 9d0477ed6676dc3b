/*
 * Shows one banner page per ToolSubjectItemBean. The banner library asks onCreateHolder for a page
 * built from item_subject_banner, then calls onBindView for each position to set the title text
 * and have Glide load whatever getPic returns into the page's image.
 */
package com.quateto.shenguanji.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.ToolSubjectItemBean;
import com.quateto.shenguanji.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The topic banner's pages: each topic's picture with its title over it.
 */
public class ImageAdapter extends BannerAdapter<ToolSubjectItemBean, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<ToolSubjectItemBean> items) {
        // The list is passed to BannerAdapter as is.
        super(items);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout parameters and the page comes back
        // unattached for the RecyclerView to add.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_banner, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, ToolSubjectItemBean data, int position, int size) {
        holder.title.setText(data.getTitle());
        // Glide.with(View) ties the load to the lifecycle of the screen holding the view, and
        // into() replaces any earlier load on that ImageView, so a recycled page does not end up
        // with the previous topic's picture.
        Glide.with(holder.itemView).load(data.getPic()).into(holder.pic);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        /**
         * Both child views are looked up once per holder, so rebinding a recycled page skips
         * findViewById.
         */
        ImageHolder(@NonNull View view) {
            super(view);
            pic = view.findViewById(R.id.subject_pic);
            title = view.findViewById(R.id.subject_title);
        }
    }
}
