// Stands in for Jetpack WindowManager's window layout info under its shrunk name (o): the build has no
// androidx.window (its AAR brings resources for aapt, and its backends name the device's own sidecar and
// extension interfaces, which no served artifact holds). The merged code only hands it on.
package androidx.window.layout

class o
