// Stands in for a Room class under its shrunk name (n); the merged code only casts to it.
package androidx.room

class n
