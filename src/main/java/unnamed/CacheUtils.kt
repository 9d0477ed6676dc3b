package unnamed

import android.content.Context
import java.io.File

/** The size, in MB, of the app's cache folders, and their clearing. */
object CacheUtils {
    @JvmStatic
    fun getCacheSize(context: Context): Int =
        (cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } } / (1024 * 1024)).toInt()

    @JvmStatic
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
