// Stands in for a Room class under its shrunk name (o); the merged code only casts to it.
package androidx.room

class o
