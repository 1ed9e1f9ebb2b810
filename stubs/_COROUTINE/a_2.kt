// Stands in for the shrunk binder (_COROUTINE.a_2) of a row that shows no data (a list separator).
package _COROUTINE

import com.zomato.ui.atomiclib.utils.rv.ItemBinder

class a_2 : ItemBinder<Any?> {
    override fun setItem(item: Any?) = Unit
}
