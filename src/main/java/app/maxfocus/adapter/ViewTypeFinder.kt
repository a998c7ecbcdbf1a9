/*
 * Maps an integer view type to the first enum constant with that type, or null.
 */
package app.maxfocus.adapter

class ViewTypeFinder<E>(
    private var enums: Array<E>
): IFindViewType<E> where E : Enum<E>, E: IViewType {

    override fun find(type: Int): E? {
        enums.forEach { currentEnum ->
            if (currentEnum.type == type) {
                return currentEnum
            }
        }
        return null
    }

}
