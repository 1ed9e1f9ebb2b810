// Stands in for ConstraintLayout 2's view transition under its shrunk name (l_2): the build keeps
// ConstraintLayout 1.1.3, whose AAR Debian's aapt links and which has no motion package. It keeps the tag id
// a transition sets on its views ([p]) and the one it clears ([q]); -1 for none.
package androidx.constraintlayout.motion.widget

class l_2 {
    @JvmField var p: Int = -1
    @JvmField var q: Int = -1
}
