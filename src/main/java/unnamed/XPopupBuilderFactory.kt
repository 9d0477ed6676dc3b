package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup

/** The app's default popup builder: a dismissed popup is destroyed (its EventBus subscription ends with it). */
object XPopupBuilderFactory {
    @JvmStatic
    fun getXPopupDef(context: Context): XPopup.Builder = XPopup.Builder(context).ଔ(true)
}
