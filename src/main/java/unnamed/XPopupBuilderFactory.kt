package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup

/** The app's default popup builder. */
object XPopupBuilderFactory {
    @JvmStatic
    fun getXPopupDef(context: Context): XPopup.Builder = XPopup.Builder(context)
}
