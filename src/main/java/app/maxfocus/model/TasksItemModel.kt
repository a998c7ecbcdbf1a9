/*
 * Task list row that can be passed between Android components as a Parcelable. Only the four
 * constructor fields cross the parcel. writeToParcel and Creator must use the same order: id,
 * name, colour, date.
 */
package app.maxfocus.model

import android.os.Parcel
import android.os.Parcelable
import app.maxfocus.adapter.IListItem
import app.maxfocus.adapter.ItemViewType

data class TasksItemModel(
    var id: Long,
    var name: String,
    var color: Int = 0,
    var date: Long = 0L,
): Parcelable, IListItem<ItemViewType> {

    /**
     * These body properties are left out of equals, hashCode, copy and the parcel, so they come
     * back as zero after unparcelling.
     */
    var count: Int = 0
    var duration: Long = 0L

    override val itemType: ItemViewType
        get() = ItemViewType.TASKS_ITEM

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(color)
        out.writeLong(date)
    }

    class Creator : Parcelable.Creator<TasksItemModel> {
        override fun createFromParcel(parcel: Parcel): TasksItemModel {
            // The !! throws if the parcel holds a null string in the name slot.
            return TasksItemModel(parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readLong())
        }
        override fun newArray(size: Int): Array<TasksItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TasksItemModel> = Creator()
    }
}
