// Stand-in for the feedback-form SDK (renamed, not served here): the form screen it hands to the
// app (FormClient.getFragment()), and the form view that campaign banners show too. A rating
// (required), a comment, Send and Cancel; closing reports the result on Lorrovia.closingForm.
package com.lorrovia.sdk.ubform.sdk.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.field.view.RatingFieldView
import com.lorrovia.sdk.ubform.sdk.page.view.PagePresenter
import com.lorrovia.sdk.ubform.sdk.page.view.PageView

class FormFragment : Fragment() {
    var form: Form? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = form ?: Form(requireArguments().getString(FORM_ID)!!, FormType.PASSIVE_FEEDBACK,
            com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme()).also { this.form = it }
        return formView(this, form) {}
    }

    companion object {
        const val FORM_ID = "form_id"

        @JvmStatic
        fun newInstance(form: Form): FormFragment {
            val fragment = FormFragment()
            fragment.arguments = Bundle().apply { putString(FORM_ID, form.formId) }
            fragment.form = form
            return fragment
        }

        /** Builds the form's one page; after it closes (sent or cancelled) onClosed runs. */
        @JvmStatic
        fun formView(fragment: Fragment, form: Form, onClosed: () -> Unit): View {
            val context = fragment.requireContext()
            val theme = form.theme
            var closed = false
            val title = TextView(context).apply {
                text = "Wie gefällt Ihnen die App?"
                setTextColor(theme.textColor)
                textSize = 18f
            }
            val rating = RatingFieldView(context) { form.rating = it }
            val comment = EditText(context).apply {
                hint = "Ihr Kommentar"
                setTextColor(theme.textColor)
            }
            val error = TextView(context).apply {
                text = "Bitte wählen Sie eine Bewertung."
                setTextColor(theme.accentColor)
                visibility = View.GONE
            }
            fun close(sent: Boolean) {
                if (closed) return
                closed = true
                form.comment = comment.text.toString()
                Lorrovia.formClosed(form, FeedbackResult(form.rating, if (sent) -1 else 0, sent))
                onClosed()
            }
            val presenter = PagePresenter({
                if (form.rating < 1) error.visibility = View.VISIBLE else close(true)
            }, { close(false) })
            val page = PageView(context, presenter)
            page.setBackgroundColor(theme.backgroundColor)
            page.setPadding(32, 32, 32, 32)
            page.addView(title)
            page.addView(rating)
            page.addView(comment)
            page.addView(error)
            val buttons = LinearLayout(context)
            buttons.addView(Button(context).apply {
                text = "Abbrechen"
                setOnClickListener { presenter.cancel() }
            })
            buttons.addView(Button(context).apply {
                text = "Senden"
                setTextColor(theme.accentColor)
                setOnClickListener { page.presenter.onMainButtonClick() }
            })
            page.addView(buttons)
            return page
        }
    }
}
