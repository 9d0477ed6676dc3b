/*
 * Shows a second user page whose data arrives through NetworkClient.NetworkCallback. The
 * ListPresenter created in onCreateView is refreshed on every onResume, and onResult turns the
 * returned ToolUserPageBean into JSON and posts it to a Handler. handleMessage parses the JSON
 * back, fills the avatar, name and level, and splits the list: items with the texts "检查更新" and
 * "意见反馈" are kept in fields for the calendar and feedback buttons, and the rest go to the recycler
 * view. Row taps and the feedback button open WebViewActivity through openWebView, while the
 * calendar button posts an AppUpdateEvent or shows a toast.
 */
package com.quateto.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.widget.ToolUserRecycerView2;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.web.WebViewActivity;
import com.leying.cymt.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BuildInfo;
import unnamed.ListPresenter;
import unnamed.ToastUtil;

/**
 * 用户页面
 *
 */
public class ToolUserFragment2 extends BaseFragment implements View.OnClickListener, NetworkClient.NetworkCallback, ToolUserRecycerView2.OnItemClickListener {

    /**
     * Set in onCreateView and used as the Intent context in openWebView.
     */
    private Activity activity;
    ToolUserRecycerView2 recyclerView;
    private TextView uid,levelNameText, userNameText;
    private ImageView avatarImage;
    private ImageView calendarImage, feedbackImage;
    private ListPresenter listPresenter;

    List<ToolUserPageBean.ListBean> recycleList = new ArrayList<>();
    /**
     * Created with the fragment; a Handler built with no arguments uses the looper of the thread
     * that constructs it, so handleMessage runs on that thread.
     */
    private MessageHandler messageHandler = new MessageHandler();
    /**
     * Bundle key under which the page data travels as JSON from onResult to the handler.
     */
    String resultDateKey = "resultDate";
    /**
     * Shared by onResult, which serializes the data, and by the handler, which parses it.
     */
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.fragment_tool_user4,container,false);
        Bundle arguments = getArguments();
        boolean isHideBack = false;
        if(arguments != null){
            isHideBack = arguments.getBoolean("hideBack",false);
        }
        // The presenter reports back to this fragment, but no load starts here; the first one
        // comes from onResume.
        listPresenter = new ListPresenter(getContext(), this);
        bindViews(view);

        return view;
    }



    private void bindViews(View view) {
        avatarImage = view.findViewById(R.id.tool_user_avatar);
        userNameText = view.findViewById(R.id.user_name);
        levelNameText = view.findViewById(R.id.tool_version);
        calendarImage = view.findViewById(R.id.ivCalendar);
        recyclerView = view.findViewById(R.id.tool_user_RecycerView);
        feedbackImage = view.findViewById(R.id.tool_Feedback);

        feedbackImage.setOnClickListener(this);
        calendarImage.setOnClickListener(this);


        // Taps on list rows arrive in onItemClick.
        recyclerView.setOnClickItemListener(this);

        uid = view.findViewById(R.id.user_id);
        // The id label is set once from BuildInfo, not from the page data.
        uid.setText("用户ID:"+ BuildInfo.getInstance().getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivCalendar:
                // updateBean stays null until the first page data has been handled, so a tap
                // before then does nothing.
                if (updateBean != null){

                    // The notice is compared ignoring case, so "TRUE" also posts the update event;
                    // any other value shows the no-new-version toast.
                    if (updateBean.getNotice().equalsIgnoreCase("true")){
                        EventBus.getDefault().post(new AppUpdateEvent(true));
                    }
                    else {
                        ToastUtil.showToast("没有新版本");
                    }
                }

                break;
            case R.id.tool_Feedback:
                // As with the update button, nothing happens until a feedback item has arrived in
                // the page data.
                if (feedbackBean != null){
                    openWebView(feedbackBean.getUrl(), feedbackBean.getText());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Both are set in handleMessage from list items with matching text and are never cleared, so a
     * later load without such an item keeps the earlier one.
     */
    ToolUserPageBean.ListBean feedbackBean;
    ToolUserPageBean.ListBean updateBean;
    private void openWebView(String mUrl, String titleString) {


        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        TextUtils.isEmpty(mUrl);
        bundle.putString("Url", mUrl);
        // Every page opened here carries a fixed "Task" extra of "Login" alongside the url and
        // title.
        bundle.putString("Task", "Login");
        bundle.putString("Title", titleString);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        // Status and navigation bars take the colour #5A8E83, with dark status bar text.
        immersionBar.statusBarColor("#5A8E83");
        immersionBar.navigationBarColor("#5A8E83");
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
        // Refreshing on every resume reloads the page each time the fragment comes back to the
        // front.
        if (listPresenter != null){
            listPresenter.refresh();
        }

    }

    @Override
    public void onItemClick(ToolUserPageBean.ListBean bean) {
        // A null bean from the list is ignored.
        if(bean == null){
            return;
        }
        openWebView(bean.getUrl(), bean.getText());
    }

    @Override
    public void onResult(Object data, int errorCode, String className) {
        if(isFragmentInvalid()){
            return ;
        }
        if (gson == null || messageHandler == null || data == null){
            return;
        }
        // The cast requires data to be a ToolUserPageBean and throws ClassCastException otherwise;
        // the JSON round trip gives the handler a new object of its own rather than the callback's
        // instance.
        String json = gson.toJson((ToolUserPageBean)data);

        Message message = messageHandler.obtainMessage();
        // The value 1 is the only case handleMessage acts on.
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString(resultDateKey, json);
        message.setData(bundle);
        messageHandler.sendMessage(message);
    }

    @Override
    public void onStatus(boolean isError, int requestId, String msg) {

    }
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if(isFragmentInvalid()){
                return ;
            }
            if(userNameText == null || gson == null || msg == null || msg.getData() == null || avatarImage == null){
                return;
            }
            switch (msg.what){
                case 1:
                    String json = msg.getData().getString(resultDateKey);
                    ToolUserPageBean toolUserPageBean = gson.fromJson(json, ToolUserPageBean.class);
                    Glide.with(getContext()).load(toolUserPageBean.getUserPic()).into(avatarImage);
                    // The name and the user id are joined with nothing between them, so "abc" and
                    // "7" show as "abc7".
                    userNameText.setText(toolUserPageBean.getUser_uname() + toolUserPageBean.getUserId());
                    // Concatenating with "" turns a null level name into the text "null" instead
                    // of failing.
                    levelNameText.setText(""+toolUserPageBean.getLevelName());

                    ArrayList<ToolUserPageBean.ListBean> listBeans = new ArrayList<>();
                    // A null getList() leaves no rows. Its items are copied into a new list before
                    // being handed to the view, but for the update and feedback rows, which the
                    // page's two buttons answer.
                    if (toolUserPageBean.getList() != null) {
                        // If several items share one of the two special texts, the last one wins.
                        for (ToolUserPageBean.ListBean bean : toolUserPageBean.getList()) {
                            if ("检查更新".equals(bean.getText())) {
                                updateBean = bean;
                            } else if ("意见反馈".equals(bean.getText())) {
                                feedbackBean = bean;
                            } else {
                                listBeans.add(bean);
                            }
                        }
                    }
                    // Each load hands the view a newly built list; when the data has no list, that
                    // list is empty.
                    recyclerView.setUserRows(listBeans);
                    break;
                default:
                    break;
            }




        }
    }
}
