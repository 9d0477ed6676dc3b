/*
 * Renders the idiom answer grid, binding each cell from a GridsBean and styling it by state:
 * complete, filled right or wrong, selected but still empty, or plain. A cell whose bean id
 * differs from its layout position is collapsed to zero size. The cells share two animations built
 * once in init: a scale pulse that plays once per completed cell, guarded by the bean's
 * isShowAnim, and a shake for a wrong fill in the selected cell. The first wrong selected fill
 * seen by this adapter instance posts showGuide. showGuide displays a guide unless a stored flag
 * says it has already been shown, and it sets that flag when the guide is dismissed.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.guide.IdiomGuideComponent
import com.garrilix.common.bean.IdiomCharsBean
import unnamed.KeyValueStore
import unnamed.SoundPlayer

class AnswerIdiomAdapter : BaseQuickAdapter<IdiomCharsBean.GridsBean,BaseViewHolder>(R.layout.model_item_answer_idiom) {

    /**
     * Reads data on every access, so it always reflects the adapter's current list.
     */
    val grids: List<IdiomCharsBean.GridsBean> get() = data

    /**
     * Once this reaches 1, no further guide is posted for this adapter instance, whatever the
     * stored flag in showGuide says.
     */
    private var hintCount = 0
    private var scaleAnimation : ScaleAnimation? = null
    private var shakeAnimation : TranslateAnimation? = null
    init {
        if (scaleAnimation == null) {
            // Grows from 100% to 108% around the view's centre over 500 ms; default fill settings
            // let the view return to its normal size afterward.
            scaleAnimation = ScaleAnimation(1.0f, 1.08f, 1.0f, 1.08f,Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f)
            scaleAnimation?.duration  = 500
        }

        if (shakeAnimation == null) {
            // Moves 10 px sideways. CycleInterpolator(2) swings it back and forth twice within
            // each 300 ms run, and repeatCount 1 adds a second run, so the shake lasts about 600
            // ms.
            shakeAnimation = TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f)
            val cycles = 2
            shakeAnimation?.interpolator = CycleInterpolator(cycles.toFloat())
            shakeAnimation?.repeatCount = 1
            shakeAnimation?.duration = 300
        }

    }


    /**
     * Hiding sets GONE and also zeroes both dimensions, while showing restores wrap-content height
     * and full width; reassigning the params makes the view lay out again.
     */
    private fun setItemVisibility(visible:Boolean, itemView: View){
        // The cast throws ClassCastException if the item view's params are not
        // RecyclerView.LayoutParams.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        if (visible){
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        }else{
            itemView.visibility = View.GONE
            layoutParams.height = 0
            layoutParams.width = 0
        }
        itemView.layoutParams = layoutParams
    }

    /**
     * A cell is drawn only when its bean id equals its layout position, for example id 3 at
     * position 3; any mismatch collapses the cell through setItemVisibility(false).
     */
    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        if (item.id == holder.layoutPosition){
            setItemVisibility(true,holder.itemView)
            val itemLay =  holder.getView<FrameLayout>(R.id.itemLay)
            val idiomTv = holder.getView<TextView>(R.id.idiomTv)
            val selectAnimal = holder.getView<LottieAnimationView>(R.id.selectAnimal)
            val errorAnimal = holder.getView<LottieAnimationView>(R.id.errorAnimal)
            idiomTv.text = item.idiom
            //答题正常
            if (item.isComplete){
                itemLay.setBackgroundResource(R.mipmap.icon_qy_answer_idiom_right)
                idiomTv.setTextColor( context.getColor(R.color.white))
                selectAnimal.cancelAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
                // The flag lives on the bean, so the pulse plays once per cell even though convert
                // runs again on every rebind.
                if (!item.isShowAnim){
                    item.isShowAnim = true
                    // Posting starts the animation after the current bind pass instead of during
                    // it.
                    idiomTv?.post {
                        idiomTv?.startAnimation(scaleAnimation)
                    }
                }
            }else{
                // A filled blank whose text differs from rightKey counts as wrong; equal text
                // takes the confirmed styling further down.
                if (item.isSpace && !TextUtils.isEmpty(item.idiom)){ //填充字不为空
                    //答题错误
                    if (!TextUtils.equals(item.idiom,item.rightKey)){
                        idiomTv.setTextColor(Color.parseColor("#FF2B2B"))
                        selectAnimal.cancelAnimation()
                        selectAnimal.visibility = View.INVISIBLE
                        // Only the selected wrong cell gets the shake, the error animation and the
                        // error sound; unselected wrong cells just show the confirmed background
                        // with red text.
                        if(item.isSelect){  //默认选中
                            itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed_none)
                            itemLay?.post {
                                errorAnimal.visibility = View.VISIBLE
                                errorAnimal.playAnimation()
                            }
                            // This runs on every rebind while the bean stays wrong and selected,
                            // so the shake and sound repeat each time the cell is rebound.
                            itemLay.startAnimation(shakeAnimation)
                            SoundPlayer.playError()
                            // Posts the guide only for the first wrong selection in this adapter's
                            // lifetime; showGuide then checks the persisted flag as well.
                            if (hintCount == 0){
                                hintCount += 1
                                itemLay?.post {
                                    showGuide(holder.itemView)
                                }
                            }
                        }else{
                            itemLay.setBackgroundResource(R.mipmap.icon_qy_answer_idiom_confirmed)
                            errorAnimal.cancelAnimation()
                            errorAnimal.visibility = View.INVISIBLE
                        }
                    }
                    else{
                        idiomTv.setTextColor(Color.parseColor("#482E0C"))
                        itemLay.setBackgroundResource(R.mipmap.icon_qy_answer_idiom_confirmed)
                        errorAnimal.cancelAnimation()
                        errorAnimal.visibility = View.INVISIBLE
                        selectAnimal.cancelAnimation()
                        selectAnimal.visibility = View.INVISIBLE
                    }
                }else if (item.isSpace && item.isSelect){  //默认选中，但还未选中答案
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_default_none)
                    errorAnimal.cancelAnimation()
                    errorAnimal.visibility = View.INVISIBLE
                    itemLay?.post {
                        selectAnimal.visibility = View.VISIBLE
                        selectAnimal.playAnimation()
                    }
                    idiomTv.setTextColor(Color.parseColor("#482E0C"))
                }else{
                    // Unselected blanks and fixed characters share the default look, with both
                    // animations stopped.
                    itemLay.setBackgroundResource(R.mipmap.icon_qy_answer_idiom_default)
                    idiomTv.setTextColor(Color.parseColor("#482E0C"))
                    selectAnimal.cancelAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                    errorAnimal.cancelAnimation()
                    errorAnimal.visibility = View.INVISIBLE
                }
            }
        }else{
            setItemVisibility(false,holder.itemView)
        }

    }

    @SuppressLint("ResourceType")
    private fun showGuide(view: View){
        if (isActivityInvalid()){
            return
        }
        //已经显示过答题提示,不再显示
        if (KeyValueStore.store.getBoolean("KEY_ANSWER_GUIDE_3", false)) {
            return
        }
        val builder = GuideBuilder()
        builder.setTargetView(view)
        builder.setAlpha(0)
        builder.setOnVisibilityChangedListener(object  : GuideBuilder.OnVisibilityChangedListener{
            override fun onShown() {

            }

            override fun onDismiss() {
                // Storing the flag on dismiss limits the guide to one showing across launches;
                // performClick then passes the tap to the cell's click handling.
                KeyValueStore.store.putBoolean("KEY_ANSWER_GUIDE_3", true)
                view.performClick()
            }

            override fun ႁ() {
            }

            override fun ᄜ() {
            }
        })
        //添加组件
        builder.addComponent(IdiomGuideComponent())
        // Both this cast and isActivityInvalid require the adapter's context to be an Activity.
        builder.createGuide().show(context as Activity)
    }

    private fun isActivityInvalid(): Boolean {
        return (context as Activity).isFinishing || (context as Activity).isDestroyed
    }
}
