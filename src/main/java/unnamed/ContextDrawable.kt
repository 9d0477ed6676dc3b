/*
 * Loads a drawable through AppCompatResources using JlApp.appContext rather than the receiver
 * context; may return null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.JlApp

fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? =
    AppCompatResources.getDrawable(JlApp.appContext, resId)
