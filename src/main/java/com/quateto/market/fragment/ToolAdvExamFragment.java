/*
 * Shows the advanced idiom level screen: a header with a picture, level name and two question
 * counts, plus a list of levels, all filled from a ToolAdvExamPresenter result. loadData runs from
 * both onCreateView and onResume. It creates the presenter once and asks it to load for the build
 * channel. Its callback drops results once the fragment is invalid and passes non-null data to
 * showData, which binds the header and lazily builds one adapter that is reused for every later
 * refresh. Tapping the start button opens ToolStartIdiomsActivity.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quateto.base.BaseFragment;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.quateto.base.adapter.CommonViewHolder;
import com.quateto.market.activity.ToolStartIdiomsActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolAdvExamBean;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.leying.cymt.R;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.BuildInfo;
import unnamed.ToolAdvExamPresenter;

/**
 * 功能：成语高级关卡
 */

public class ToolAdvExamFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Created on the first loadData call and kept, so each resume reuses the same presenter and
     * callback.
     */
    private ToolAdvExamPresenter presenter;
    /**
     * Captured in onCreateView; Glide, the layout manager, the adapter and the start intent all
     * use this reference.
     */
    private FragmentActivity activity;

    private ImageView iconView;
    private TextView levelText;
    private TextView historyCountView;
    private TextView rightCountView;
    private TextView startQuestionView;
    private RecyclerView recyclerView;

    private CommonRecyclerAdapter<ToolAdvExamBean.LevelListBean> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_adv_exam, container, false);
        initViews(view);
        // First request; onResume calls loadData again, so data is requested on creation and again
        // each time the fragment resumes.
        loadData();
        return view;
    }

    private void initViews(View view) {
        iconView = view.findViewById(R.id.iconIv);
        levelText = view.findViewById(R.id.levelTv);
        historyCountView = view.findViewById(R.id.historyCountTv);
        rightCountView = view.findViewById(R.id.rightCountTv);
        startQuestionView = view.findViewById(R.id.startQuestionTv);
        recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(
                new XLinearLayoutManager(activity));

        startQuestionView.setOnClickListener(this);

    }

    private void loadData() {
        if (presenter == null){
            presenter = new ToolAdvExamPresenter(new ResultCallback<ToolAdvExamBean>() {
                @Override
                public void onSuccess(ToolAdvExamBean data, int pageCount) {
                    // A result arriving after isFragmentInvalid turns true is dropped rather than
                    // bound to the views.
                    if (isFragmentInvalid()){
                        return;
                    }

                    if (data == null){
                        return;
                    }

                    showData(data);
                }

                @Override
                public void onError(String error, int errorCode) {
                    // Errors are dropped the same way when the fragment is invalid; otherwise the
                    // error text is shown as a toast.
                    if (isFragmentInvalid()){
                        return;
                    }

                    ToastUtil.showToast(error);
                }
            });
        }
        // The build channel is the only parameter passed to the request.
        presenter.load(BuildInfo.getInstance().getChannel());
    }

    public void showData(ToolAdvExamBean data){
        if (data == null){
            return;
        }
        Glide.with(activity).load(data.getPic()).into(iconView);
        levelText.setText(data.getLevel_name());

        // Without statistics both count views keep their previous text; with them, an all-count of
        // 12 shows as "12题".
        ToolAdvExamBean.TongJiBean bean = data.getTong_ji();
        if (bean != null){
            historyCountView.setText(bean.getAll() + "题");
            rightCountView.setText(bean.getRight() + "题");
        }

        List<ToolAdvExamBean.LevelListBean> levelList = data.getLevel_list();
        // A null or empty level list leaves the recycler showing whatever it had before.
        if (levelList != null && !levelList.isEmpty()){
            // Built once; convert reads each item as it binds, so later refreshes only need
            // setData with the new list.
            if (adapter == null){
                adapter = new CommonRecyclerAdapter<ToolAdvExamBean.LevelListBean>(
                        activity, R.layout.item_adv_exam) {
                    @Override
                    public void convert(CommonViewHolder holder, ToolAdvExamBean.LevelListBean item, int position) {

                        ImageView iconIv = holder.getView(R.id.iconIv);
                        ImageView currentTipsIv = holder.getView(R.id.currentTipsIv);
                        ImageView statusIv = holder.getView(R.id.statusIv);
                        TextView levelTv = holder.getView(R.id.levelTv);
                        TextView levelDesTv = holder.getView(R.id.levelDesTv);

                        Glide.with(activity).load(item.getImg()).into(iconIv);

                        // Only the current level shows the marker; GONE makes the others take no
                        // space.
                        currentTipsIv.setVisibility(item.isLevel_now() ? View.VISIBLE : View.GONE);

                        // Both branches set an icon (tick when flag is set, lock otherwise), so a
                        // recycled row never keeps a stale icon.
                        statusIv.setImageResource(item.isFlag() ? R.mipmap.tool_adv_exam_icon_gou : R.mipmap.icon_lock);
                        levelTv.setText(item.getMax_name());

                        levelDesTv.setText(item.getMin_name());
                    }
                };
            }

            recyclerView.setAdapter(adapter);
            adapter.setData(levelList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.startQuestionTv:
                // getActivity may have returned null in onCreateView; in that case no screen is
                // started.
                if (activity == null){
                    return;
                }

                Intent intent = new Intent(activity, ToolStartIdiomsActivity.class);
                activity.startActivity(intent);
                break;
        }
    }


    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark status-bar text, and the content is fitted to
        // the system windows so it is not drawn under them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }

}
