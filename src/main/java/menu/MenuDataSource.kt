package menu

/** A source of the side menu's badge count. */
interface MenuDataSource {
    fun getUnreadCount(): Int
}
