package unnamed

import android.content.pm.PackageInfo
import com.garrilix.common.app.JlApp

/**
 * The installed build's version, read from the package manager.
 */
object AppVersion {
    private val packageInfo: PackageInfo
        get() = JlApp.appContext.packageManager.getPackageInfo(JlApp.appContext.packageName, 0)

    @JvmStatic
    fun getVersionName(): String = packageInfo.versionName ?: ""

    @JvmStatic
    val versionCode: Int
        get() = packageInfo.versionCode
}
