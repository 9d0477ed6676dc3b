/*
 * Shows a list of idioms for one category, along with the chosen idiom's explanation and its four
 * characters. onCreateView builds a StartIdiomsPresenter with this fragment and requests the list
 * for cateId. showIdiomList stores the list, hands it to the recycler view and shows the entry at
 * index. Tapping a list item makes it the selection through onItemClick, and tapping the top
 * character area opens ToolStartIdiomsDetailsActivity with the selected idiom as Gson JSON.
 * selectItemBean is shared by these paths and decides what the details page receives.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.ToolStartIdiomsDetailsActivity;
import com.quateto.shenguanji.widget.FontGridView;
import com.quateto.shenguanji.widget.ToolStartIdiomsRecycerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsResult;
import com.leying.cymt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StartIdiomsPresenter;
import unnamed.ToastUtil;

public class ToolStartIdiomsFragment extends BaseFragment implements ToolStartIdiomsRecycerView.OnStartIdiomClickListener, View.OnClickListener {
    /**
     * Category for requests, from the "cate_id" argument with "1" as default; stays null when
     * there are no arguments.
     */
    private String cateId;
    private StartIdiomsPresenter presenter;
    private List<ToolStartIdiomsBean> idiomList;
    private ToolStartIdiomsBean currentBean;
    /**
     * The idiom last shown, either the first loaded one or the last tapped; the details page
     * receives this one.
     */
    ToolStartIdiomsBean selectItemBean;
    private FragmentActivity activity;
    private String tag = getClass().getName();
    /**
     * Position in the loaded list that is shown first; nothing here changes it, so the first entry
     * is shown.
     */
    int index = 0;

    ToolStartIdiomsRecycerView recyclerView;
    LinearLayoutCompat topFontLayout;
    ImageView backButton;
    private TextView tipText;
    FontGridView gridView;


    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.startidioms_recyclerView);
        topFontLayout = view.findViewById(R.id.startidioms_topfont_bg);
        backButton = view.findViewById(R.id.startid_back);
        tipText = view.findViewById(R.id.answerLayTip);
        gridView = view.findViewById(R.id.startidioms_grid);

        // List taps arrive in onItemClick, and top-area taps in onClick.
        recyclerView.setOnClickItemAnswer(this);
        topFontLayout.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private void loadData() {
        if (presenter != null) {
            presenter.requestIdioms(cateId);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.startidioms_topfont_bg) {
            if (activity != null) {
                Intent intent = new Intent(activity, ToolStartIdiomsDetailsActivity.class);
                // The idiom travels as JSON under "IdiomDate". Before any list has loaded,
                // selectItemBean is null and Gson writes the string "null".
                intent.putExtra("IdiomDate", new Gson().toJson(selectItemBean));
                activity.startActivity(intent);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_startidioms, container, false);

        // Created before loadData, so the first request is not skipped by its null check.
        presenter = new StartIdiomsPresenter(activity, this);
        if (getArguments() != null) {
            cateId = getArguments().getString("cate_id", "1");
        }
        initViews(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 显示成语
    public void showIdiom(ToolStartIdiomsBean idiom) {
        if (isFragmentInvalid()) return;
        currentBean = idiom;
        // The tip line shows the idiom's explanation text.
        tipText.setText(idiom.getShiyi());
        ArrayList<ItemStringBean> fontList = new ArrayList<>();
        fontList.add(new ItemStringBean(currentBean.getWord1(), false));
        fontList.add(new ItemStringBean(currentBean.getWord2(), false));
        fontList.add(new ItemStringBean(currentBean.getWord3(), false));
        fontList.add(new ItemStringBean(currentBean.getWord4(), false));
        // The grid always gets four cells, from word1 to word4.
        gridView.setFontDateList(fontList);
    }

    // 错误处理
    public void showErrorMessage(int errorCode, String errorMessage) {
        if (isFragmentInvalid()) return;
        // An empty or null message produces no toast; the error code is not used.
        if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showToast(errorMessage);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void showIdiomList(ToolStartIdiomsResult idiomResult) {
        if (isFragmentInvalid() || idiomResult == null) return;
        idiomList = idiomResult.getList();
        // An empty list leaves the recycler view and the current idiom as they were.
        if (idiomList.size() <= 0) return;
        recyclerView.setIdiomStartLists(idiomList);
        selectItemBean = idiomList.get(index);
        showIdiom(selectItemBean);
    }

    @Override
    public void onItemClick(View view, ToolStartIdiomsBean itemBean) {
        // Stored before display so the details page opens the idiom the user just picked.
        selectItemBean = itemBean;
        showIdiom(selectItemBean);
    }
}
