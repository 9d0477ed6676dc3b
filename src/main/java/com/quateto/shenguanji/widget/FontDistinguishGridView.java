/*
 * Shows four-column grid cells whose background and text color depend on a result label set by
 * setFontDateBg. setFontDateList builds a new adapter each time and stores the same list in both
 * the grid and the adapter, so getView can read the grid's list. setFontDateSelect copies the
 * list, puts the chosen item into each blank slot, records that slot in selectedIndex and resets
 * the grid with the copy. With the "错" label, only the cell at selectedIndex gets the wrong-answer
 * style.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ItemStringBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FontDistinguishGridView extends GridView {
    /**
     * One of "默认", "对" or "错"; any other value leaves every cell in the plain style set first in
     * getView.
     */
    String fontBackground = "默认";
    ArrayList<ItemStringBean> items;
    // 初始化异常选中
    int selectedIndex = 0;


    public FontDistinguishGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontDistinguishGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGrid();
    }

    private void initGrid() {
        setNumColumns(4);
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }

    public void setFontDateBg(String background) {
        fontBackground = background;
    }

    public void setFontDateList(ArrayList<ItemStringBean> list) {
        FontAnswerAdapter answerAdapter = new FontAnswerAdapter();
        items = list;
        answerAdapter.setItems(list);
        // A new adapter is set each time, so the grid redraws every cell from the new list.
        setAdapter(answerAdapter);
    }

    public void setFontDateSelect(ItemStringBean select) {
        if (items != null) {
            selectedIndex = 0;
            int i = 0;
            ArrayList<ItemStringBean> copy = new ArrayList<>();
            // The copy lets blank slots be replaced while the loop runs over the unchanged
            // original list.
            copy.addAll((Collection<ItemStringBean>) items.clone());
            for (ItemStringBean item : items) {
                // With more than one blank slot, each one gets the chosen item and selectedIndex
                // keeps the last one; e.g. blanks at 1 and 3 leave it at 3.
                if(item.getFontStr().equals("")){
                    selectedIndex = i;
                    copy.remove(i);
                    copy.add(i, select);
                }
                i++;
            }
            // The copy becomes the grid's list, so the filled slot is no longer blank on a later
            // call.
            setFontDateList(copy);
        }
    }

    class FontAnswerAdapter extends BaseAdapter {
        private ArrayList<ItemStringBean> items;

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View item = inflater.inflate(R.layout.distinguish_font_layout, parent, false);
            LinearLayout fontItembg = item.findViewById(R.id.fontItembg);
            TextView textView = item.findViewById(R.id.grid_font);
            // The plain style is set first so it acts as the fallback for any unmatched label.
            fontItembg.setBackgroundResource(R.mipmap.btn_normal);
            if (fontBackground.equalsIgnoreCase("默认")) {
                fontItembg.setBackgroundResource(R.mipmap.btn_normal);
                textView.setTextColor(Color.parseColor("#3D6460"));
            }
            if (fontBackground.equalsIgnoreCase("对")) {
                fontItembg.setBackgroundResource(R.mipmap.btn_right);
                textView.setTextColor(Color.parseColor("#218A0D"));
            }
            // For a wrong answer only the filled slot is marked; the other cells keep the plain
            // background.
            if (fontBackground.equalsIgnoreCase("错") && position == selectedIndex) {
                fontItembg.setBackgroundResource(R.mipmap.btn_wrong);
                textView.setTextColor(Color.parseColor("#B45133"));
            }

            // The literal text "false" is shown as an empty cell.
            if("false".equals(FontDistinguishGridView.this.items.get(position).getFontStr())){
                textView.setText("");
            }else {
                textView.setText(FontDistinguishGridView.this.items.get(position).getFontStr());
            }
            return item;
        }

        public void setItems(List<ItemStringBean> list) {
            // The cast requires an ArrayList, which setFontDateList always passes.
            this.items = (ArrayList<ItemStringBean>) list;
        }
    }

}
