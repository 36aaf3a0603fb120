package app.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.callbacks2.ClickHandler
import com.syderix.qrbarcodereader.R

/** The create form: a text field per value of the schema, the first one prefilled, and a create button. */
class FormFragment : BarcodeFormFragment() {
    private val fields = mutableListOf<EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.fragment_form, container, false) as LinearLayout).apply {
            // onCreateView runs again when the view is recreated but this list survives, so it
            // starts empty each time.
            fields.clear()
            // fields.size is read after the field is added, so the n-th field goes to index n,
            // after the layout's first child.
            helper.fields.forEach { label -> addView(EditText(context).apply { setHint(label) }.also { fields += it }, fields.size) }
            // Every schema has at least one label, so fields[0] exists here.
            fields[0].setText(parentActivity().defaultText)
            findViewById<View>(R.id.buttonCreate).setOnClickListener(ClickHandler(this@FormFragment, 6))
        }

    override fun createViewModel() = helper.content(fields.map { it.text.toString() })

    fun onActionClick() = parentActivity().createBarcode(createViewModel(), false)

    /** Puts values into the fields in order, as a picked contact does. */
    fun fill(vararg values: String?) = values.forEachIndexed { i, v -> fields.getOrNull(i)?.setText(v) }
}
