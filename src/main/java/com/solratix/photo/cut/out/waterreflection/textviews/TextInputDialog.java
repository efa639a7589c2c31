/*
 * Collects a line of text in a full-screen translucent dialog and hands it to a
 * TextSubmitListener. The constructor inflates the layout and wires three helpers:
 * CounterTextWatcher rewrites counterView on every edit, while the confirm view's click and the
 * keyboard's Done action both call submit. counterView's text is the state they share: submit
 * parses it back to decide whether the text fits. Showing the dialog schedules the keyboard after
 * a delay, and dismissing it hides the keyboard.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solratix.photo.cut.out.waterreflection.R;

public class TextInputDialog extends Dialog {
    private final String credit = "Lena Marsh";
    private TextSubmitListener listener;
    private TextItem item;
    /**
     * Package-visible so the helper classes can reach it.
     */
    EditText editText;
    private TextView confirmButton;
    TextView counterView;
    Context context;

    public TextInputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context =context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.textdons);
        confirmButton = (TextView) findViewById(R.id.dntexteditor);
        editText = (EditText) findViewById(R.id.edttetxfnts);
        counterView = (TextView) findViewById(R.id.txtvieweditview);

        editText.addTextChangedListener(new CounterTextWatcher(this));
        editText.setOnEditorActionListener(new EditorActionHandler(this));
        confirmButton.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void show() {
        super.show();
        // The 500 ms delay gives the dialog's window time to appear before the keyboard is
        // requested.
        new Handler().postDelayed(new ShowKeyboardTask(this), 500);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard using the edit text's window token, so it does not stay up after the
        // dialog closes.
        InputMethodManager imm = (InputMethodManager)   editText.getContext().getSystemService( Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setListener (TextSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * When remaining is negative, the dialog stays open and the listener is not called. Otherwise the
     * dialog closes first and then the listener gets the text, or "" when it is empty.
     */
    final void submit() {
        // the counter shows the remaining characters; negative means the text is too long
        long remaining =  Integer.valueOf(counterView.getText().toString());
        // For example, 35 counted characters make the counter read -2, so a toast is shown and
        // nothing is submitted.
        if(remaining<0) {
            Toast.makeText(context, context.getString(R.string.sedoublvewi), Toast.LENGTH_SHORT).show();
        }else {
            // The dialog closes before the listener runs, so the listener sees it already
            // dismissed.
            dismiss();
            if (this.listener != null) {
                this.listener.onSubmit (this.item, TextUtils.isEmpty (editText.getText ()) ? "" : editText.getText ().toString ());
            }
        }

    }


}
