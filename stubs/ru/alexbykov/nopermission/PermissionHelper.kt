// Stand-in for the "nopermission" runtime-permission helper, which no registry here serves: only
// the members this app calls, written from its callers. It asks the system through the androidx
// Fragment for the permissions that are not granted yet and reports the answer.
package ru.alexbykov.nopermission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionHelper(private val fragment: Fragment) {
    private var permissions: Array<out String> = emptyArray()
    private var onSuccess: Runnable? = null
    private var onDenied: Runnable? = null

    fun check(vararg permissions: String) = apply { this.permissions = permissions }

    fun onSuccess(onSuccess: Runnable) = apply { this.onSuccess = onSuccess }

    fun onDenied(onDenied: Runnable) = apply { this.onDenied = onDenied }

    /**
     * Reports success at once when everything is granted; otherwise the answer arrives through
     * onRequestPermissionsResult, which the fragment must forward.
     */
    fun run() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onSuccess?.run()
        } else {
            fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    /**
     * A request that ends with no answer (empty results) counts as denied.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onSuccess?.run()
        } else {
            onDenied?.run()
        }
    }

    private companion object {
        const val REQUEST_CODE = 0x5E7
    }
}
