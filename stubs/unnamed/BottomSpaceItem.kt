/* Stand-in for the shrunk unnamed.BottomSpaceItem: the view model of a blank spacer row, which shows no data. */
package unnamed

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class BottomSpaceItem : ItemViewModel<Any?>() {
    override fun setItem(item: Any?) = Unit
}
