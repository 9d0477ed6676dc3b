/*
 * Lists idiom categories from an IdiomThesaurusPresenter and starts the quiz in the one picked.
 * loadThesaurus runs on creation and on every resume, but only when LoginChecker reports a login.
 * The presenter and its callback are made once, and the callback fills the recycler with the
 * result list. Tapping a list item only records its category id; the start button then opens
 * ToolStartIdiomsActivity with that id as the "cate_id" extra.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.ToolStartIdiomsActivity;
import com.quateto.shenguanji.widget.IdiomThesaurusRecycerView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolIdiomThesaurusPageBean.IdiomThesaurusList;
import com.garrilix.common.bean.ToolIdiomThesaurusPageBean.IdiomThesaurusResultBean;
import com.leying.cymt.R;

import unnamed.LoginChecker;
import unnamed.ToastUtil;
import unnamed.ResultCallback;
import unnamed.IdiomThesaurusPresenter;

/**
 * 功能：成语词库
 */

public class ToolIdiomThesaurusFragment extends BaseFragment implements View.OnClickListener, IdiomThesaurusRecycerView.OnThesaurusClickListener {

    private TextView startView;//开始
    private IdiomThesaurusRecycerView thesaurusRecycler;
    /**
     * Made on the first logged-in load and reused on each resume.
     */
    private IdiomThesaurusPresenter presenter;

    private FragmentActivity activity;
    /**
     * Stays 1 until a thesaurus item is tapped; it is passed to the quiz screen as a String extra.
     */
    int cateId = 1;//分类id,默认值为1

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_idiomthesaurus, container, false);
        initViews(view);
        loadThesaurus();
        return view;
    }

    private void initViews(View view) {
        // Writes the status bar colour straight to the window, separately from the ImmersionBar
        // setup in initImmersionBar.
        getActivity().getWindow().setStatusBarColor(Color.BLACK);
        startView = view.findViewById(R.id.idiomthesaurus_start);
        thesaurusRecycler = view.findViewById(R.id.idiomthesaurus_recycler);
        thesaurusRecycler.setOnClickItemListener(this);

        startView.setOnClickListener(this);

    }

    private void loadThesaurus() {
        // When logged out nothing is requested, and the list keeps whatever it showed.
        if (LoginChecker.isLoggedIn()) {
            if (presenter == null) {
                presenter = new IdiomThesaurusPresenter(new ResultCallback<IdiomThesaurusResultBean>() {
                    @Override
                    public void onSuccess(IdiomThesaurusResultBean data, int pageCount) {
                        // Results arriving after the fragment is invalid are dropped, and so are
                        // null results.
                        if (isFragmentInvalid()) {
                            return;
                        }

                        if (data == null) {
                            return;
                        }

                        if (thesaurusRecycler == null) {
                            return;
                        }
                        // Each success hands the full result list to the recycler.
                        thesaurusRecycler.setIdiomThesaurusList(data.getList());
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                        // Errors are also dropped when the fragment is invalid; otherwise the
                        // error text is toasted.
                        if (isFragmentInvalid()) {
                            return;
                        }

                        ToastUtil.showToast(error);
                    }
                });
            }
            presenter.load();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        loadThesaurus();
    }


    //点击词库item
    @Override
    public void onItemClick(IdiomThesaurusList item) {
        // Only records the choice; nothing starts until the start button is tapped, and tapping
        // another item overwrites it.
        cateId = item.getCate_id();
    }

    //点击开始闯关
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idiomthesaurus_start:
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, ToolStartIdiomsActivity.class);
                // Sent as a String, so category 3 becomes "3", the same type as the "cate_id"
                // String argument the quiz fragment reads.
                intent.putExtra("cate_id", String.valueOf(cateId));
                activity.startActivity(intent);
                break;
        }

    }

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark status text, fitted inside the system
        // windows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }
}
