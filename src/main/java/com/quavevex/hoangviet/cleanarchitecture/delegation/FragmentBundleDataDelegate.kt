/*
 * Delegate that keeps a fragment property in the fragment's arguments Bundle, keyed by the
 * property name.
 */
package com.quavevex.hoangviet.cleanarchitecture.delegation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentBundleDataDelegate<T>: ReadWriteProperty<Fragment, T> where T: Any {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A null arguments Bundle or an absent key both reach error(), which throws
        // IllegalStateException.
        return thisRef.arguments?.get(property.name) as? T
            ?: error("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Attaches a new Bundle first when none exists.
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it}
        bundle.put(property.name, value)
    }
}
