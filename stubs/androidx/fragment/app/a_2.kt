// Stands in for the shrunk name (a_2) of a fragment transaction made on a fragment manager: j removes a fragment, g commits.
package androidx.fragment.app

class a_2(manager: FragmentManager) {
    private val transaction: FragmentTransaction = manager.beginTransaction()

    fun j(fragment: Fragment): a_2 {
        transaction.remove(fragment)
        return this
    }

    fun g(): Int = transaction.commit()
}
