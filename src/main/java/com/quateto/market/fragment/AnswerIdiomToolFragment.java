/*
 * Runs an idiom fill-in puzzle on a 6-column, 36-cell grid, where blank cells are filled by
 * tapping key tiles below it. onCreateView creates the helper and an empty grid, then asks the
 * helper to load a page. The helper answers through onPageLoaded, which updates the progress texts
 * and calls fillIdioms and then setupKeys. A key tap writes its character into the selected cell
 * and links the key to that cell by id, while tapping a filled cell clears it and shows the key
 * again. checkComplete runs after each key tap and, once every idiom with blanks is right, posts
 * showAd; onToolResult then either opens the next-level dialog or reloads.
 */
package com.quateto.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.base.BaseFragment;
import com.garrilix.common.widget.PullRefreshLayout;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.quateto.base.adapter.CommonViewHolder;
import com.quateto.shenguanji.dialog.AnswerToolNextLevelDialogFragment;
import com.quateto.shenguanji.widget.bar.StripeProgressBar;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.AnswerIdiomItemBean;
import com.garrilix.common.bean.AnswerIdiomPageBean;
import com.garrilix.common.bean.AnswerIdiomQuestionBean;
import com.garrilix.common.bean.AnswerIdiomToolBean;
import com.garrilix.common.bean.AnswerKeyBean;
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration;
import com.garrilix.common.widget.XGridLayoutManager;
import com.leying.cymt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnswerIdiomHelper;
import unnamed.SafeRunnable;
import unnamed.DensityHelper;
import unnamed.ThreadHelper;
import unnamed.KeyValueStore;
import unnamed.ToastUtil;

public class AnswerIdiomToolFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used as the fragment tag when the next-level dialog is shown.
     */
    private String TAG = "AnswerIdiomFragment";
    private StripeProgressBar progressBar;
    private TextView distanceTv;// 距离下一等级
    private TextView secondTitleTv;// xx/xx
    private RecyclerView idiomRecyclerView, keyRecyclerView;
    private ImageView backImage;
    private TextView noPlayTv;
    private TextView playBtnTv;
    private TextView titleTv;

    /**
     * Page from the last successful load; showAd and checkComplete need it to be non-null.
     */
    private AnswerIdiomPageBean pageBean;
    private CommonRecyclerAdapter<AnswerIdiomItemBean.GridsBean> gridAdapter;
    private CommonRecyclerAdapter<AnswerKeyBean> keyAdapter;
    /**
     * The 36 grid cells, shown in list order. After fillIdioms, each placed cell sits at the index
     * equal to its id, and unused slots keep placeholder cells with id -1.
     */
    private List<AnswerIdiomItemBean.GridsBean> gridList;
    /**
     * Key tiles for the current question. Once a key is used, its id holds the id of the cell it
     * filled, and restoring the key sets the id back to -1.
     */
    private List<AnswerKeyBean> keyList;
    private PullRefreshLayout refreshLayout;
    /**
     * Idioms of the current question, each with its own list of grid cells; checkComplete and
     * updateIdiomText walk it.
     */
    private List<AnswerIdiomItemBean> idiomList;
    private FragmentActivity activity;
    private AnswerToolNextLevelDialogFragment answerToolDialog;
    private AnswerIdiomHelper helper;
    private Animation alphaAnimation;
    private ScaleAnimation scaleAnimation;
    private CountDownTimer answerTimer;
    private CountDownTimer levelTimer;


    /**
     * Nine level titles, read at index level - 1.
     */
    String[] levelTitles = {"初露锋芒", "略有小成", "游刃有余", "登堂入室", "大显身手", "炉火纯青", "登峰造极", "深不可测", "绝代宗师",};

    /**
     * Nulls the field after cancelling, so a second call does nothing; onDestroy and onInvisible
     * both call it.
     */
    private void cancelAnswerTimer() {
        if (answerTimer != null) {
            answerTimer.cancel();
            answerTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back image's id finishes the host activity, and clicks from any other view do
        // nothing here.
        if (id == R.id.answerid_back) {
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Selects every cell whose id matches and deselects all the others. onKeyClick fills the first
     * selected cell, so this picks the key's target.
     */
    private void selectGrid(int id) {
        for (AnswerIdiomItemBean.GridsBean gridsBean : gridList) {
            if (gridsBean != null)
                gridsBean.setSelect(gridsBean.getId() == id);
        }
    }

    /**
     * Marks each idiom complete only if it has at least one blank and every blank holds its right
     * key; an idiom with no blanks stays false because complete starts false. Example: cells 3, 4,
     * 5 with blank 4 holding its right key "手" make the idiom complete, and cells 3, 4, 5 in
     * gridList are marked complete.
     */
    private void checkComplete() {
        if (idiomList == null || idiomList.isEmpty()) return;

        //判断一类（如:'心 手 放'）的成语是否成功
        for (AnswerIdiomItemBean idiom : idiomList) {
            List<AnswerIdiomItemBean.GridsBean> items = idiom.getGrids();
            boolean complete = false;
            // The loop stops at the first empty or wrong blank, so a right blank later in the
            // idiom cannot set complete back to true.
            for (AnswerIdiomItemBean.GridsBean gBean : items) {
                if (gBean != null && gBean.isSpace()) {
                    if (!TextUtils.isEmpty(gBean.getIdiom()) && TextUtils.equals(gBean.getIdiom(), gBean.getRightKey())) {
                        complete = true;
                    } else complete = false;
                    //含有空，但只要为错就不是完成的
                    if (!complete) break;
                }
            }
            idiom.setComplete(complete);
            if (complete) {
                if (gridList != null && !gridList.isEmpty()) {
                    for (AnswerIdiomItemBean.GridsBean bean : gridList) {
                        for (AnswerIdiomItemBean.GridsBean gBean : items) {
                            if (gBean.getId() == bean.getId()) {
                                bean.setComplete(true);
                            }
                        }
                    }

                    // Walks from index 0 and deselects completed cells. It selects the first empty
                    // blank it meets and stops there, so cells after it keep their selection
                    // flags.
                    Iterator<AnswerIdiomItemBean.GridsBean> iterator = gridList.iterator();
                    while (iterator.hasNext()) {
                        AnswerIdiomItemBean.GridsBean gBean = iterator.next();
                        if (gBean.isComplete()) gBean.setSelect(false);
                        if (gBean.isSpace() && TextUtils.isEmpty(gBean.getIdiom())) {
                            gBean.setSelect(true);
                            break;
                        }
                    }
                    if (gridAdapter != null)
                        gridAdapter.notifyDataSetChanged();
                }
            }
        }

        // An idiom without blanks never blocks the win, so only idioms with blanks must be
        // complete.
        boolean isCompleteAll = true;

        for (AnswerIdiomItemBean idiomBean : idiomList) {
            if (idiomBean.isHasSpace() && !idiomBean.isComplete()) {
                isCompleteAll = false;
                break;
            }
        }
        if (isCompleteAll && pageBean != null) {
            // The 500 ms delay lets the last cell's result show before the ad, and isFragmentInvalid stops
            // it after the fragment is gone.
            ThreadHelper.postDelayed(new SafeRunnable() {
                @Override
                public void run() {
                    if (isFragmentInvalid()) return;
                    showAd();
                }
            }, 500);
        }
    }

    /**
     * Needs activity to be set first, because the layout managers and the dp conversion use it. It
     * ends with setupGrid, so gridList holds 36 placeholders before any page arrives.
     */
    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progress);
        distanceTv = view.findViewById(R.id.playNumTitleTv);
        secondTitleTv = view.findViewById(R.id.playNumTitleTv2);

        idiomRecyclerView = view.findViewById(R.id.idiomRv);
        FrameLayout questionLay=view.findViewById(R.id.questionLay);
        titleTv=view.findViewById(R.id.answer_idioms_tool_title);
        backImage = view.findViewById(R.id.answerid_back);
        keyRecyclerView = view.findViewById(R.id.idiomKeyRv);
        noPlayTv = view.findViewById(R.id.playNumNonTv);
        playBtnTv = view.findViewById(R.id.playNumBtnTv);
        refreshLayout = view.findViewById(R.id.pull_refresh_layout);
        NestedScrollView scrollView = view.findViewById(com.kwad.sdk.R.id.scrollView);
        idiomRecyclerView.setLayoutManager(new XGridLayoutManager(activity, 6));
        keyRecyclerView.setLayoutManager(new XGridLayoutManager(activity, 6));

        // 8 dp of spacing is converted to pixels and applied only to the idiom grid, not to the
        // key grid.
        int spacing = DensityHelper.dpToPx(activity, 8.0f);
        idiomRecyclerView.addItemDecoration(new GridSpacingItemDecoration(6, spacing, true));
        backImage.setOnClickListener(this);

        playBtnTv.setOnClickListener(this);
        // Pull-to-refresh reloads the page, and onPageLoaded or onError stops the spinner.
        refreshLayout.setOnRefreshListener(() -> {
            requestPage();
        });

        setupGrid();
    }


    /**
     * Stores the idiom list even when it is empty, so checkComplete sees the current question. It
     * resets every cell and then places each idiom's cells into gridList. Example: an idiom with
     * grid ids 8 to 11 and cell 10 blank shows chars 0, 1 and 3, leaves cell 10 empty with right
     * key chars[2], and puts the four beans at gridList indexes 8 to 11.
     */
    private void fillIdioms(AnswerIdiomQuestionBean questionBean) {
        List<AnswerIdiomItemBean> idioms = questionBean.getIdiom();
        idiomList = idioms;
        if (idioms == null || idioms.isEmpty()) return;

        if (gridList == null || gridList.isEmpty()) return;

        for (AnswerIdiomItemBean.GridsBean bean : gridList) {
            if (bean != null) bean.resetBean();
        }


        for (AnswerIdiomItemBean idiomBean : idioms) {
            List<String> chars = idiomBean.getChars();
            if (idiomBean == null) continue;
            List<AnswerIdiomItemBean.GridsBean> items = idiomBean.getGrids();
            // Characters are matched to grid cells by index, so an idiom whose cell count and
            // character count differ is skipped.
            if (items == null || items.isEmpty() || chars == null || items.size() != chars.size()) continue;
            int count = items.size();

            for (int i = 0; i < count; i++) {
                AnswerIdiomItemBean.GridsBean bean = items.get(i);
                if (bean == null) continue;
                String text = bean.isSpace() ? "" : chars.get(i);
                bean.setIdiom(text);

                if (bean.isSpace()) {
                    bean.setRightKey(chars.get(i));
                    idiomBean.setHasSpace(true);
                }
                // The cell id must be within 0..35, or ArrayList.set throws. After this line the
                // idiom and gridList hold the same bean objects.
                gridList.set(bean.getId(), bean);
            }
        }


        // Selects the first blank in grid order, so the first key tap lands there.
        for (AnswerIdiomItemBean.GridsBean bean : gridList) {
            if (bean != null && bean.isSpace()) {
                bean.setSelect(true);
                break;
            }
        }
        // setupGrid reuses the existing adapter and rebinds it to the updated gridList.
        setupGrid();
    }

    private void onKeyClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (position < 0) return;
        if (keyList == null || keyList.size() <= position) return;
        AnswerKeyBean bean = keyList.get(position);
        // A hidden key is already placed in a cell and cannot be used twice.
        if (bean.isHide()) return;
        if (gridList == null || gridList.isEmpty()) return;

        AnswerIdiomItemBean.GridsBean gridsBean = null;
        for (AnswerIdiomItemBean.GridsBean cell : gridList) {
            if (cell == null) continue;
            if (cell.isSelect()) {
                gridsBean = cell;
                break;
            }
        }
        if (gridsBean == null) return;

        // When the selected cell already holds a character, the key linked to that cell is shown
        // again with id -1. This keeps each cell linked to at most one hidden key.
        if (!TextUtils.isEmpty(gridsBean.getIdiom())) {
            if (keyList == null || keyList.isEmpty()) return;
            for (AnswerKeyBean keyBean : keyList) {
                if (keyBean == null) continue;
                if (keyBean.getId() == gridsBean.getId()) {
                    keyBean.setHide(false);
                    keyBean.setId(-1);
                    break;
                }
            }
            keyAdapter.notifyDataSetChanged();
        }
        String idiom = bean.getAnswer_str();
        gridsBean.setIdiom(idiom);

        // notifyItemChanged takes the cell id as a position, which works because a placed cell's
        // id equals its index.
        if (gridAdapter != null)
            gridAdapter.notifyItemChanged(gridsBean.getId());

        bean.setHide(true);
        // The key remembers the cell id, so clearing that cell later can find and restore this
        // key.
        bean.setId(gridsBean.getId());
        keyAdapter.notifyItemChanged(position);
        // Copies the new text into the matching cells of every idiom, so checkComplete compares
        // against the current text.
        updateIdiomText(gridsBean);

        // Runs after every placement, wrong ones included; convert shows a wrong character in red
        // and fades it out.
        checkComplete();
    }


    /**
     * Scans all idioms, so a cell id that appears in more than one idiom gets the text in each of
     * them.
     */
    private void updateIdiomText(AnswerIdiomItemBean.GridsBean gridsBean) {
        if (idiomList == null || idiomList.isEmpty()) return;
        for (AnswerIdiomItemBean idiomBean : idiomList) {
            for (AnswerIdiomItemBean.GridsBean grid : idiomBean.getGrids()) {
                if (grid != null) {
                    if (grid.getId() == gridsBean.getId()) {
                        grid.setIdiom(gridsBean.getIdiom());
                    }
                }
            }
        }
    }

    /**
     * Same pattern as cancelAnswerTimer; only onDestroy calls it.
     */
    private void cancelLevelTimer() {
        if (levelTimer != null) {
            levelTimer.cancel();
            levelTimer = null;
        }
    }

    /**
     * Creates the dialog once and reuses it, and shows it only if it is not already showing. The
     * listener is set again on each call, after show.
     */
    private void showNextLevelDialog() {
        if (answerToolDialog == null)
            answerToolDialog = AnswerToolNextLevelDialogFragment.newInstance();
        if (!answerToolDialog.isShowing())
            answerToolDialog.show(getChildFragmentManager(), TAG);

        answerToolDialog.setListener(new AnswerToolNextLevelDialogFragment.AnswerToolListener() {
            @Override
            public void onConfirm() {
                // 获取当前关卡
                int levelNum = KeyValueStore.INSTANCE.getInt("CHALLENGE_LEVEL_NUM", 1);
                KeyValueStore.INSTANCE.putInt("CHALLENGE_LEVEL_NUM", ++levelNum);
                int level = helper.getLevel();
                // levelTitles is indexed by level-1. Levels 1 to 9 (indexes 0..8) change the title
                // here.
                if (level <= levelTitles.length) {
                    titleTv.setText(levelTitles[level-1]);
                }
                // Confirm stays on this screen and loads the next page, while cancel also reloads
                // but then finishes the activity.
                requestPage();
            }
            @Override
            public void onCancel() {
                // 获取当前关卡
                int levelNum = KeyValueStore.INSTANCE.getInt("CHALLENGE_LEVEL_NUM", 1);
                KeyValueStore.INSTANCE.putInt("CHALLENGE_LEVEL_NUM", ++levelNum);
                requestPage();
                activity.finish();
            }
        });
    }

    /**
     * Creates the 36 placeholders, both animations and the adapter only once. Each call still
     * rebinds the adapter, its data and a fresh click listener.
     */
    private void setupGrid() {
        if (gridList == null) {
            gridList = new ArrayList<>();
            // 36 cells fill a 6-column grid as 6 rows.
            for (int i = 0; i < 36; i++) {
                gridList.add(new AnswerIdiomItemBean.GridsBean(-1));
            }
        }
        if (alphaAnimation == null) {
            // The fade lasts 1600 ms, and the pulse scales a cell up to 113% around its centre
            // over 500 ms.
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(1600);
        }
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(
                    1.00f, 1.13f,
                    1.00f, 1.13f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
        }
        // reset lets the shared fade start again from the beginning when a wrong cell is bound.
        alphaAnimation.reset();
        if (gridAdapter == null) {
            gridAdapter = new CommonRecyclerAdapter<AnswerIdiomItemBean.GridsBean>(activity, R.layout.item_answer_tool_idiom) {
                @Override
                public void convert(CommonViewHolder holder, AnswerIdiomItemBean.GridsBean item, int pos) {
                    if (holder == null) {
                        return;
                    }
                    if (item == null) {
                        return;
                    }
                    if (alphaAnimation == null) return;
                    if (activity == null) return;
                    View itemView = holder.getItemView();
                    // A cell is shown only when its id equals its position, so placeholders with
                    // id -1 always collapse.
                    if (item.getId() == pos) {
                        setItemVisible(true, itemView);
                        FrameLayout idiomLay = holder.getView(R.id.idiomLay);
                        TextView idiomText = holder.getView(R.id.idiomTv);
                        idiomText.setText(item.getIdiom());
                        // Cell states are checked in this order: complete, then wrong, then
                        // selected blank, then normal.
                        if (item.isComplete()) {
                            idiomText.setTextColor(activity.getColor(R.color.textColor33));
                            idiomLay.setBackgroundResource(R.mipmap.btn_right);
                            idiomLay.startAnimation(scaleAnimation);
                        } else if (item.isSpace() && !TextUtils.isEmpty(item.getIdiom()) && !TextUtils.equals(item.getIdiom(), item.getRightKey())) {
                            idiomText.setTextColor(Color.parseColor("#E34C34"));
                            idiomLay.setBackgroundResource(R.mipmap.btn_wrong);
                            idiomText.startAnimation(alphaAnimation);

                            // The listener sits on the one shared animation, so binding a later
                            // wrong cell replaces the earlier cell's listener. The end callback is
                            // ignored once the fragment is invalid.
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override

                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (isFragmentInvalid()) return;
                                    // 动画结束后模拟点击该格子，清空填错的字
                                    if (itemView != null) {
                                        itemView.performClick();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else if (item.isSpace() && item.isSelect()) {
                            idiomText.setTextColor(activity.getColor(R.color.textColor33));
                            idiomLay.setBackgroundResource(R.mipmap.btn_hanzi_selected);
                        } else {
                            idiomText.setTextColor(activity.getColor(R.color.textColor33));
                            idiomLay.setBackgroundResource(R.mipmap.btn_normal);
                        }
                    } else {
                        setItemVisible(false, itemView);
                    }
                }

                // Hidden cells get zero width and height as well as GONE, so they take no space in
                // the grid.
                public void setItemVisible(final boolean visible, View itemView) {
                    RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    if (visible) {
                        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 这里注意使用自己布局的根布局
                        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setVisibility(View.GONE);
                        param.height = 0;
                        param.width = 0;
                    }
                    itemView.setLayoutParams(param);
                }
            };
        }
        idiomRecyclerView.setAdapter(gridAdapter);
        gridAdapter.setData(gridList);
        // Replaces the click listener each time setupGrid runs.
        gridAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                if (gridList == null || gridList.size() <= position || position < 0)
                    return;
                AnswerIdiomItemBean.GridsBean bean = gridList.get(position);
                if (bean == null) return;
                // Completed cells cannot be changed.
                if (bean.isComplete()) return;
                if (bean.isSpace()) {
                    // Tapping an empty blank only moves the selection to it.
                    if (TextUtils.isEmpty(bean.getIdiom())) {
                        selectGrid(bean.getId());
                        gridAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Tapping a filled blank selects and clears it, syncs the idiom copies, and
                    // shows the key linked to its id with the id reset to -1. Tapping a cell that
                    // is not a blank does nothing.
                    selectGrid(bean.getId());
                    bean.setIdiom("");
                    gridAdapter.notifyDataSetChanged();
                    updateIdiomText(bean);
                    if (keyList == null || keyList.isEmpty()) return;
                    for (AnswerKeyBean keyBean : keyList) {
                        if (keyBean.getId() == bean.getId()) {
                            keyBean.setHide(false);
                            keyBean.setId(-1);
                            break;
                        }
                    }

                    if (keyAdapter != null) keyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rebuilds the keys from the question's answer strings on every load. The list object is kept,
     * so the adapter stays bound to it, and duplicate strings become separate keys.
     */
    private void setupKeys(AnswerIdiomQuestionBean questionBean) {
        if (questionBean == null) return;
        List<String> keys = questionBean.getAnswer_str();
        if (keyRecyclerView == null) return;
        if (keys == null) return;

        if (keyList == null) keyList = new ArrayList<>();
        keyList.clear();

        for (String s : keys) {
            keyList.add(new AnswerKeyBean(s));
        }

        if (keyAdapter == null) {
            keyAdapter = new CommonRecyclerAdapter<AnswerKeyBean>(activity, R.layout.item_answer_tool_idiom_key) {
                @Override
                public void convert(CommonViewHolder holder, AnswerKeyBean item, int pos) {
                    holder.setText(R.id.idiomKeyTv, item.getAnswer_str());

                    // A key marked complete is disabled and its text hidden; otherwise its text is
                    // hidden only while it fills a cell.
                    if (item.isComplete()) {
                        holder.getItemView().setEnabled(false);
                        holder.setVisible(R.id.idiomKeyTv, false);
                    } else {
                        holder.setVisible(R.id.idiomKeyTv, !item.isHide());
                    }
                }
            };
        }
        keyRecyclerView.setAdapter(keyAdapter);
        keyAdapter.setData(keyList);
        // Replaces the key click listener on every load.
        keyAdapter.setOnItemClickListener((holder, view, position) -> {
            onKeyClick(holder, view, position);
        });
    }

    /**
     * Runs only when a question is loaded and the helper exists.
     */
    private void showAd() {
        if (pageBean == null) return;
        AnswerIdiomQuestionBean questionBean = pageBean.getIdiom();
        if (helper != null && questionBean != null) {
            helper.showAd();
        }
    }

    /**
     * Sets white status and navigation bars with dark status-bar text, and makes content fit the
     * system windows.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.reset();
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity and helper must exist before initViews and requestPage, which both use
        // them.
        activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_answer_idiom, container, false);
        helper = new AnswerIdiomHelper(activity, this);
        initViews(view);
        requestPage();
        return view;
    }




    @Override
    public void onDestroy() {
        // Cancels both timers before the base class tears down.
        cancelLevelTimer();
        cancelAnswerTimer();
        super.onDestroy();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Only the answer timer is stopped when the fragment becomes invisible.
        cancelAnswerTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the intent extras on every resume, so they must be present.
        Bundle bundle = activity.getIntent().getExtras();
        String title_type = bundle.getString("type");
        // The "type" extra must parse as an integer, and the title only updates when it is at most
        // 9 and the level played is at most 9.
        if (title_type!=null&&Integer.valueOf(title_type)<=levelTitles.length){
            int currentLevel = helper.getLevel();
            if (currentLevel <= levelTitles.length) {
                titleTv.setText(levelTitles[currentLevel-1]);
            }
        }
    }

    private void requestPage() {
        // Does nothing before onCreateView has created the helper.
        if (helper != null) helper.loadPage();
    }

    /**
     * Callback for a loaded page. It returns early if the fragment or its views are gone, and it
     * stops the refresh spinner before checking the page, so a failed load also stops it.
     */
    public void onPageLoaded(AnswerIdiomPageBean bean) {
        if (isFragmentInvalid() || distanceTv == null || playBtnTv == null || idiomRecyclerView == null || keyRecyclerView == null
                || noPlayTv == null) return;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // A missing page or question shows a toast and keeps the previous puzzle on screen.
        if (bean == null || bean.getIdiom() == null) {
            ToastUtil.showToast("获取题目失败！");
            return;
        }
        this.pageBean = bean;
        secondTitleTv.setText((bean.getStart()+"/"+bean.getEnd()));
        progressBar.setMax(bean.getEnd());
        progressBar.setProgress(bean.getStart());
        // The start is clamped after the progress bar is set, so only the distance text uses the
        // clamped value. Example: start -2 and end 10 show -2/10 but a distance of 10.
        if (bean.getStart()<=0){
            bean.setStart(0);
        }
        distanceTv.setText("距离下一等级，还差" + (bean.getEnd() - bean.getStart()) + "关喔！");
        // A start past the end hides the puzzle and shows the no-play text. Example: start 12 and
        // end 10 give a distance of -2.
        if (bean.getEnd() - bean.getStart() < 0) {
            noPlayTv.setVisibility(View.VISIBLE);
            idiomRecyclerView.setVisibility(View.INVISIBLE);
            keyRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            // While play is possible, the play button stays hidden and the puzzle is filled with
            // the new page.
            playBtnTv.setVisibility(View.GONE);
            noPlayTv.setVisibility(View.GONE);
            idiomRecyclerView.setVisibility(View.VISIBLE);
            keyRecyclerView.setVisibility(View.VISIBLE);
            AnswerIdiomQuestionBean idiomBean = bean.getIdiom();
            if (idiomBean != null) {
                fillIdioms(idiomBean);
                setupKeys(idiomBean);
            }
        }
    }

    /**
     * A num of "1" opens the next-level dialog, and any other value reloads the page.
     */
    public void onToolResult(AnswerIdiomToolBean bean) {
        if(bean.getNum().equals("1")){
            showNextLevelDialog();
        }else{
            requestPage();
        }
    }

    /**
     * Ignored once the fragment is invalid; otherwise it stops the refresh spinner and shows the
     * given message.
     */
    public void onError(int code, String errMsg) {
        if (isFragmentInvalid()) return;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        ToastUtil.showToast(errMsg);
    }
}
