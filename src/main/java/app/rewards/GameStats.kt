/*
 * Keeps mutable game counters shared across the process. Grade, stars and tier start at 3, the
 * others at 0.
 */
package app.rewards

object GameStats {

    var level = 0

    var grade = 3

    var coins = 0

    var points = 0

    val history = ArrayList<Int>()

    var rank = 0

    var stars = 3

    var combo = 0

    var bonus = 0

    var streak = 0

    var tier = 3

    var progress = 0

    var total = 0

}
