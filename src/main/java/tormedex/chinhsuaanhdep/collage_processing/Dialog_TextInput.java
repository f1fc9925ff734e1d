/*
 * Builds a reusable text-entry dialog for text stickers. Its view is inflated once. The listeners
 * made in initListener apply alignment, bold/italic style, font, size, color and shadow to the
 * edit text as the user picks them, and copy those values into fields. Callers set a dismiss
 * listener and then call show(), which may be repeated; on dismiss they read isOK() and
 * getResult() or the single getters. A font change keeps bold and italic by replaying them through
 * the two style flags.
 */
package tormedex.chinhsuaanhdep.collage_processing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.turkialkhateeb.materialcolorpicker.ColorChooserDialog;
import com.turkialkhateeb.materialcolorpicker.ColorListener;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.adapter.Adaper_Font;
import tormedex.chinhsuaanhdep.extend.Supporter;

public class Dialog_TextInput {
    private final String TAG = getClass().getSimpleName();

    private Context _context;
    private View _view;
    private AlertDialog.Builder _builder;
    private DialogInterface.OnDismissListener listener_callback;
    private View.OnClickListener listener_dialogIntertText;
    private SeekBar.OnSeekBarChangeListener listener_sb_size_changed;
    private AdapterView.OnItemSelectedListener listener_spin_font_changed;
    private View.OnClickListener listener_cb_shadow_clicked;

    private TextView _tvBold;
    private TextView _tvBoldItalic;
    private TextView _tvItalic;
    private TextView _tvNormal;
    private TextView _tvTextSize;

    private ImageView _ivAlignCenter;
    private ImageView _ivAlignRight;
    private ImageView _ivAlignLeft;
    private ImageView _ivColor;

    private SeekBar _sbTextSize;
    private EditText _edtTextInput;
    private CheckBox _cbShadow;
    private Spinner _spinner_font;
    private Adaper_Font _adaper_font;

    /**
     * Base font without style, which setBold, setItalic and the others combine with a style. It is
     * first captured from the edit text once its posted runnable runs, and is replaced on each
     * spinner selection.
     */
    private Typeface _typeface = null;
    private int _color = Color.BLACK;
    private int _textGravity = Gravity.CENTER;
    /**
     * Starts at the converted value of 20, matching the seek bar progress of 20 set in initView.
     */
    private float _textSize = Supporter.convertToSp(20.0f);
    /**
     * Set to true by OK and false by Cancel. A back press or outside touch changes neither, so the
     * value from the previous show remains.
     */
    private boolean _is_OK_btn_clicked = false;
    /**
     * Track the current style so that setBold and setItalic can combine into BOLD_ITALIC, and so
     * updateTypeface can reapply them after a font change.
     */
    private boolean _isBold = false;
    private boolean _isItalic = false;
    //-----------------------------------------------------------
    public Dialog_TextInput (Context context)
    {
       this._context = context;
        // initListener must run first, because initView attaches the listener fields; in the other
        // order every view would receive null listeners.
        initListener();
        initView();
    }

    /**
     * Each call creates a new dialog from the same builder, after taking the one inflated view out
     * of the previous dialog. The dismiss callback must be set beforehand to be attached.
     */
    public void show(){
        if (_view.getParent() != null)
            ((ViewGroup) _view.getParent()).removeView(_view);
        AlertDialog alertDialog = _builder.create();
        alertDialog.setOnDismissListener(listener_callback);
        alertDialog.show();
    }

    /**
     * Only takes effect for dialogs created by later show() calls, since show() attaches it when
     * it creates the dialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener ds)
    {
        this.listener_callback = ds;
    }

    /**
     * Reads the edit text's typeface rather than _typeface, so the result includes the applied
     * bold/italic style.
     */
    public Typeface getTypeface()
    {
        return _edtTextInput.getTypeface();
    }

    public float getTextSize(){
        return _textSize;
    }

    public String getTextString(){
        return _edtTextInput.getText().toString();
    }

    public int getTextColor(){
        return _color;
    }

    /**
     * Text and typeface are read from the edit text; size, color and gravity come from the fields
     * the listeners keep.
     */
    public IF_TextSticker_Info getResult(){
        return new IF_TextSticker_Info(_edtTextInput.getText().toString(),
                _edtTextInput.getTypeface(),
                _textSize,
                _color, _textGravity);
    }

    public boolean isOK(){
        return _is_OK_btn_clicked;
    }
    //------------------------------------------------------------
    private void initView(){
        // Inflated once and shared by every dialog the builder creates, so text and style persist
        // between shows.
        View view = ((LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_input_text, null);
        _view = view;

        _adaper_font = new Adaper_Font(_context, Supporter.ARR_FONT);
        _spinner_font= (Spinner) view.findViewById(R.id.fontspinner);
        _spinner_font.setAdapter(_adaper_font);
        _spinner_font.setOnItemSelectedListener(listener_spin_font_changed);

        _edtTextInput   = (EditText) view.findViewById(R.id.insert_edittext);
        // View.post defers this until the view is attached to a window, which happens when the
        // dialog is shown. The default typeface is captured then, and the starting size is
        // applied.
        _edtTextInput.post(new Runnable() {
            @Override
            public void run() {
                _typeface = _edtTextInput.getTypeface();
                _edtTextInput.setTextSize(_textSize);
            }
        });

        _sbTextSize = (SeekBar) view.findViewById(R.id.sizetextseekBar2);
        // Progress is set before max; 20 fits the default maximum of 100. The change listener is
        // attached afterwards, so this fires no callback and does not set the size label.
        _sbTextSize.setProgress(20);
        _sbTextSize.setMax(110);
        _sbTextSize.setOnSeekBarChangeListener(listener_sb_size_changed);

        _tvTextSize = (TextView) view.findViewById(R.id.numberTextview);

        _cbShadow   = (CheckBox)    view.findViewById(R.id.shadowCheckBox);
        _cbShadow.setOnClickListener(listener_cb_shadow_clicked);

        //find textview style
        _tvBold    = (TextView)  view.findViewById(R.id.boldTextView);
        _tvItalic       = (TextView)  view.findViewById(R.id.italicTextView);
        _tvNormal       = (TextView)  view.findViewById(R.id.normalTextView);
        _tvBoldItalic   = (TextView)  view.findViewById(R.id.italiBoldText);
        //find color imageview
        _ivColor        = (ImageView) view.findViewById(R.id.colorImageView);
        //find align imageview
        _ivAlignCenter  = (ImageView) view.findViewById(R.id.centerImageView);
        _ivAlignRight   = (ImageView) view.findViewById(R.id.rightImageView);
        _ivAlignLeft    = (ImageView) view.findViewById(R.id.leftImageView);
        //set listener for text style textview
        _tvBold     .setOnClickListener(listener_dialogIntertText);
        _tvItalic        .setOnClickListener(listener_dialogIntertText);
        _tvNormal        .setOnClickListener(listener_dialogIntertText);
        _tvBoldItalic    .setOnClickListener(listener_dialogIntertText);
        //set listener for color imageview
        _ivColor.setOnClickListener(listener_dialogIntertText);
        //set listener for align image view
        _ivAlignCenter.setOnClickListener(listener_dialogIntertText);
        _ivAlignRight.setOnClickListener(listener_dialogIntertText);
        _ivAlignLeft.setOnClickListener(listener_dialogIntertText);

        _builder = new AlertDialog.Builder(_context);
        _builder.setView(view);

        // Pressing OK sets the flag before the dialog closes itself, so the dismiss listener sees
        // true. save() does nothing.
        _builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                _is_OK_btn_clicked = true;
                save();
            }
        });
        _builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                _is_OK_btn_clicked = false;
                dialog.dismiss();
            }
        });
    }

    private void initListener(){
        this.listener_dialogIntertText = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alignment cases set both the field and the edit text's gravity. Style cases go
                // through the four helpers, which use the two flags.
                switch (v.getId())
                {
                    case R.id.centerImageView:
                        _textGravity = Gravity.CENTER;
                        _edtTextInput.setGravity(_textGravity);
                        break;

                    case R.id.rightImageView:
                        _textGravity = Gravity.RIGHT;
                        _edtTextInput.setGravity(_textGravity);
                        break;

                    case R.id.leftImageView:
                        _textGravity = Gravity.LEFT;
                        _edtTextInput.setGravity(_textGravity);
                        break;

                    case R.id.boldTextView:
                        setBold();
                        break;

                    case R.id.italicTextView:
                        setItalic();
                        break;
                    case R.id.normalTextView:
                        setNormal();
                        break;
                    case R.id.italiBoldText:
                        setBold_Italic();
                        break;
                    case R.id.colorImageView:
                        // A new color chooser is built on each click. The picked color goes to the
                        // edit text and to _color, which getTextColor and getResult report.
                        ColorChooserDialog dialog = new ColorChooserDialog(_context);
                        dialog.setTitle(R.string.chosecolortext);
                        dialog.setColorListener(new ColorListener() {
                            @Override
                            public void OnColorClick(View v, int color) {
                                _edtTextInput.setTextColor(color);
                                _color = color;
                            }
                        });
                        dialog.show();


                        break;
                }
            }
        };

        this.listener_sb_size_changed = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress ranges from 0 to 110. It goes through Supporter.convertToSp before
                // setTextSize, which takes sp units; the label shows the raw progress.
                _textSize = Supporter.convertToSp(progress);
                _tvTextSize.setText(progress + "");
                _edtTextInput.setTextSize(_textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        this.listener_spin_font_changed = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position indexes the same Supporter.ARR_FONT list that backs the
                // spinner adapter, and the font is loaded from the fonts/ asset folder.
                _typeface = Typeface.createFromAsset(_context.getAssets(), "fonts/" + Supporter.ARR_FONT.get(position));
                updateTypeface();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        this.listener_cb_shadow_clicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both states keep a radius-1 shadow layer with no offset: black when checked,
                // white when unchecked.
                if(_cbShadow.isChecked())
                    _edtTextInput.setShadowLayer(1, 0, 0, Color.BLACK);
                else
                    _edtTextInput.setShadowLayer(1, 0, 0, Color.WHITE);
            }
        };
    }

    private void save() {
    }

    //for bold text
    private void setBold()
    {
        // Acts only when not already bold, so clicking again does not toggle it off; only
        // setNormal clears it. Example: when italic is on, this applies BOLD_ITALIC and sets
        // _isBold.
        if(!_isBold)
        {
            if(_isItalic)
            {
                _edtTextInput.setTypeface(_typeface, Typeface.BOLD_ITALIC);
            }else {
                _edtTextInput.setTypeface(_typeface, Typeface.BOLD);
            }
            _isBold = true;
        }

    }
    private void setItalic()
    {
        if(!_isItalic)
        {
            if(_isBold){
                _edtTextInput.setTypeface(_typeface, Typeface.BOLD_ITALIC);
            }else {
                _edtTextInput.setTypeface(_typeface, Typeface.ITALIC);
            }
            _isItalic = true;
        }
    }

    /**
     * Sets both flags directly, with no checks, unlike setBold and setItalic.
     */
    private void setBold_Italic()
    {
        _isBold = true;
        _isItalic = true;
        _edtTextInput.setTypeface(_typeface, Typeface.BOLD_ITALIC);
    }

    private void setNormal()
    {
        _isBold = false;
        _isItalic = false;
        _edtTextInput.setTypeface(_typeface, Typeface.NORMAL);
    }

    // set style when user change the font
    private void updateTypeface(){
        // Plain setTypeface drops the style. The flags are cleared before calling setBold and
        // setItalic because both return early when their flag is set. Example: with bold and
        // italic on, setBold applies BOLD, then setItalic sees _isBold and applies BOLD_ITALIC.
        _edtTextInput.setTypeface(_typeface);
        if(_isBold){
            _isBold = false;
            setBold();
        }
        if(_isItalic){
            _isItalic = false;
            setItalic();
        }
        _edtTextInput.setTextSize(_textSize);
    }
}
