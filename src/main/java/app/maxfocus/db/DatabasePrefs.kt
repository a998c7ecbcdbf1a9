/*
 * Database file name, and the schema version that the migrations must reach.
 */
package app.maxfocus.db

object DatabasePrefs {
    const val NAME = "maxfocus"
    const val VERSION = 3
}
