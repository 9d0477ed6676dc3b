/*
 * Shows subject topics as a banner and opens the idiom study page for the tapped topic.
 * onCreateView finds the banner and its indicator and calls loadData, which builds a
 * SubjectPresenter once and requests the banner data. A successful reply goes to showBanner while
 * the fragment is still valid, and an error is shown as a toast. showBanner sets a new
 * ImageAdapter over the topic list, styles the indicator and installs a click listener that starts
 * ToolStudyIdiomActivity with the topic's type.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.ToolStudyIdiomActivity;
import com.quateto.shenguanji.banner.ImageAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolSubjectItemBean;
import com.garrilix.common.bean.ToolSubjectPageBean;
import com.leying.cymt.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.SubjectPresenter;
import unnamed.ToastUtil;

/**
 * 专题页面
 */
public class ToolSubjectFragment extends BaseFragment {
    private Banner banner;
    private RectangleIndicator indicator;
    private FragmentActivity activity;
    private SubjectPresenter presenter;
    /**
     * Topics from the last successful reply; the banner adapter is built over this list.
     */
    private List<ToolSubjectItemBean> itemList;

    private void showBanner(ToolSubjectPageBean subjectPageBean) {
        if (isFragmentInvalid() || subjectPageBean == null) return;

        itemList = subjectPageBean.getList();
        // A null or empty list leaves the banner with no adapter or click listener.
        if (itemList == null || itemList.isEmpty()) return;

        // Indicator sizes are given in dp and converted to pixels through BannerUtils.dp2px, and
        // auto-looping is turned off.
        banner.setAdapter(new ImageAdapter(itemList))
                .setIndicator(indicator, false)
                .setIndicatorSpace(BannerUtils.dp2px(16f))
                .setIndicatorRadius(BannerUtils.dp2px(6f))
                .setIndicatorHeight(BannerUtils.dp2px(11f))
                .setIndicatorNormalWidth(BannerUtils.dp2px(11f))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(11f))
                .setBannerGalleryEffect(0, 0)
                .isAutoLoop(false);

        // Each successful load replaces the click listener together with the adapter.
        banner.setOnBannerListener(new OnBannerListener<ToolSubjectItemBean>() {
            @Override
            public void OnBannerClick(ToolSubjectItemBean data, int position) {
                // Uses the activity cached in onCreateView; the topic's type goes under the
                // "idiom_type" key.
                Intent intent = new Intent(activity, ToolStudyIdiomActivity.class);
                intent.putExtra("idiom_type", data.getType());
                activity.startActivity(intent);
            }
        });
    }

    private void loadData() {
        // Created once; later calls reuse this presenter and its callback.
        if (presenter == null) {
            presenter = new SubjectPresenter(new ResultCallback<ToolSubjectPageBean>() {
                @Override
                public void onSuccess(ToolSubjectPageBean result, int total) {
                    // A reply can arrive after the fragment is gone, and it is dropped in that
                    // case.
                    if (isFragmentInvalid()) return;
                    showBanner(result);
                }

                @Override
                public void onError(String message, int total) {
                    if (isFragmentInvalid()) return;
                    ToastUtil.showToast(message);
                }
            });
        }
        // Runs on every loadData, so each reply that comes back installs a fresh banner adapter.
        presenter.requestBanner();
    }

    private void initViews(View view) {
        banner = view.findViewById(R.id.banner);
        indicator = view.findViewById(R.id.indicator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_subject, container, false);

        initViews(view);
        loadData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onVisible() {
        super.onVisible();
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

}
