/*
 * Gives an attached fragment the shared history database; requireContext throws otherwise.
 */
package app.extensions

import androidx.fragment.app.Fragment
import app.data.BarcodeDaoImpl

val Fragment.codesDao get() = BarcodeDaoImpl.of(requireContext())
