package unnamed

/** Mainland China mobile numbers: 11 digits starting 13-19. */
object PhoneValidator {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isPhone(phone: String): Boolean = PHONE.matches(phone)
}
