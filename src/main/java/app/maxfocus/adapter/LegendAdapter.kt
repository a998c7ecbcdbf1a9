/*
 * Adapter for legend rows, using ItemAdapter's behavior unchanged.
 */
package app.maxfocus.adapter

class LegendAdapter : ItemAdapter()
