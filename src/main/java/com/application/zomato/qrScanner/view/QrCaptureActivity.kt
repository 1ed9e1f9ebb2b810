package com.application.zomato.qrScanner.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * Scans a table's QR code, or takes its code typed into [inputFields]: a complete code goes to
 * [codeProcessor]. The camera's flash toggles between "off" and "torch".
 */
class QrCaptureActivity : AppCompatActivity() {

    /** The camera feeding the scanner; only its flash mode is driven from here. */
    class CameraSource {
        var flashMode: String = "off"
            private set

        fun updateFlashMode(mode: String) {
            flashMode = mode
        }
    }

    /** One box of the typed code. */
    class InputField(val editText: EditText)

    /** Resolves a scanned or typed code; [fromScan] is false for a typed one. */
    interface CodeProcessor {
        fun processCode(code: String, fromScan: Boolean)
    }

    var cameraSource: CameraSource? = CameraSource()
    var codeProcessor: CodeProcessor? = null
    var flashToggle: TextView? = null
    var overlayView: View? = null
    var snackbarContainer: View? = null
    var translatedView: View? = null
    var collapsedView: View? = null
    var expandedView: View? = null
    var submitButton: ZButton? = null
    var loaderView: View? = null
    var actionButton: View? = null
    lateinit var codeContainer: LinearLayout
    val inputFields = ArrayList<InputField>()
    val codeLength = 4

    /** "collapsed" until the typed-code form is opened, then "expanded". */
    var layoutState = "collapsed"
    var ignoreTextChanges = false
    var isBottomSheetShown = false
    var isCancelled = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeContainer = LinearLayout(this)
        repeat(codeLength) {
            val field = InputField(EditText(this))
            inputFields.add(field)
            codeContainer.addView(field.editText)
        }
        flashToggle = TextView(this)
        submitButton = ZButton(this)
        setContentView(FrameLayout(this).apply {
            addView(codeContainer)
            addView(flashToggle)
            addView(submitButton)
            snackbarContainer = this
        })
    }

    /** The typed code, its boxes read in order. */
    fun getEnteredCode(): String = inputFields.joinToString("") { it.editText.text?.toString().orEmpty() }

    fun onCodeComplete() {
        ignoreTextChanges = true
    }

    fun hideLoader() {
        loaderView?.visibility = View.GONE
    }

    fun handleToastAction() {
        hideLoader()
    }

    fun dismissActionButton() {
        actionButton?.visibility = View.GONE
    }

    /** Scanning goes on after a code failed: the boxes empty and take a new code. */
    fun resumeScanning() {
        ignoreTextChanges = true
        inputFields.forEach { it.editText.text?.clear() }
        ignoreTextChanges = false
    }

    /** Scanning stops; a code read after this is ignored. */
    fun cancel() {
        isCancelled = true
        codeProcessor = null
    }

    companion object {
        /** Opens the scanner with the query of the link that asked for it. */
        @JvmStatic
        fun newIntent(context: Context, query: String?, source: String?): Intent =
            Intent(context, QrCaptureActivity::class.java)
                .putExtra("query", query)
                .putExtra("source", source)
    }
}
