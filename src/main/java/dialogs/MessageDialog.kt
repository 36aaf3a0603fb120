package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A message (string id under MESSAGE_ID_KEY) with an OK button. */
class MessageDialog : DialogFragment() {
    /**
     * With a null listener, OK only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt("MESSAGE_ID_KEY"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
