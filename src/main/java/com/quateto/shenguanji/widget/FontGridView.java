/*
 * Shows a list of font-string items as a grid of four stretched columns. setFontDateList stores
 * the list on the view and hands the same list to a fresh adapter. setFontDateSelect builds a copy
 * with every blank slot filled by one chosen item and feeds it back through setFontDateList. The
 * view's field therefore always points at the list the adapter is showing.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ItemStringBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FontGridView extends GridView {
    /**
     * Holds the list last passed to setFontDateList; getView reads items from here rather than
     * from the adapter's own field, so both must point at the same list.
     */
    ArrayList<ItemStringBean> fontList;
    public FontGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initGrid() {
        // Four columns that widen equally to fill the view's width.
        setNumColumns(4);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    }

    public FontGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGrid();
    }

    public void setFontDateList(ArrayList<ItemStringBean> data) {
        // A new adapter on every call makes the grid rebuild all cells.
        FontAdapter fontAdapter = new FontAdapter();
        this.fontList = data;
        fontAdapter.setData(data);
        setAdapter(fontAdapter);
    }

    public void setFontDateSelect(ItemStringBean select) {
        // There is nothing to fill before a list has been set.
        if (fontList==null){
            return;
        }
        int position = 0;
        int select_Position = 0;
        ArrayList<ItemStringBean> clone = new ArrayList<>();
        // The copy holds the same item objects, and only its slots are changed below, so the
        // original list keeps its order.
        clone.addAll((Collection<? extends ItemStringBean>) fontList.clone());
        for (ItemStringBean item : fontList) {
            // Example: ["a","","b",""] with select X becomes ["a",X,"b",X], and every blank slot
            // gets the same object. An item whose font string is null throws here.
            if (item.getFontStr().equals("")) {
                select_Position = position;
                // Removing and reinserting at the same index replaces the item in place, so the
                // length and the other positions stay unchanged.
                clone.remove(select_Position);
                clone.add(select_Position, select);
            }
            position++;
        }
        // Through setFontDateList the filled copy also becomes fontList, so later calls work on
        // it.
        setFontDateList(clone);
    }

    class FontAdapter extends BaseAdapter {
        private ArrayList<ItemStringBean> fontList;

        @Override
        public int getCount() {
            return fontList == null ? 0 : fontList.size();
        }

        @Override
        public Object getItem(int position) {
            return fontList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call; convertView is not reused.
            View view =
                    LayoutInflater.from(getContext()).inflate(R.layout.startidioms_font_layout, parent, false);
            TextView fontText = view.findViewById(R.id.grid_font);
            // The literal "false" is shown as a blank cell, and any other string is shown as it
            // is.
            if("false".equals(FontGridView.this.fontList.get(position).getFontStr())){
                fontText.setText("");
            }else {
                fontText.setText(FontGridView.this.fontList.get(position).getFontStr());
            }
            return view;
        }

        public void setData(List<ItemStringBean> data) {
            // The cast needs an ArrayList; any other List type throws ClassCastException.
            this.fontList = (ArrayList<ItemStringBean>) data;
        }
    }
}
