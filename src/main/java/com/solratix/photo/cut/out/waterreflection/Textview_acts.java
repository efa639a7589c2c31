/*
 * Opens the text dialog as soon as it is created, and each submitted text replaces the preview
 * TextView's text. Four seek bars and three areas get listeners built with this activity, which
 * reach its package-visible shadow fields and preview. Done snapshots the preview at its laid-out
 * size into a bitmap, raises the pending-sticker flag of the editor that started the screen, and
 * hands the bitmap to ShareImageTask.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solratix.photo.cut.out.waterreflection.textviews.TextInputDialog;
import com.solratix.photo.cut.out.waterreflection.textviews.TextItem;
import com.solratix.photo.cut.out.waterreflection.textviews.TextSubmitListener;

/**
 * The text screen both editors open: the text is typed in a TextInputDialog, sized and shadowed
 * with the seek bars; Done renders it to a bitmap that the opening editor adds as a sticker when it
 * resumes.
 */
public class Textview_acts extends Activity implements TextSubmitListener {
    /** Extra set by the portrait editor; without it the landscape editor gets the sticker. */
    static final String FROM_PORTRAIT = "fromPortrait";

    /**
     * Static, so one value is shared by every instance of this screen and outlives it.
     */
    static StickerView activeImageSticker;
    static TextItem activeTextSticker;

    ProgressDialog progressDialog;
    String inputText = "";
    TextView nameView;
    /**
     * Shadow offset and radius start at 0 and the colour at black; package-visible, so the
     * listeners built with this activity can reach them.
     */
    float shadowDx, shadowDy, shadowRadius;
    int shadowColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textview_acts);
        nameView = (TextView) findViewById(R.id.txtnameview);
        ((SeekBar) findViewById(R.id.txtsizebar)).setOnSeekBarChangeListener(new TextviewTextSizeSeekListener(this));
        ((SeekBar) findViewById(R.id.txtblurbar)).setOnSeekBarChangeListener(new TextviewShadowRadiusSeekListener(this));
        ((SeekBar) findViewById(R.id.txtshadowxbar)).setOnSeekBarChangeListener(new TextviewShadowOffsetXSeekListener(this));
        ((SeekBar) findViewById(R.id.txtshadowybar)).setOnSeekBarChangeListener(new TextviewShadowOffsetYSeekListener(this));
        findViewById(R.id.txtpreviewview).setOnClickListener(new TextviewClearEditClickListener(this));
        findViewById(R.id.txtcontrolsview).setOnClickListener(new TextviewControlsIdleClickListener(this));
        findViewById(R.id.txtbuttonsview).setOnClickListener(new TextviewButtonsIdleClickListener(this));
        // The dialog opens at once, so the user starts by typing; submitting calls onSubmit
        // through setListener(this).
        showTextInput(nameView);
    }

    /** The text view and the Text button (android:onClick). */
    public void showTextInput(View view) {
        // A new dialog each time, so every tap on the text or the Text button opens a fresh one.
        TextInputDialog dialog = new TextInputDialog(this);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onSubmit(View item, String input) {
        // The submitted text simply replaces the old one; the item view is not used.
        nameView.setText(input);
    }

    /** The Done button (android:onClick): no text, no sticker. */
    public void onDone(View view) {
        // length() counts chars, so any text at all, even only spaces, makes a sticker.
        if (nameView.getText().length() == 0) {
            finish();
            return;
        }
        // Sized to the TextView as laid out now; ARGB_8888 has an alpha channel, so what the view
        // does not paint stays transparent around the glyphs.
        Bitmap bitmap = Bitmap.createBitmap(nameView.getWidth(), nameView.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view with the text size and shadow as currently set.
        nameView.draw(new Canvas(bitmap));
        if (getIntent().getBooleanExtra(FROM_PORTRAIT, false)) {
            Portrait_acts.hasPendingSticker = true;
        } else {
            LAndscp_maineditor.hasPendingSticker = true;
        }
        // Unlike the empty case, finish is not called here.
        new ShareImageTask(this, bitmap, false).execute();
    }
}
