/*
 * Supplies Android ARGB color ints, either fully random or drawn from a fixed 20-entry palette.
 * Palette draws move entries between two stacks, so every entry is used once before any entry
 * comes back.
 */
package app.maxfocus.utils

import android.graphics.Color

import java.util.Stack

class ColorGenerator {
    private val recycle: Stack<String> = Stack()
    private val colors: Stack<String> = Stack()

    init {
        recycle.addAll(
            listOf(
                //1
                "#03b56e", "#ef233c", "#4361ee", "#fc7A57",
                //5
                "#735cdd", "#ffb703", "#71b340", "#219ebc", "#ea3546",
                //10
                "#f58549", "#ff0054", "#f72585", "#9d4edd", "#25c3b4",
                //15
                "#6dc0d5", "#00a6fb", "#f15bb5", "#ff9100", "#f08700",
                //20
                "#ffc300"
            )
        )
    }

    //generate a random RGB colour value with 100% opacity to input into android
    fun getRandomColor(): Int {
        return (Math.random() * 16777215).toInt() or 0xff000000.toInt()
    }

    /**
     * Each pick moves one entry from colors to recycle. When colors is empty, all 20 move back, so
     * each palette entry is returned once per 20 calls. Shuffling before every pop keeps the order
     * within a round random.
     */
    fun getSemiRandomColor(): Int {
        if (colors.size == 0) {
            while (!recycle.isEmpty()) {
                colors.push(recycle.pop())
            }
        }
        colors.shuffle()
        val color = colors.pop()
        recycle.push(color)
        return Color.parseColor(color)
    }
}
