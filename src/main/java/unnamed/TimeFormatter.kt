package unnamed

/** A countdown's remaining seconds as "mm:ss". */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
