package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.app.JlApp
import org.objectweb.asm.AnnotationVisitor
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type

/**
 * Opens the activity whose @Route path is asked for, as ARouter does. ARouter finds its routes in
 * the dex, which this build has not, and @Route is kept in the class file only, not at run time:
 * so the paths are read from the class files of the activities listed in [routedActivities].
 */
object RouteNavigator {
    private const val TAG = "RouteNavigator"
    private val ROUTE = Type.getDescriptor(Route::class.java)

    /** The app's routed activities: a face adds each of its own here, one line each. */
    @JvmField
    val routedActivities = mutableListOf(
        "com.garrilix.answerqy.ui.activity.LoginActivity",
        "com.garrilix.tool_cymt.activity.AccountDestroyActivity",
        "com.garrilix.answerqy.ui.activity.AnswerHomeActivity",
    )

    /** Starts the activity routed at [path] in a new task with [extras]; an unknown path starts nothing. */
    @JvmStatic
    fun navigate(path: String, extras: Bundle?) {
        val target = routedActivities.firstOrNull { routeOf(it) == path }
        if (target == null) {
            Log.w(TAG, "no activity has the route $path")
            return
        }
        val context = JlApp.appContext
        val intent = Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (extras != null) intent.putExtras(extras)
        context.startActivity(intent)
    }

    /** The @Route path in the class file of [className]; null without one, or if the class is not in this build. */
    private fun routeOf(className: String): String? {
        val input = javaClass.classLoader?.getResourceAsStream(className.replace('.', '/') + ".class")
            ?: return null
        var path: String? = null
        input.use {
            ClassReader(it).accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitAnnotation(descriptor: String, visible: Boolean): AnnotationVisitor? =
                    if (descriptor != ROUTE) null else object : AnnotationVisitor(Opcodes.ASM9) {
                        override fun visit(name: String, value: Any) {
                            if (name == "path") path = value as String
                        }
                    }
            }, ClassReader.SKIP_CODE or ClassReader.SKIP_DEBUG or ClassReader.SKIP_FRAMES)
        }
        return path
    }
}
