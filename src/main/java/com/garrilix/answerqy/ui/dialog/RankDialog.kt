/*
 * Shows a ranking popup with two tabs: tab 0 ranks by level and tab 1 ranks by gold. On show, on
 * pull-to-refresh and on retry it asks the view model for rank data. It renders whatever
 * `viewModel.rank` emits for the tab held in `binding.type`. On success, the first three entries
 * fill the three `FirstThreeView`s, the rest go to `RankAdapter`, and the user's own row is filled
 * from the matching user rank. Switching tabs re-renders the cached result rather than fetching
 * again. `initViews` must bind the layout before the list and observer are set up.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogRankBinding
import com.garrilix.answerqy.ui.adapter.RankAdapter
import com.garrilix.answerqy.ui.customview.FirstThreeView
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityHelper

@SuppressLint("ViewConstructor")
class RankDialog(mActivity: Activity, private val viewModel: AnswerHomeViewModel) : BaseCenterPopupView(mActivity), Retryable {

    /**
     * Stays null until `initViews` binds `popupImplView`; every use goes through `?.`, so calls
     * made before binding change no views.
     */
    private var binding:DialogRankBinding?=null

    private

    /**
     * The adapter is built on first access and then reused, so both tabs share one adapter
     * instance.
     */
    val rankAdapterLazy = lazy {
        RankAdapter()
    }

    private fun getRankAdapter(): RankAdapter = rankAdapterLazy.value

    override fun getImplLayoutId(): Int =  R.layout.dialog_rank


    override fun initViews() {
        super.initViews()

        // This bind must run before `setupRecyclerView` and `observeRank`, since both reach views
        // through `binding`.
        binding= DataBindingUtil.bind(popupImplView)

        binding?.apply {

            this.dialog=this@RankDialog
            // Each `initViews` starts on the level tab; `binding.type` is the only record of the
            // selected tab.
            this.type=0
            this.viewModel=this@RankDialog.viewModel
            this.click=ClickProxy()

            refreshLayout.setOnRefreshListener {
                getData()
                // The spinner is cleared after 4000 ms even if no result arrives; the observer
                // also clears it as soon as any emission comes in.
                root.postDelayed({ refreshLayout.setRefreshing(false) }, 4000)
            }
        }
        setupRecyclerView()
        observeRank()
    }

    private fun getData() {
        // One request serves both tabs: the response carries both the level and gold lists.
        viewModel.requestRank("1")
    }

    override fun onRetry() {
        getData()
    }

    override fun onShow() {
        super.onShow()

        // Every show fetches again, so reopening the popup reloads the data.
        getData()
    }

    inner class ClickProxy{

        fun onLevelTabClick() {
            switchType(0)
        }

        fun onGoldTabClick() {
            switchType(1)
        }

        fun onCloseClick() {
            dismiss()
        }

    }

    /**
     * Missing fields fall back to an empty picture and "暂无名字". Type 0 shows `guan` as is; any
     * other type wraps `gold`, so gold 5 gives "已获5元" and a null gold gives "已获元".
     */
    private fun bindTopThree(type: Int, view: FirstThreeView?, bean: NewRankBean.RankItemBean?) {

        view?.apply {

            setHeadImg(bean?.pic?:"")
            setName(bean?.uname?:"暂无名字")
            setPass(if(type ==0){
                bean?.guan?:""
            }else{
                "已获${bean?.gold?:""}元"
            })
        }
    }

    private fun setupRecyclerView() {
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    LinearSpacingItemDecoration(
                        DensityHelper.dpToPx(0.5f),
                        context.getColor(R.color.color_2BA84E17),
                        false,
                        DensityHelper.dpToPx(13)
                    )
                )
                adapter = getRankAdapter()

            }
        }
    }

    private fun observeRank() {
        // Every emission, loading or error included, stops the refresh spinner and re-renders for
        // the current tab.
        viewModel.rank.observe(this) {

            binding?.refreshLayout?.setRefreshing(false)

            val type=binding?.type?:0

            showRankResult(type,it)


        }
    }

    private fun switchType(tab: Int) {

        val type= binding?.type

        // Only a real tab change does anything; tapping the already selected tab is ignored.
        if (null==type||type != tab){

            binding?.type=tab

            // Reuses the last response, which holds both lists, so a switch needs no network call;
            // only when nothing has arrived yet does it fetch.
            val resource= viewModel.rank.value

            if (null==resource){

                getData()

            }else{

                showRankResult(binding?.type?:0,resource)

            }

        }

    }

    /**
     * 0-关卡效果，1-赚钱效果
     */
    @SuppressLint("SetTextI18n")
    private fun showRankResult(tab: Int, resource: Resource<NewRankBean>) {

        // The resource is handed to the layout for every status; only SUCCESS touches the lists
        // and views below.
        binding?.resource=resource

        when(resource.status){

            Status.SUCCESS->{

                val rankBean=resource.data

                binding?.apply {

                    if (tab==0){

                        userRank = rankBean?.level_user_rank

                        tvPass.text=rankBean?.level_user_rank?.guan
                    }else{

                        userRank = rankBean?.user_gold_rank

                        tvPass.text="已获${rankBean?.user_gold_rank?.gold?:""}元"

                    }

                }

                val rankList= if (tab==0){
                    rankBean?.level_list
                }else{
                    rankBean?.gold_list
                }

                // With no entries, the top-three group and personal row are hidden, "no data" is
                // shown, and the adapter is emptied with `rankType` reset to 0.
                if (null==rankList||rankList.isEmpty()){

                    binding?.apply {

                        gpRank.gone()
                        clPersonal.gone()

                        tvNoData.visible()

                    }

                    getRankAdapter().apply {

                        rankType=0
                        setList(listOf())
                    }

                }else{

                    binding?.apply {

                        gpRank.visible()
                        clPersonal.visible()

                        tvNoData.gone()

                    }

                    getRankAdapter().apply {

                        // The adapter learns which tab it shows; only entries after the third go
                        // into the list.
                        rankType=tab
                        setList(
                            if (tab==0){
                                getRemainingItems(rankBean?.level_list)
                            }else{
                                getRemainingItems(rankBean?.gold_list)
                            }
                        )

                    }

                    bindTopThreeItems(
                        type = binding?.type?:0,
                        levelList = rankBean?.level_list,
                        goldList = rankBean?.gold_list
                    )

                }

            }

            else->{}
        }

    }

    /**
     * 根据类型将数据绑定到前三名视图
     * @param type 榜单类型，0-关卡，1-赚钱
     * @param levelList 关卡榜数据
     * @param goldList 赚钱榜数据
     */
    private fun bindTopThreeItems(
        type: Int,
        levelList: List<NewRankBean.RankItemBean>?,
        goldList: List<NewRankBean.RankItemBean>?
    ) {
        // 确定要操作的列表
        val targetList = if (type != 0) goldList else levelList

        if (targetList.isNullOrEmpty()) {
            return
        }

        // 绑定第一、二、三名数据
        if (targetList.isNotEmpty()){

            // Each podium view is bound only when the list has that many entries.
            bindTopThree(type,binding?.firstView,targetList[0])

        }

        if ((targetList.size)>1){

            bindTopThree(type,binding?.secondView,targetList[1])

        }
        if ((targetList.size)>2){

            bindTopThree(type,binding?.thirdView,targetList[2])

        }

    }

    /**
     * 获取列表中3名之后的项目
     */
    private fun getRemainingItems(list: List<NewRankBean.RankItemBean>?): List<NewRankBean.RankItemBean> {
        // A list of 10 yields its entries at indexes 3 to 9 (7 items), taken as a `subList` view
        // of the source list; a list of 3 or fewer yields an empty list.
        return if (list != null && list.size > 3) {
            // 如果列表大于3，返回从第4个元素开始到结尾的子列表
            list.subList(3, list.size)
        } else {
            // 如果列表为空或元素少于等于3，返回一个空列表
            emptyList()
        }
    }


}
