/*
 * Shows the details of one idiom passed in as JSON under the "IdiomDate" argument: its four
 * characters in a FontGridView plus pinyin, meaning, thesaurus and antonym text. onCreateView
 * reads the argument and finds the views, then parses the JSON with Gson and hands the bean to
 * showIdiom, which stores it and fills the grid and texts. onItemClick compares a tapped answer
 * with the stored bean's right answer, so it relies on showIdiom having stored a bean first.
 */
package com.quateto.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.widget.FontGridView;
import com.quateto.shenguanji.widget.IdiomAnswerRecycerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;
import com.leying.cymt.R;

import java.util.ArrayList;

/**
 * 功能：成语详情
 */

public class ToolAndwerIdiomsDetailsFragment extends BaseFragment implements IdiomAnswerRecycerView.OnAnswerClickListener {

    ImageView backView;
    TextView titleView;
    FontGridView fontGrid;
    TextView pinyinView;
    TextView explainView;
    TextView antonymView;
    TextView thesaurusView;
    private FragmentActivity activity;
    /**
     * Set only by showIdiom; onItemClick reads its right answer from here.
     */
    private ToolStartIdiomsBean idiomBean;
    private String idiomData;//成语信息
    int questionNo = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_startidiomsdetails, container, false);
        if (getArguments()!=null) {
            // The default is the literal text "null", not a null reference, so idiomData stays
            // null only when there are no arguments at all.
            idiomData = getArguments().getString("IdiomDate","null");
        }
        initViews(view);
        loadIdiom();
        return view;
    }


    private void loadIdiom() {

        // finish() asks the activity to close but does not return from this method, so parsing
        // still runs. Gson yields null both for null input and for the JSON text "null", and
        // showIdiom then returns at its null check.
        if (idiomData == null){
            activity.finish();
        }
        Gson gson = new Gson();
        showIdiom(gson.fromJson(idiomData,ToolStartIdiomsBean.class));


    }

    private void initViews(View view) {

        backView = view.findViewById(R.id.answerid_back);
        titleView = view.findViewById(R.id.startidioms_detailsidioms_title);
        fontGrid = view.findViewById(R.id.startidioms_detailsidioms_grid);
        pinyinView = view.findViewById(R.id.startidioms_details_pingyin);
        explainView = view.findViewById(R.id.startidioms_details_explain);
        antonymView = view.findViewById(R.id.startidioms_details_antonym);
        thesaurusView = view.findViewById(R.id.startidioms_details_thesaurus);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    //点击成语碎片
    @Override
    public void onItemClick(View view, ItemStringBean item) {

        // Marks the tapped fragment as selected in the grid before its answer view is restyled.
        fontGrid.setFontDateSelect(item);
        TextView answerView = view.findViewById(R.id.idiom_answer);
        ImageView rightIcon = view.findViewById(R.id.idiom_answer_righticon);
        // A match gets the correct icon and true background; any other choice gets the wrong icon
        // and false background. The icon is made visible and the text turns white in both cases.
        if (item.getFontStr().equals(idiomBean.getRight())) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.mipmap.icon_correct);
            answerView.setBackgroundResource(R.drawable.bg_shape_true);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
            answerView.setBackgroundResource(R.drawable.bg_shape_false);
            rightIcon.setImageResource(R.mipmap.icon_wrong);
        }
        answerView.setTextColor(Color.WHITE);

        this.onResume();

    }

    public void showIdiom(ToolStartIdiomsBean idiom) {
        if (isFragmentInvalid()) {
            return;
        }
        if (idiom == null) {
            return;
        }
        // Without the title or grid views nothing can be filled, so the bean is not stored either.
        if ((titleView == null) || (fontGrid == null))
            return;
        //成语列表赋值
        this.idiomBean = idiom;
        // Always four entries, word1 to word4 in order, each starting unselected.
        ArrayList<ItemStringBean> fontList=new ArrayList<>();
        fontList.add(new ItemStringBean(idiomBean.getWord1(),false));
        fontList.add(new ItemStringBean(idiomBean.getWord2(),false));
        fontList.add(new ItemStringBean(idiomBean.getWord3(),false));
        fontList.add(new ItemStringBean(idiomBean.getWord4(),false));
        //显示成语碎片列表
        fontGrid.setFontDateList(fontList);
        //题号加一
        questionNo += 1;

        //显示成语详情
        pinyinView.setText(idiom.getPinyin());
        explainView.setText(idiom.getShiyi());
        thesaurusView.setText(idiom.getThesaurus());
        antonymView.setText(idiom.getAntonym());

    }


    @Override
    public void initImmersionBar() {
        // Same white-bar look as the other tool screens: white status and navigation bars, dark
        // status text, layout fitted inside the system bars.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }
}
