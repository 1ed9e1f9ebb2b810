// Stands in for Firestore's target data: what the local store keeps of a target it listens to.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.core.Target

class TargetData(val target: Target)
