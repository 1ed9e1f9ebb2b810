// Stands in for App Check's interop token provider under its shrunk name (a_2), which no registry serves: b() starts telling its holder of new tokens.
package com.google.firebase.appcheck.interop

interface a_2 {
    fun b()
}
