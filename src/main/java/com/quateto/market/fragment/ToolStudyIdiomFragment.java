/*
 * A study page that shows one idiom at a time for a type passed in the "idiom_type" argument.
 * onCreateView reads the type, wires the back and next buttons and requests the first idiom; each
 * next tap requests another once LoginChecker.check passes. Replies from StudyIdiomPresenter reach
 * a callback that calls showIdiom. showIdiom fills the pinyin, explanation, synonym and antonym
 * fields and lays out the idiom's name one character per cell. The presenter, the adapter and the
 * character list are built once and reused for every later idiom.
 */
package com.quateto.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.base.BaseFragment;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.quateto.base.adapter.CommonViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStudyIdiomResult;
import com.leying.cymt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuildInfo;
import unnamed.LoginChecker;
import unnamed.ResultCallback;
import unnamed.StudyIdiomPresenter;
import unnamed.ToastUtil;

/**
 * 学习成语页面
 */
public class ToolStudyIdiomFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Type sent with each request; it is 0 when the argument or the arguments bundle is missing.
     */
    private int idiomType;
    private FragmentActivity activity;
    private StudyIdiomPresenter presenter;
    private String tag = getClass().getName();
    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView pinyinText;
    private TextView explainText;
    private TextView thesaurusText;
    private TextView antonymText;
    private TextView nextButton;
    private CommonRecyclerAdapter<String> adapter;
    /**
     * Backing list for the adapter, reused and refilled for each idiom.
     */
    private List<String> charList;

    private void initViews(View view) {
        backButton = view.findViewById(R.id.backIv);
        recyclerView = view.findViewById(R.id.recyclerView);
        pinyinText = view.findViewById(R.id.pingyinTv);
        explainText = view.findViewById(R.id.explainTV);
        thesaurusText = view.findViewById(R.id.thesaurusTv);
        antonymText = view.findViewById(R.id.antonymTv);
        nextButton = view.findViewById(R.id.nextBtnTv);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * 请求下一个成语
     */
    private void loadNextIdiom() {
        // Built on the first call only, so later next taps reuse the same presenter and callback.
        if (presenter == null) {
            presenter = new StudyIdiomPresenter(new ResultCallback<ToolStudyIdiomResult>() {
                @Override
                public void onSuccess(ToolStudyIdiomResult result, int total) {
                    // No validity check here, because showIdiom does its own.
                    showIdiom(result);
                }

                @Override
                public void onError(String message, int total) {
                    // The toast is skipped once the fragment is gone.
                    if (isFragmentInvalid()) return;
                    ToastUtil.showToast(message);
                }
            });
        }
        // The int type is sent as text together with the app id from BuildInfo, so type 3 becomes
        // "3".
        presenter.requestIdiom(BuildInfo.getInstance().getAppId(), idiomType + "");
    }

    @Override
    public void onClick(View v) {
        // Next does nothing unless LoginChecker.check passes; back always goes back.
        if (v.getId() != R.id.backIv && !LoginChecker.check()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.backIv) {
            if (activity != null) {
                // Goes through the activity's back handling rather than finishing the activity
                // directly.
                activity.onBackPressed();
            }
        } else if (viewId == R.id.nextBtnTv) {
            loadNextIdiom();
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
        View view = inflater.inflate(R.layout.fragment_tool_study_idiom, container, false);

        if (getArguments() != null) {
            idiomType = getArguments().getInt("idiom_type", 0);
        }

        initViews(view);
        loadNextIdiom();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    public void showIdiom(ToolStudyIdiomResult idiomResult) {
        // A missing view, result or idiom leaves the screen unchanged.
        if (isFragmentInvalid() || idiomResult == null || idiomResult.getList() == null || pinyinText == null || explainText == null ||
                thesaurusText == null || antonymText == null || recyclerView == null) return;

        ToolStartIdiomsBean idiom = idiomResult.getList();
        pinyinText.setText(idiom.getPinyin());
        explainText.setText(idiom.getShiyi());
        thesaurusText.setText(idiom.getThesaurus());
        antonymText.setText(idiom.getAntonym());

        String idiomName = idiom.getName();
        // With no name, the text fields above are already updated but the character cells keep the
        // previous idiom.
        if (TextUtils.isEmpty(idiomName)) return;

        if (charList == null) {
            charList = new ArrayList<>();
        } else {
            charList.clear();
        }

        // Splits by Java char, so a four-character name such as 一心一意 gives four cells: 一, 心, 一, 意.
        char[] charArray = idiomName.toCharArray();
        for (char c : charArray) {
            charList.add(String.valueOf(c));
        }

        if (adapter == null) {
            // Created once; each cell shows its one character in idiomTv.
            adapter = new CommonRecyclerAdapter<String>(activity, R.layout.item_tool_idiom) {
                @Override
                public void convert(CommonViewHolder holder, String character, int position) {
                    holder.setText(R.id.idiomTv, character);
                }
            };
        }

        // The adapter is set again on every call and then given the refilled list.
        recyclerView.setAdapter(adapter);
        adapter.setData(charList);
    }

}
