package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image (url, resource id, file...) into an ImageView with Glide. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context?, source: Any?, view: ImageView) {
        Glide.with(context ?: view.context).load(source).into(view)
    }

    @JvmStatic
    fun load(view: ImageView, url: String?) {
        load(view.context, url, view)
    }
}
