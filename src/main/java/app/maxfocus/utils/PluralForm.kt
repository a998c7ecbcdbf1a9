/*
 * Picks one of three plural word forms for an integer from its last one or two digits.
 */
package app.maxfocus.utils

class PluralForm {
    enum class Variant {
        ONE, TWO, THREE
    }
    companion object {
        fun getVariant(number: Int): Variant {
            val lastTwoDigits = number % 100
            val lastDigit = number % 10
            return when {
                // Numbers ending in 10 to 19 take THREE before the last digit is checked. So 12
                // gives THREE, 22 gives TWO and 21 gives ONE. Negative inputs give negative
                // remainders and fall to THREE.
                lastTwoDigits / 10 == 1 -> Variant.THREE
                lastDigit == 1 -> Variant.ONE
                lastDigit == 2 || lastDigit == 3 || lastDigit == 4 -> Variant.TWO
                else -> Variant.THREE
            }
        }
    }
}
