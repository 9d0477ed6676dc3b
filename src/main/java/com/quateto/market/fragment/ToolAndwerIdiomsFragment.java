/*
 * Runs the idiom quiz. It asks an IdiomAnswerPresenter for a question in the category given by the
 * "cate_id" argument, shows the candidate answers and four character fragments, and sends the
 * tapped answer back for checking. The presenter receives this fragment, and showIdiomQuestion,
 * showResult and onAnswerError are the public methods that take a question, a check result or a
 * failure. A result or failure opens ToolAnswerDialog; confirming it calls requestIdioms again, so
 * each new question follows a confirm. numberToChinese turns the running question count into the
 * Chinese numeral shown in the title.
 */
package com.quateto.market.fragment;

import android.graphics.Color;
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

import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.dialog.ToolAnswerDialog;
import com.quateto.shenguanji.widget.FontGridView;
import com.quateto.shenguanji.widget.IdiomAnswerRecycerView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.bean.ToolidiomAnswer.ToolAndwerIdiomsBean;
import com.leying.cymt.R;

import java.util.ArrayList;

import unnamed.LoginChecker;
import unnamed.IdiomAnswerPresenter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 功能：成语答题
 */

public class ToolAndwerIdiomsFragment extends BaseFragment implements IdiomAnswerRecycerView.OnAnswerClickListener {

    /**
     * Runtime class name, used as the fragment tag when the answer dialog is shown.
     */
    private String TAG = this.getClass().getName();
    ImageView backView;
    IdiomAnswerRecycerView answerRecycler;
    TextView titleView;
    FontGridView gridView;

    private IdiomAnswerPresenter presenter;
    /**
     * The current question, replaced by each showIdiomQuestion call; onItemClick needs it for the
     * right answer and the idiom id.
     */
    private ToolAndwerIdiomsBean idiomBean;
    private FragmentActivity activity;
    /**
     * Stays null when the fragment has no arguments; with arguments but no key it becomes "1".
     */
    private String cateId;
    /**
     * Created lazily and kept, so later results reuse the same dialog instance.
     */
    private ToolAnswerDialog answerDialog;
    /**
     * Counts questions shown since the view was created; starting at 0 makes the first title 第一题.
     */
    int questionIndex = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_answeridioms, container, false);
        // Built before requestIdioms, which skips the request while presenter is null.
        presenter = new IdiomAnswerPresenter(activity, this);
        if (getArguments()!=null) {
            cateId = getArguments().getString("cate_id","1");
        }
        initViews(view);
        requestIdioms();
        return view;
    }

    private void requestIdioms() {
        if (presenter != null) {
            presenter.loadIdioms(cateId);
        }
    }

    private void initViews(View view) {
        answerRecycler = view.findViewById(R.id.answeridioms_recyclerView);
        backView = view.findViewById(R.id.answerid_back);
        titleView = view.findViewById(R.id.answeridioms_title);
        gridView = view.findViewById(R.id.answeridioms_grid);

        // Taps in the answer list arrive at onItemClick below.
        answerRecycler.setOnClickItemAnswer(this);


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

        gridView.setFontDateSelect(item);
        TextView answerView = view.findViewById(R.id.idiom_answer);
        ImageView rightIcon = view.findViewById(R.id.idiom_answer_righticon);
        // The tapped text is compared with the current question's right answer; idiomBean must
        // already be set by showIdiomQuestion.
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
        // After the local colouring, the choice is sent for checking as the idiom id in string
        // form plus the chosen text.
        if (presenter != null) {
            presenter.checkAnswer( String.valueOf(idiomBean.getIdiom_id()),item.getFontStr());
        }


    }

    public void showIdiomQuestion(ToolAndwerIdiomsBean idiom) {
        if (isFragmentInvalid()) {
            return;
        }
        if (idiom == null) {
            return;
        }
        if ((answerRecycler == null) || (titleView == null) || (gridView == null))
            return;
        //成语列表赋值
        this.idiomBean = idiom;
        ArrayList<ItemStringBean> idiomList = new ArrayList<>();
        // One answer entry per string from getAnswer_str, in order, all unselected.
        for ( String item:idiomBean.getAnswer_str()) {
            idiomList.add(new ItemStringBean(item,false));
        }
        answerRecycler.setIdiomAnswerLists(idiomList);

        ArrayList<ItemStringBean> fontList=new ArrayList<>();
        fontList.add(new ItemStringBean(idiomBean.getWord1(),false));
        fontList.add(new ItemStringBean(idiomBean.getWord2(),false));
        fontList.add(new ItemStringBean(idiomBean.getWord3(),false));
        fontList.add(new ItemStringBean(idiomBean.getWord4(),false));
        //显示成语碎片列表
        gridView.setFontDateList(fontList);
        //显示题号
        questionIndex += 1;
        // With questionIndex 12, numberToChinese gives "十二", so the title reads "第十二题".
        titleView.setText("第" + numberToChinese(questionIndex) + "题");

    }


    public void showResult(ToolAnswerIdiomsbBean result){
        if (isFragmentInvalid()){
            return;
        }

        if (result==null)
            return;

        // Flag true maps to dialog state 1 and false to state 2, both with an empty message.
        if (result.getFlag())
            showAnswerDialog(1, "");
        else
            showAnswerDialog(2, "");

    }

    /**
     * Indexed by digit minus one, so '一' sits at 0; zero has no entry, and each branch handles a
     * zero digit itself.
     */
    static char[] chineseDigits = new char[]{'一', '二', '三', '四', '五',
            '六', '七', '八', '九'};

    /**
     * 功能： 将阿拉伯数字转换为中文数字
     * 形参：阿拉伯数字
     * 返回值：当前数字转换成中文对应的字符串
     */
    public String numberToChinese(int num){
        // Branches on the decimal length: 1 to 5 digits cover 1 to 99999, while 0 and any number
        // of six or more digits give an empty string.
        String result = "";
        String strCn = String.valueOf(num);
        if(strCn.length() == 1){
            if (num == 0){
                result = "";
            }else
                result = result + chineseDigits[num-1];
        }else if(String.valueOf(strCn).length()==2){
            // 10 to 19 start with a bare 十: 10 returns "十" at once, 17 gives "十七".
            if(strCn.substring(0, 1).equals("1")){
                result = result + "十";
                if(num%10 == 0){
                    return result;
                }
            }else{
                // For 20 to 99 the tens digit comes first: 45 gives "四十" + "五"; a zero unit adds
                // the empty string, so 40 gives "四十".
                result = result + chineseDigits[num/10-1] + "十";
            }
            result = result + numberToChinese(num%10);
        }else if(String.valueOf(strCn).length() ==3){
            result = chineseDigits[num/100-1] + "百";
            int i = num%100;
            // An inner gap gets one 零: 105 gives "一百零五", 120 gives "一百二十", and 100 stops at "一百".
            // An inner teen keeps its 一: 110 gives "一百一十", 1015 gives "一千零一十五".
            if(String.valueOf(i).length()<2){
                if (i==0){
                    return result;
                }
                result = result + "零";
            }
            if (i >= 10 && i < 20) result = result + "一";
            result = result + numberToChinese(num%100);
        }else if(String.valueOf(strCn).length() == 4){
            // Thousands follow the hundreds rules: 2300 gives "二千三百", and 2030 gets one 零 to give
            // "二千零三十".
            result = chineseDigits[num/1000-1] + "千";
            int i = num%1000;
            if(String.valueOf(i).length()<3){
                if (i==0){
                    return result;
                }
                result = result + "零";
            }
            if (i >= 10 && i < 20) result = result + "一";
            result = result + numberToChinese(num%1000);
        }else if(String.valueOf(strCn).length() == 5){
            // Ten-thousands: 12000 gives "一万二千", 20000 stops at "二万", and 10005 gives "一万零五".
            result = chineseDigits[num/10000-1] + "万";
            int i = num % 10000;
            if(String.valueOf(i).length() < 4){
                if (i==0){
                    return result;
                }
                result = result + "零";
            }
            if (i >= 10 && i < 20) result = result + "一";
            result = result + numberToChinese(num%10000);
        }
        return result;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }

    public void onAnswerError(int code, String message){
        if (isFragmentInvalid()){
            return;
        }

        TextUtils.isEmpty(message);
        // Any failure shows the wrong-answer state, with the failure's message.
        showAnswerDialog(2, message);
    }


    private void showAnswerDialog(int state, String message) {
        // Logged out, no dialog appears, so there is also no confirm to load the next question.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        if (answerDialog == null) {
            answerDialog = ToolAnswerDialog.newInstance();
        }
        // The dialog is shown only while isViewReady is false; otherwise it is left as it is and
        // only its listener below is replaced.
        if (!answerDialog.isViewReady()) {
            answerDialog.showWithState(getChildFragmentManager(), TAG, state, message);
        }
        // Set on every call, replacing the previous listener; confirming loads the next question
        // through requestIdioms.
        answerDialog.setConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                //显示下一题
                requestIdioms();
            }
        });
    }


}
