/*
 * Shows a user page. onCreateView inflates the layout, binds a level label, an avatar, a build
 * label and a row container, then asks a presenter for page data. On success, the callback sets
 * the level text, loads the avatar through Glide, and rebuilds the container with one BarView row
 * per non-null task. Each row keeps its task as the view tag, so onClick can read back the url and
 * text and open WebViewActivity with them. The callbacks return early once isFragmentInvalid()
 * reports true.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.widget.BarView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.web.WebViewActivity;
import com.leying.cymt.R;

import java.util.List;

import unnamed.DensityHelper;
import unnamed.ResultCallback;
import unnamed.AppVersion;
import unnamed.BuildInfo;
import unnamed.ToolUserPresenter;

/**
 * 用户页面
 *
 */
public class ToolUserFragment extends BaseFragment implements View.OnClickListener{

    private LinearLayout taskLayout;
    /**
     * Captured in onCreateView and used as the context for Glide, for each BarView row and for the
     * web view Intent.
     */
    private FragmentActivity activity;
    private TextView buildText,levelText;
    private ImageView avatar;
    /**
     * Built on the first requestData call and reused afterwards, so the callback object is created
     * only once.
     */
    private ToolUserPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_user,container,false);
        // Binding comes before the request because the success callback needs the level label,
        // avatar and container, and does nothing while any of them is null.
        bindViews(view);
        requestData();

        return view;
    }

    private void requestData() {
        if(presenter == null){
            presenter = new ToolUserPresenter(new ResultCallback<ToolUserPageBean>() {
                @Override
                public void onSuccess(ToolUserPageBean data, int requestId) {
                    if(isFragmentInvalid()){
                        return ;
                    }
                    if(taskLayout == null || data == null || levelText == null || avatar == null){
                        return ;
                    }
                    levelText.setText(data.getLevelName());
                    Glide.with(activity).load(data.getUserPic()).into(avatar);
                    // Old rows are removed first, so a repeated load replaces the rows instead of
                    // appending to them; a null or empty list then leaves the container empty.
                    taskLayout.removeAllViews();
                    if(data.getList() !=null && !data.getList().isEmpty()){
                        addTaskBars(data.getList());
                    }
                }

                @Override
                public void onError(String message, int requestId) {
                    if(isFragmentInvalid()){
                        return ;
                    }

                }
            });
        }
        presenter.loadData();
    }

    private void addTaskBars(List<ToolUserPageBean.ListBean> tasks) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityHelper.dpToPx(activity,44.0F));
        for (ToolUserPageBean.ListBean task : tasks) {
            // A null entry gets no row.
            if(task == null){
                continue;
            }
            BarView item = new BarView(activity);
            item.setLayoutParams(params);
            item.setLeftText(task.getText());
            TextView rightView = item.getRightTextView();
            // With a notice, the right text is the notice followed directly by the app version
            // name; without one, the right view loses its compound drawables and is hidden so it
            // takes no space.
            if(!TextUtils.isEmpty(task.getNotice())){
                rightView.setText(task.getNotice() + AppVersion.getVersionName());
                rightView.setVisibility(View.VISIBLE);
            }else {
                rightView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                rightView.setVisibility(View.GONE);
            }
            item.setLine(!task.isHideDivider());
            // onClick reads this tag back to learn which task was tapped.
            item.setTag(task);
            item.setOnClickListener(this);
            // These params replace the 44dp ones set above when the row is added, and the height
            // ends up as 200 pixels because the next line overrides the 150 passed here.
            ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,150);
            rowParams.height = 200;
            taskLayout.addView(item,rowParams);
        }
    }

    private void bindViews(View view) {
        levelText = view.findViewById(R.id.user_level);
        avatar = view.findViewById(R.id.heard_icon);
        taskLayout = view.findViewById(R.id.taskLay);
        buildText = view.findViewById(R.id.uid);
        // The build label is set once from BuildInfo when views are bound, not from the page data.
        buildText.setText("Build:"+ BuildInfo.getInstance().getBuildNumber());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
        // Rows from addTaskBars carry their task as the tag; a view without a tag is ignored.
        Object tag = v.getTag();
        if(tag == null){
            return;
        }
        ToolUserPageBean.ListBean item = (ToolUserPageBean.ListBean) tag;
        String url = item.getUrl();

        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The task's url and text go to WebViewActivity as extras under "Url" and "Title".
        bundle.putString("Url", url);
        bundle.putString("Title", item.getText());
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark status bar text.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();


    }
}
