// Stands in for Firebase Performance's gauge metric under its shrunk name (f_2), a plain stand-in of
// the monitoring SDK: only carried inside a perf metric (g_2), its readings aren't modelled.
package com.google.firebase.perf.v1;

public class f_2 {
}
