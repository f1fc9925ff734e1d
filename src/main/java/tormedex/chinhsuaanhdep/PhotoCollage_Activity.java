/*
 * Runs a photo collage editor. It reads a list of photo paths from the launching intent, picks a
 * random frame for that many photos and builds a nested layout tree whose leaves are photo cells.
 * The user can then add stickers, text, a background, a translucent effect overlay, an aspect
 * ratio, and padding or corner-radius changes. A row of toolbar buttons shares one click listener,
 * which either sends a command to the horizontal list fragment or swaps in the ratio or adjust
 * fragment. Choices come back through listener fields built in initListener, and sizing waits in
 * post() until the containers have been measured. The frame size is shared through static
 * Supporter fields, and saving renders the content view to a PNG.
 */
package tormedex.chinhsuaanhdep;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.turkialkhateeb.materialcolorpicker.ColorChooserDialog;
import com.turkialkhateeb.materialcolorpicker.ColorListener;

import tormedex.chinhsuaanhdep.collage_processing.Dialog_TextInput;
import tormedex.chinhsuaanhdep.collage_processing.FrameFactory;
import tormedex.chinhsuaanhdep.collage_processing.FrameUtils;
import tormedex.chinhsuaanhdep.collage_processing.IF_Frame_Info;
import tormedex.chinhsuaanhdep.collage_processing.IF_ShapeLayout;
import tormedex.chinhsuaanhdep.collage_processing.IF_TextSticker_Info;
import tormedex.chinhsuaanhdep.extend.BitmapLoader;
import tormedex.chinhsuaanhdep.extend.IF_Ratio_Info;
import tormedex.chinhsuaanhdep.extend.IOnRatioChanged;
import tormedex.chinhsuaanhdep.extend.IOnSelectedStickerChanged;
import tormedex.chinhsuaanhdep.extend.IOnSelectedTextChanged;
import tormedex.chinhsuaanhdep.extend.IOnUserPhotoSelected;
import tormedex.chinhsuaanhdep.extend.Supporter;
import tormedex.chinhsuaanhdep.extend.View_Sticker_With_Transform;
import tormedex.chinhsuaanhdep.extend.View_Text_With_Transform;
import tormedex.chinhsuaanhdep.extend.View_User_Photo;
import tormedex.chinhsuaanhdep.fragment.Fragment_Adjust;
import tormedex.chinhsuaanhdep.fragment.Fragment_Horizontal_List;
import tormedex.chinhsuaanhdep.fragment.Fragment_Ratio;
import tormedex.chinhsuaanhdep.listitem.IOnHorizontalListItemSelected;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity owns the collage view tree and all of the editing state. Its fields are read and
 * written only from UI callbacks and posted runnables, so they are all used on the main thread.
 */
public class PhotoCollage_Activity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * One tag is shared by every fragment placed in fragmentmain_RelativeLayout, including the
     * ratio and adjust fragments, so this tag always names whichever fragment is currently shown.
     */
    private final String TAG_FRAGMENT_LIST = "horizontal_list";
    //view
    private ImageView ivFrame;
    /**
     * The overlay fills layoutContent and draws at 30% opacity over the collage and its stickers.
     * Its touch listener returns false, so touches still reach the views below it.
     */
    private ImageView ivEffect;//set effect image
    private Context context;
    /**
     * These are the toolbar buttons. listener_buttonmain compares the clicked view against them by
     * identity to choose an action, and changeSelectedButton highlights exactly one of them.
     */
    private RelativeLayout mCollage_RelativeLayout;
    private RelativeLayout mSticker_RelativeLayout;
    private RelativeLayout mBg_RelativeLayout;
    private RelativeLayout mText_RelativeLayout;
    private RelativeLayout mRatio_RelativeLayout;
    private RelativeLayout mAdjust_RelativeLayout;
    private RelativeLayout Effect_RelativeLayout;
    private RelativeLayout catface_RelativeLayout;
    private TextView mSaveTextView;
    /**
     * This field is the target of every text-style action in listener_dialogIntertText, which
     * changes its colour, gravity and typeface.
     */
    private EditText inSertEditText;
    /**
     * A new ratio or adjust fragment is created on each tap of its button, replacing whatever
     * occupies the fragment container.
     */
    private Fragment_Ratio mFragment_ratio;
    private Fragment_Adjust mFragment_adjust;

    /**
     * The list fragment receives commands through sendCommandToFragment. It is rebuilt whenever a
     * list-type button is tapped while the ratio or adjust fragment is showing.
     */
    private Fragment_Horizontal_List fragment_horizontal_list;

    /**
     * layoutMain comes from XML and gives the available space. layoutContent is a white box
     * created in code at the frame size. layoutCollage, inside it, holds the frame tree. Stickers,
     * text and ivEffect are siblings of layoutCollage, so the saved capture of layoutContent
     * includes them.
     */
    private RelativeLayout layoutMain;
    private RelativeLayout layoutfragment_RelativeLayout;
    private RelativeLayout layoutContent;
    private RelativeLayout layoutCollage;

    // params
    private RelativeLayout.LayoutParams params_collage_backup = null;

    //data
    private ArrayList<String> arr_photos = new ArrayList<>();
    /**
     * Cells are held in reverse creation order, because createFrameLayout inserts each new cell at
     * index 0. changeFrame_withoutCreate hands them out in this order.
     */
    private ArrayList<View_User_Photo> arr_cells = new ArrayList<>();
    /**
     * Layout_reoder brings these to the front from the last index down to index 0, so index 0 ends
     * up the topmost sticker.
     */
    private ArrayList<View_Sticker_With_Transform> arr_stickers = new ArrayList<>();
    /**
     * Holds the parent container of each cell in creation order. It is reset to a new list on
     * every loadFrame.
     */
    private ArrayList<RelativeLayout> arr_cell_layout = new ArrayList<>();

    //edit
    private View_User_Photo view_selected_cell = null;
    private View_Sticker_With_Transform view_selected_sticker = null;
    private View_Text_With_Transform view_selected_text_sticker = null;
    /**
     * Holds the most recently shown text dialog. listener_textDlg_dismissed reads its OK flag and
     * result when it closes.
     */
    private Dialog_TextInput dlg_text;
    /**
     * A value of 0 means the horizontal list is showing, so list-type buttons just send it a
     * command. A value of 1 means the ratio or adjust fragment replaced the list, so the next
     * list-type tap builds a fresh list first.
     */
    private int checkShowFragment = 0;

    /**
     * Counts the cells created for the current frame. During createFrameLayout it is also the tag,
     * and therefore the photo index, given to the next cell.
     */
    private int num_of_grid_cells = 0;

    /**
     * These seed Fragment_Adjust's controls and are updated by its callbacks. Both loadFrame and
     * changeFrame_withoutCreate reset them to 0.
     */
    private int _conerRadius = 0;
    private int _cellLayoutPadding = Supporter.VALUE_BORDER_WIDTH;
    private boolean isFirstFrameChanged = true;

    //animation
    private Animation ANIMATION_SCALE_UP;
    /**
     * Provides the banner calls made in installView and in the three confirmation dialogs, and the
     * full-screen call made when a save is confirmed.
     */
    ShowAdsface mShowAdsface = new ShowAdsface();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photocollage);
        context = this;
        ANIMATION_SCALE_UP = AnimationUtils.loadAnimation(context, R.anim.scale_up);
        // initListener must run before installView. installView attaches listener_buttonmain
        // directly, and its posted runnables use listener_listviewItem_clicked and
        // listener_touch_bypass; in the other order they would receive null.
        initListener();
        installView();
    }

    /**
     * Finds and wires the toolbar, then defers two tasks with post() until after layout: placing
     * the first list fragment, and building the sized content box and the first frame.
     */
    private void installView() {
        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.ads);
        mShowAdsface.banner(mRelativeLayout, this);


        ImageView mback_imageView = (ImageView) findViewById(R.id.back_imageView);
        mback_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmBackToPhotoSelect();
            }
        });


        mCollage_RelativeLayout = (RelativeLayout) findViewById(R.id.collage_layout);
        mSticker_RelativeLayout = (RelativeLayout) findViewById(R.id.sticker_layout);
        mBg_RelativeLayout = (RelativeLayout) findViewById(R.id.bg_layout);
        mText_RelativeLayout = (RelativeLayout) findViewById(R.id.text_layout);
        mRatio_RelativeLayout = (RelativeLayout) findViewById(R.id.ratio);
        mAdjust_RelativeLayout = (RelativeLayout) findViewById(R.id.Adjust_layout);

        Effect_RelativeLayout = (RelativeLayout) findViewById(R.id.Effect_layout);
        catface_RelativeLayout = (RelativeLayout) findViewById(R.id.catface_layout);

        Effect_RelativeLayout.setOnClickListener(listener_buttonmain);

        mCollage_RelativeLayout.setOnClickListener(listener_buttonmain);
        mSticker_RelativeLayout.setOnClickListener(listener_buttonmain);
        mBg_RelativeLayout.setOnClickListener(listener_buttonmain);
        mText_RelativeLayout.setOnClickListener(listener_buttonmain);
        mRatio_RelativeLayout.setOnClickListener(listener_buttonmain);
        mAdjust_RelativeLayout.setOnClickListener(listener_buttonmain);

        catface_RelativeLayout.setOnClickListener(listener_buttonmain);

        mSaveTextView = (TextView) findViewById(R.id.saveTextView);
        mSaveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSave();
            }
        });

        layoutfragment_RelativeLayout = (RelativeLayout) findViewById(R.id.fragmentmain_RelativeLayout);
        // Posting waits for the container to be attached and laid out. The collage button is
        // highlighted to match the list that is added.
        layoutfragment_RelativeLayout.post(new Runnable() {
            @Override
            public void run() {
                changeSelectedButton(mCollage_RelativeLayout);
                fragment_horizontal_list = new Fragment_Horizontal_List();
                fragment_horizontal_list.setItemSelectedListener(listener_listviewItem_clicked);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // add() is used here because the container is still empty. Every later switch uses
                // replace() with the same tag.
                fragmentTransaction.add(R.id.fragmentmain_RelativeLayout, fragment_horizontal_list, TAG_FRAGMENT_LIST);
                fragmentTransaction.commit();
            }
        });

        layoutMain = (RelativeLayout) findViewById(R.id.photocollage_layoutContent);
        // Runs after layoutMain has been measured. Before that, getWidth and getHeight return 0.
        layoutMain.post(new Runnable() {
            @Override
            public void run() {
                // A margin of 10 is converted by Supporter.convertToDp and taken off each side.
                // Both sides of the box use _w, so the first content box is a square. For example,
                // a layoutMain 1080 wide with a converted margin of 30 gives a 1020 x 1020 frame.
                int width = Supporter.convertToDp(10.0f);
                int _w = layoutMain.getWidth() - width * 2;
                int _h = layoutMain.getHeight() - width * 2;

                Supporter.SIZE_FRAME_WIDTH = _w;
                Supporter.SIZE_FRAME_HEIGHT = _w;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(_w, _w);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                params_collage_backup = new RelativeLayout.LayoutParams(_w, _w);
                params_collage_backup.addRule(RelativeLayout.CENTER_IN_PARENT);

                layoutContent = new RelativeLayout(context);
                layoutCollage = new RelativeLayout(context);

                layoutContent.setBackgroundColor(Color.WHITE);
                // layoutCollage goes in first, so stickers and the overlay added later stack above
                // it in layoutContent.
                layoutContent.addView(layoutCollage, params_collage_backup);
                layoutMain.addView(layoutContent, params);


                // This must come after layoutContent and layoutCollage exist, because loadFrame
                // reads layoutContent's size into Supporter and adds the frame tree to
                // layoutCollage.
                loadData();
                // The overlay is added after the frame, so it starts above it. Later additions are
                // pushed back under it by Layout_reoder.
                ivEffect = new ImageView(context);
                ivEffect.setScaleType(ImageView.ScaleType.FIT_XY);
                ivEffect.setAlpha(0.3f);
                ivEffect.setOnTouchListener(listener_touch_bypass);
                RelativeLayout.LayoutParams params_effect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutContent.addView(ivEffect, params_effect);
            }
        });

    }

    //listener
    private View.OnClickListener listener_buttonmain;
    private View.OnClickListener listener_dialogIntertText;
    private IOnUserPhotoSelected listener_photo_selected;
    private IOnSelectedStickerChanged listener_sticker_selected;
    private IOnSelectedTextChanged listener_text_selected;
    private IOnHorizontalListItemSelected listener_listviewItem_clicked;
    private View.OnTouchListener listener_touch_bypass;
    private DialogInterface.OnDismissListener listener_textDlg_dismissed;
    private IOnRatioChanged listener_screen_ratio_changed;
    private Fragment_Adjust.IOAdjustChanged listener_adjust_changed;

    private void initListener() {


        // Handles every toolbar button. It first highlights the tapped button, then branches on
        // which button was tapped.
        listener_buttonmain = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeSelectedButton(view);
                //collage
                if (view == mCollage_RelativeLayout) {
                    // While the list is showing, the frame command carries the photo count, so the
                    // list can offer frames for that many cells.
                    if (checkShowFragment == 0) {
                        sendCommandToFragment(Supporter.COMMAND_FRAME, arr_photos.size());
                    } else {
                        // The static selector is set before the new list is created. Each tab
                        // writes its own value: 0 frame, 1 sticker, 2 background, 3 effect and 5
                        // catface.
                        Supporter.CHECKSELECTHLLISTVUEW = 0;
                        fragment_horizontal_list = new Fragment_Horizontal_List();
                        fragment_horizontal_list.setItemSelectedListener(listener_listviewItem_clicked);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, fragment_horizontal_list, TAG_FRAGMENT_LIST);
                        fragmentTransaction.commit();
                        checkShowFragment = 0;
                    }
                }
                //sticker
                else if (view == mSticker_RelativeLayout) {
                    if (checkShowFragment == 0) {
                        sendCommandToFragment(Supporter.COMMAND_STICKER);
                    } else {
                        Supporter.CHECKSELECTHLLISTVUEW = 1;
                        fragment_horizontal_list = new Fragment_Horizontal_List();
                        fragment_horizontal_list.setItemSelectedListener(listener_listviewItem_clicked);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, fragment_horizontal_list, TAG_FRAGMENT_LIST);
                        fragmentTransaction.commit();
                        checkShowFragment = 0;
                    }
                }
                //bg
                else if (view == mBg_RelativeLayout) {
                    if (checkShowFragment == 0) {
                        sendCommandToFragment(Supporter.COMMAND_BG);
                    } else {
                        Supporter.CHECKSELECTHLLISTVUEW = 2;
                        fragment_horizontal_list = new Fragment_Horizontal_List();
                        fragment_horizontal_list.setItemSelectedListener(listener_listviewItem_clicked);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, fragment_horizontal_list, TAG_FRAGMENT_LIST);
                        fragmentTransaction.commit();
                        checkShowFragment = 0;
                    }
                }
                //text
                else if (view == mText_RelativeLayout) {
                    // Opens the text dialog without touching the fragment container, so
                    // checkShowFragment keeps its value.
                    showInsertTextAlertDialog();
                }
                //ratio
                else if (view == mRatio_RelativeLayout) {
                    mFragment_ratio = new Fragment_Ratio();
                    mFragment_ratio.setOnRatioChangedListener(listener_screen_ratio_changed);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, mFragment_ratio, TAG_FRAGMENT_LIST);
                    fragmentTransaction.commit();

                    // Recording 1 makes the next tap on frame, sticker, background, effect or
                    // catface rebuild the list instead of commanding a fragment that is no longer
                    // shown.
                    checkShowFragment = 1;
                }
                //adjust
                else if (view == mAdjust_RelativeLayout) {
                    mFragment_adjust = new Fragment_Adjust();
                    // Seeds the sliders with the values currently applied, which are 0 after any
                    // frame load.
                    mFragment_adjust.setInitValue(_cellLayoutPadding, _conerRadius);
                    mFragment_adjust.setOnAdjustChangedListener(listener_adjust_changed);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, mFragment_adjust, TAG_FRAGMENT_LIST);
                    fragmentTransaction.commit();

                    checkShowFragment = 1;
                }
                //anh
                else if (view == Effect_RelativeLayout) {
                    if (checkShowFragment == 0) {
                        sendCommandToFragment(Supporter.COMMAND_EFFECT);
                    } else {
                        Supporter.CHECKSELECTHLLISTVUEW = 3;
                        fragment_horizontal_list = new Fragment_Horizontal_List();
                        fragment_horizontal_list.setItemSelectedListener(listener_listviewItem_clicked);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, fragment_horizontal_list, TAG_FRAGMENT_LIST);
                        fragmentTransaction.commit();
                        checkShowFragment = 0;
                    }
                } else if (view == catface_RelativeLayout) {
                    if (checkShowFragment == 0) {
                        sendCommandToFragment(Supporter.COMMAND_CATFACE);
                    } else {
                        Supporter.CHECKSELECTHLLISTVUEW = 5;
                        fragment_horizontal_list = new Fragment_Horizontal_List();
                        fragment_horizontal_list.setItemSelectedListener(listener_listviewItem_clicked);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentmain_RelativeLayout, fragment_horizontal_list, TAG_FRAGMENT_LIST);
                        fragmentTransaction.commit();
                        checkShowFragment = 0;
                    }
                }
            }
        };
        // Dispatches by view id. The color chooser sets the text color, the three alignment
        // buttons set gravity, and the four style buttons set a default typeface style. Any other
        // id is ignored.
        listener_dialogIntertText = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.colorImageView:
                        ColorChooserDialog dialog = new ColorChooserDialog(PhotoCollage_Activity.this);
                        dialog.setTitle(R.string.chosecolortext);
                        dialog.setColorListener(new ColorListener() {
                            @Override
                            public void OnColorClick(View v, int color) {
                                inSertEditText.setTextColor(color);
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.centerImageView:
                        inSertEditText.setGravity(Gravity.CENTER);
                        break;
                    case R.id.rightImageView:
                        inSertEditText.setGravity(Gravity.RIGHT);
                        break;
                    case R.id.leftImageView:
                        inSertEditText.setGravity(Gravity.LEFT);
                        break;

                    case R.id.boldTextView:
                        inSertEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;

                    case R.id.italicTextView:
                        inSertEditText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));

                        break;
                    case R.id.normalTextView:
                        inSertEditText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case R.id.italiBoldText:
                        inSertEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                        break;
                }
            }
        };
        // Clears sticker and text selection before recording the tapped cell.
        listener_photo_selected = new IOnUserPhotoSelected() {
            @Override
            public void onChanged(View_User_Photo selectedPhoto) {
                changeSelectedSticker(null);
                changeSelectedTextSticker(null);
                view_selected_cell = selectedPhoto;

                changeSelectedPhoto(selectedPhoto);
            }
        };
        // Clears the photo selection; changeSelectedSticker then also clears any text selection.
        listener_sticker_selected = new IOnSelectedStickerChanged() {
            @Override
            public void onChanged(View_Sticker_With_Transform newSelected) {
                changeSelectedPhoto(null);
                changeSelectedSticker(newSelected);
            }
        };
        listener_text_selected = new IOnSelectedTextChanged() {
            @Override
            public void onChanged(View_Text_With_Transform newSelected) {
                changeSelectedPhoto(null);
                changeSelectedTextSticker(newSelected);
            }
        };
        // Receives list choices and branches on the command type that the list reports.
        listener_listviewItem_clicked = new IOnHorizontalListItemSelected() {
            @Override
            public void onEffectSelected(int effectType, String effectPath, Object... args) {
                switch (effectType) {
                    case Supporter.COMMAND_FRAME:
                        // args[0] must be a boxed Float. Any other type makes this cast throw
                        // ClassCastException.
                        float frameID = (float) args[0];
                        IF_Frame_Info info = FrameUtils.getInstance().getFrameInfo(frameID);
                        // When the frame id is unknown, a toast is shown and the current frame
                        // stays as it is.
                        if (info == null) {
                            Toast.makeText(context, "Frame not found !!", Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if (isFirstFrameChanged) {
                            // Reuses the existing cells instead of creating new ones. The new
                            // frame must not have more leaf items than arr_cells holds, or get()
                            // throws.
                            changeFrame_withoutCreate(info);
                            changeFrame_withoutCreate(info);
                        } else
                            changeFrame_withoutCreate(info);
                        break;
                    case Supporter.COMMAND_STICKER:
                        setSticker(effectPath);
                        break;
                    case Supporter.COMMAND_BG:
                        setCollageBackground(effectPath);
                        break;
                    case Supporter.COMMAND_EFFECT:
                        if (effectPath == "") {
                            ivEffect.setImageDrawable(null);
                        }
                        Bitmap bm = BitmapLoader.loadBitmapFromAsset(effectPath, -1);
                        // The chosen image replaces any previous overlay image.
                        ivEffect.setImageBitmap(bm);
                        break;
                    case Supporter.COMMAND_CATFACE:
                        // Catface items are placed exactly like stickers, as new movable views on
                        // layoutContent.
                        setSticker(effectPath);
                        break;
                }
            }
        };

        listener_touch_bypass = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so it passes to the cells and
                // stickers beneath the overlay.
                return false;
            }
        };
        listener_textDlg_dismissed = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Text is added only when the dialog reports OK. setTextSticker also ignores empty
                // text.
                if (dlg_text.isOK()) {
                    setTextSticker(dlg_text.getResult());
                }
            }
        };
        listener_screen_ratio_changed = new IOnRatioChanged() {
            @Override
            public void onChanged(IF_Ratio_Info info) {
                changeScreenRatio(info);
            }
        };
        // A radius change is applied to every cell at once.
        listener_adjust_changed = new Fragment_Adjust.IOAdjustChanged() {
            @Override
            public void onRadiusChanged(int value) {
                _conerRadius = value;
                for (int i = 0; i < arr_cells.size(); i++) {
                    arr_cells.get(i).setBorderRadius(_conerRadius);
                }
            }

            @Override
            public void onPaddingChanged(int value) {
                // Shrinks the frame's root layout by the padding value on each side and centres
                // it. For example, a 1020 x 1020 content box with value 20 gives 980 x 980.
                _cellLayoutPadding = value;

                // Child 0 of layoutCollage is the frame root added by createFrameLayout or
                // changeFrame_withoutCreate, so a frame must already be loaded.
                RelativeLayout layout = (RelativeLayout) layoutCollage.getChildAt(0);

                ((RelativeLayout.LayoutParams) layout.getLayoutParams()).width = layoutContent.getWidth() - value * 2;
                ((RelativeLayout.LayoutParams) layout.getLayoutParams()).height = layoutContent.getHeight() - value * 2;
                ((RelativeLayout.LayoutParams) layout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.requestLayout();
                // Posting waits for the relayout requested above, so getWidth and getHeight report
                // the new size before each cell is rescaled to it.
                layout.post(new Runnable() {
                    @Override
                    public void run() {
                        Supporter.SIZE_FRAME_WIDTH = layout.getWidth();
                        Supporter.SIZE_FRAME_HEIGHT = layout.getHeight();
                        for (int i = 0; i < arr_cells.size(); i++)
                            arr_cells.get(i).scaleToFit();
                    }
                });
            }
        };
    }

    /**
     * Confirms before going back to photo selection. checkback is set so onDestroy shows no
     * toast.
     */
    private void confirmBackToPhotoSelect() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Do you want to back chose Picture !");
        LayoutInflater inflater = getLayoutInflater();
        // The same dialog_save layout is inflated for the back, exit and save dialogs, and each
        // one places a banner in its savedialog view.
        View dialogView = inflater.inflate(R.layout.dialog_save, null);
        dialogBuilder.setView(dialogView);
        RelativeLayout mRelativeLayout = (RelativeLayout) dialogView.findViewById(R.id.savedialog);
        mShowAdsface.banner2(mRelativeLayout, PhotoCollage_Activity.this);


        dialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                checkback = true;
                // Opens the photo picker again and closes this editor, discarding the current
                // collage.
                Intent mIntent = new Intent(PhotoCollage_Activity.this, PhotoSelect_Activity.class);
                startActivity(mIntent);
                finish();

            }

        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            // Cancelling only closes the dialog and leaves the collage untouched.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialogBuilder.show();

    }

    /**
     * Confirms before leaving. checkback is set so onDestroy shows no toast.
     */
    private void confirmExit() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        dialogBuilder.setMessage("Do you want to Exit App !");
        View dialogView = inflater.inflate(R.layout.dialog_save, null);
        dialogBuilder.setView(dialogView);
        RelativeLayout mRelativeLayout = (RelativeLayout) dialogView.findViewById(R.id.savedialog);
        mShowAdsface.banner2(mRelativeLayout, PhotoCollage_Activity.this);

        // Confirming finishes this activity; cancelling leaves everything as it was.
        dialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                checkback = true;
                finish();
            }

        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialogBuilder.show();

    }

    /**
     * If the "data" extra is missing or empty, only a toast is shown. No frame is built, and
     * curr_frame_info stays null, which changeScreenRatio checks.
     */
    private void loadData() {

        arr_photos = getIntent().getStringArrayListExtra("data");
        if (arr_photos == null || arr_photos.size() == 0) {

            Toast.makeText(context, "No photo selected ! ", Toast.LENGTH_LONG).show();

        } else {
            FrameUtils utils = FrameUtils.getInstance();
            // FrameUtils is initialized for the photo count before a random frame is requested, so
            // the frame it picks matches the number of photos.
            utils.init(arr_photos.size());

            IF_Frame_Info frameInfo = utils.get_random();
            loadFrame(frameInfo);
        }

    }

    private void doSave() {
        // Clearing all three selections before the dialog turns off the selected state of stickers
        // and text, so those selected states are not captured.
        changeSelectedSticker(null);
        changeSelectedTextSticker(null);
        changeSelectedPhoto(null);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_save, null);
        alertDialogBuilder.setMessage("Do you want to save !");
        alertDialogBuilder.setView(dialogView);
        RelativeLayout mRelativeLayout = (RelativeLayout) dialogView.findViewById(R.id.savedialog);
        mShowAdsface.banner2(mRelativeLayout, PhotoCollage_Activity.this);

        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                mShowAdsface.showFullBanner(PhotoCollage_Activity.this);
                // The drawing cache of layoutContent is a bitmap of the whole collage, including
                // stickers, text and the effect overlay.
                layoutContent.setDrawingCacheEnabled(true);
                Bitmap bm = layoutContent.getDrawingCache();
                // File name is the save directory plus the wall-clock time in milliseconds plus
                // ".png".
                String path = Supporter.PATH_DIR_SAVES + System.currentTimeMillis() + ".png";
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(path);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    // checkback is set before finish(), so onDestroy shows no toast. The saved
                    // file path goes to the next screen under "data".
                    checkback = true;
                    Intent mIntent = new Intent(PhotoCollage_Activity.this, Activity_SaveImage.class);
                    mIntent.putExtra("data", path);
                    startActivity(mIntent);
                    finish();
                } catch (final IOException e) {
                    // When the write fails, the user stays in the editor with the collage
                    // unchanged.
                    Toast.makeText(context, "Can not save picture !", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "onClick: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();


    }

    //send infor to fragment
    private void sendCommandToFragment(int commandID, Object... args) {

        try {
            fragment_horizontal_list.onCommandReceived(commandID, args);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //show Text
    private void showInsertTextAlertDialog() {
        // A new dialog is created on each tap. Its result is read in listener_textDlg_dismissed.
        dlg_text = new Dialog_TextInput(this);
        dlg_text.setOnDismissListener(listener_textDlg_dismissed);
        dlg_text.show();
    }

    private void showFragment() {
    }

    //setup layout
    private void Layout_reoder() {
        // Brings the listed stickers forward, then the overlay, so ivEffect ends up above every
        // other child of layoutContent.
        for (int i = arr_stickers.size() - 1; i >= 0; i--) {
            layoutContent.bringChildToFront(arr_stickers.get(i));
        }
        layoutContent.bringChildToFront(ivEffect);
        layoutContent.invalidate();
    }

    //change frame via layout
    private void changeFrame_withoutCreate(IF_Frame_Info info) {
        curr_frame_info = info;

        FrameFactory factory = new FrameFactory();
        IF_ShapeLayout info_shape = factory.getFrameData(info.getFrameID());
        Supporter.SIZE_FRAME_WIDTH = layoutContent.getWidth();
        Supporter.SIZE_FRAME_HEIGHT = layoutContent.getHeight();
        layoutCollage.removeAllViews();
        _cellLayoutPadding = 0;
        _conerRadius = 0;
        int currCellIndex = 0;

        ArrayList<IF_ShapeLayout> arr_shapes = info_shape.getSubItems();
        RelativeLayout root_layout = new RelativeLayout(context);
        root_layout.setLayoutParams(info_shape.getLayoutParams());
        layoutCollage.addView(root_layout);
        for (IF_ShapeLayout item : arr_shapes) {
            if (item.isChild()) {
                View_User_Photo cell = arr_cells.get(currCellIndex);
                // Detaching the cell from its old parent first is required, because addView throws
                // IllegalStateException for a view that already has a parent.
                if (cell.getParent() != null) {
                    ((RelativeLayout) cell.getParent()).removeAllViews();
                }
                cell.setShapeInfo(item);
                root_layout.addView(cell, item.getLayoutParams());
                currCellIndex++;
            }
        }
        layoutCollage.invalidate();


    }

    /**
     * Set just before a deliberate finish() so onDestroy shows no toast.
     */
    boolean checkback = false;

    /**
     * Pressing back asks for confirmation through confirmExit instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Window in milliseconds in which a repeated onDestroy shows no toast.
     */
    private static int TIME_DELAY_STOP = 5000;
    /**
     * Stores the time of the previous onDestroy call, in milliseconds, and starts at 0.
     */
    private long stop_pressed;

    /**
     * super.onDestroy always runs. The toast is shown only when checkback was not set by a
     * confirmed exit or save and this call does not come within TIME_DELAY_STOP ms of the previous
     * one. stop_pressed starts at 0, so the first unconfirmed call shows it.
     */
    @Override
    protected void onDestroy() {
        if (stop_pressed + TIME_DELAY_STOP > System.currentTimeMillis()) {
            super.onDestroy();
        } else if (checkback) {
            super.onDestroy();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
            super.onDestroy();
        }
        // The time is recorded after every call, whichever branch ran.
        stop_pressed = System.currentTimeMillis();


    }

    /**
     * Holds the last frame passed to loadFrame or changeFrame_withoutCreate. changeScreenRatio
     * rebuilds from it, and it stays null until loadData finds photos.
     */
    private IF_Frame_Info curr_frame_info = null;

    /**
     * Rebuilds the frame from scratch. It detaches and releases the current cells, resets the
     * bookkeeping, builds a new tree with fresh cells and finally restores the stacking order.
     */
    private void loadFrame(IF_Frame_Info info) {
        curr_frame_info = info;

        FrameFactory factory = new FrameFactory();
        IF_ShapeLayout info_shape = factory.getFrameData(info.getFrameID());
        Supporter.SIZE_FRAME_WIDTH = layoutContent.getWidth();
        Supporter.SIZE_FRAME_HEIGHT = layoutContent.getHeight();
        layoutCollage.removeAllViews();
        _cellLayoutPadding = 0;
        _conerRadius = 0;
        // Removes index 0 on each pass, so this relies on num_of_grid_cells equalling
        // arr_cells.size(). For example, with 3 cells it removes three times and leaves the list
        // empty.
        for (int i = 0; i < num_of_grid_cells; i++) {
            if (arr_cells.get(0).getParent() != null) {
                ((RelativeLayout) arr_cells.get(0).getParent()).removeAllViews();
            }
            arr_cells.get(0).release();
            arr_cells.remove(0);
        }
        num_of_grid_cells = 0;
        arr_cell_layout = new ArrayList<>();
        createFrameLayout(layoutCollage, info_shape);
        Layout_reoder();


    }

    /**
     * Walks the shape tree recursively. A leaf becomes a View_User_Photo and an inner node becomes
     * a LinearLayout or RelativeLayout. Each leaf is tagged with num_of_grid_cells before the
     * increment, so the first leaf gets tag 0 and shows arr_photos.get(0), the second gets 1, and
     * so on.
     */
    private void createFrameLayout(ViewGroup root, IF_ShapeLayout info) {
        if (info.isChild()) {
            View_User_Photo v = new View_User_Photo(this);
            v.setLayoutParams(info.getLayoutParams());
            v.setOnSelectListener(listener_photo_selected);
            v.setShapeInfo(info);
            v.requestLayout();
            v.setTag(num_of_grid_cells);
            // The photo is decoded after layout, so the cell's measured width and height can be
            // passed as the target size.
            v.post(new Runnable() {
                @Override
                public void run() {
                    int cellIndex = (int) v.getTag();
                    Bitmap bm = BitmapLoader.loadBitmapFromFile(arr_photos.get(cellIndex), v.getWidth(), v.getHeight());
                    v.setBitmap(bm);
                }
            });
            root.addView(v);

            arr_cells.add(0, v); // do order by z-order add cell_control
            // The cast requires each leaf's parent container to be a RelativeLayout. A leaf placed
            // directly under a LinearLayout would throw ClassCastException here.
            arr_cell_layout.add((RelativeLayout) root);

            num_of_grid_cells++;
        } else {
            ViewGroup layout;
            // A linear node gets horizontal or vertical orientation from the shape data. Any other
            // layout type becomes a RelativeLayout, and its sub-items are built inside it.
            if (info.getLayoutType() == IF_ShapeLayout.LAYOUT_LINEAR) {
                layout = new LinearLayout(this);
                if (info.getOrientationType() == IF_ShapeLayout.ORIENTATION_HORIZONTAL)
                    ((LinearLayout) layout).setOrientation(LinearLayout.HORIZONTAL);
                else
                    ((LinearLayout) layout).setOrientation(LinearLayout.VERTICAL);
            } else
                layout = new RelativeLayout(this);

            layout.setLayoutParams(info.getLayoutParams());
            root.addView(layout);
            for (IF_ShapeLayout item : info.getSubItems())
                createFrameLayout(layout, item);
        }
    }

    /**
     * Builds the same tree but wraps each cell in its own RelativeLayout. The cell fills that
     * wrapper, and the wrapper takes the shape's layout params.
     */
    private void createFrameLayout_backup(ViewGroup root, IF_ShapeLayout info) {
        if (info.isChild()) {
            RelativeLayout layout = new RelativeLayout(this);
            layout.setLayoutParams(info.getLayoutParams());


            View_User_Photo v = new View_User_Photo(this);
            v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            v.setOnSelectListener(listener_photo_selected);
            v.setShapeInfo(info);
            v.requestLayout();
            v.setTag(num_of_grid_cells);
            v.post(new Runnable() {
                @Override
                public void run() {
                    int cellIndex = (int) v.getTag();
                    Bitmap bm = BitmapLoader.loadBitmapFromFile(arr_photos.get(cellIndex), v.getWidth(), v.getHeight());
                    v.setBitmap(bm);
                }
            });
            layout.addView(v);
            root.addView(layout);

            arr_cells.add(0, v); // do order by z-order add cell_control
            arr_cell_layout.add((RelativeLayout) root);

            num_of_grid_cells++;
        } else {
            ViewGroup layout;
            if (info.getLayoutType() == IF_ShapeLayout.LAYOUT_LINEAR) {
                layout = new LinearLayout(this);
                if (info.getOrientationType() == IF_ShapeLayout.ORIENTATION_HORIZONTAL)
                    ((LinearLayout) layout).setOrientation(LinearLayout.HORIZONTAL);
                else
                    ((LinearLayout) layout).setOrientation(LinearLayout.VERTICAL);
            } else
                layout = new RelativeLayout(this);

            layout.setLayoutParams(info.getLayoutParams());
            root.addView(layout);
            for (IF_ShapeLayout item : info.getSubItems())
                createFrameLayout(layout, item);
        }
    }

    /**
     * An empty path restores white. The path "color" opens a picker. Any other path is loaded as
     * an asset and used as the background, while the cell borders take the same color or pattern
     * so they match it.
     */
    private void setCollageBackground(String effectPath) {
        if (effectPath.length() == 0) {
            layoutCollage.setBackgroundColor(Color.WHITE);
            changeCellBorderColor(Color.WHITE);
        } else if (effectPath.equals("color")) {
            ColorChooserDialog dialog = new ColorChooserDialog(this);
            dialog.setTitle(R.string.chosecolortext);
            dialog.setColorListener(new ColorListener() {
                @Override
                public void OnColorClick(View v, int color) {
                    layoutCollage.setBackgroundColor(color);
                    changeCellBorderColor(color);
                }
            });
            dialog.show();
        } else {
            Bitmap bm = BitmapLoader.loadBitmapFromAsset(effectPath, -1);
            changeCellBorderPattern(bm);
            BitmapDrawable drw = new BitmapDrawable(getResources(), bm);
            // setBackground exists from API 16, so older devices use setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layoutCollage.setBackground(drw);
            } else {
                layoutCollage.setBackgroundDrawable(drw);
            }
        }
    }

    /**
     * Adds a new movable sticker on top of layoutContent with the scale-up animation, then makes
     * it the selected sticker.
     */
    private void setSticker(String stickerPath) {
        Bitmap bm = BitmapLoader.loadBitmapFromAsset(stickerPath, 0);

        View_Sticker_With_Transform sticker = new View_Sticker_With_Transform(this);
        sticker.setImageBitmap(bm);
        sticker.setOnSelectedStickerChangedListener(listener_sticker_selected);
        sticker.startAnimation(ANIMATION_SCALE_UP);
        layoutContent.addView(sticker);
        layoutContent.bringChildToFront(sticker);
        layoutContent.invalidate();
        changeSelectedSticker(sticker);
    }

    private void setTextSticker(IF_TextSticker_Info info) {
        // Empty text adds nothing. getText() must not return null.
        if (!info.getText().isEmpty()) {
            View_Text_With_Transform text_sticker = new View_Text_With_Transform(this);
            text_sticker.setTextInfo(info);
            text_sticker.setOnSelectedTextChangedListener(listener_text_selected);
            layoutContent.addView(text_sticker);
            layoutContent.bringChildToFront(text_sticker);
            layoutContent.invalidate();
            changeSelectedTextSticker(text_sticker);
        }
    }

    private void changeCellBorderColor(int color) {
        for (int i = 0; i < arr_cells.size(); i++) {
            arr_cells.get(i).setBorderColor(color);
        }
    }

    private void changeCellBorderPattern(Bitmap pattern) {
        for (int i = 0; i < arr_cells.size(); i++) {
            arr_cells.get(i).setBorderPattern(pattern);
        }
    }

    /**
     * Deselects the old sticker and selects the new one. Selecting a sticker clears the text
     * selection, and changeSelectedTextSticker does the same in reverse. The mutual calls stop
     * because each passes null, which makes no further call.
     */
    private void changeSelectedSticker(View_Sticker_With_Transform view) {
        if (view_selected_sticker != null) view_selected_sticker.setSelectedState(false);
        view_selected_sticker = view;
        if (view_selected_sticker != null) {
            view_selected_sticker.setSelectedState(true);
            changeSelectedTextSticker(null);
        }
    }

    private void changeSelectedTextSticker(View_Text_With_Transform view) {
        if (view_selected_text_sticker != null)
            view_selected_text_sticker.setSelectedState(false);
        view_selected_text_sticker = view;
        if (view_selected_text_sticker != null) {
            view_selected_text_sticker.setSelectedState(true);
            changeSelectedSticker(null);
        }
    }

    /**
     * Resets all eight toolbar buttons to the default color and then highlights the one given, so
     * exactly one stays highlighted. The argument must not be null.
     */
    private void changeSelectedButton(View button) {
        mCollage_RelativeLayout.setBackgroundResource(R.color.colordefault);
        mSticker_RelativeLayout.setBackgroundResource(R.color.colordefault);
        mBg_RelativeLayout.setBackgroundResource(R.color.colordefault);
        mText_RelativeLayout.setBackgroundResource(R.color.colordefault);
        mAdjust_RelativeLayout.setBackgroundResource(R.color.colordefault);
        mRatio_RelativeLayout.setBackgroundResource(R.color.colordefault);
        Effect_RelativeLayout.setBackgroundResource(R.color.colordefault);
        catface_RelativeLayout.setBackgroundResource(R.color.colordefault);
        button.setBackgroundResource(R.color.colorbackground);
    }

    /**
     * Records the selected cell or clears it with null. It changes no visual state on the cells.
     */
    private void changeSelectedPhoto(View_User_Photo view) {
        if (view == null) {
            view_selected_cell = null;
        } else {
            view_selected_cell = view;
        }

    }

    /**
     * Scales the ratio so its larger side equals the available square width. For example, ratio
     * 3:4 with _w 1000 gives max 4, width 750 and height 1000. Multiplying before dividing keeps
     * integer precision. Without a loaded frame (no photos) only the content is resized.
     */
    private void changeScreenRatio(IF_Ratio_Info info) {
        int width = Supporter.convertToDp(10.0f);
        int _w = layoutMain.getWidth() - width * 2;

        int ww = info.getWidthRatio();
        int hh = info.getHeightRatio();

        int max = Math.max(ww, hh);
        ww = ww * _w / max;
        hh = hh * _w / max;

        Supporter.SIZE_FRAME_WIDTH = ww;
        Supporter.SIZE_FRAME_HEIGHT = hh;

        // Only layoutContent is resized here; the frame inside is rebuilt below.
        layoutContent.getLayoutParams().width = ww;
        layoutContent.getLayoutParams().height = hh;

        layoutContent.requestLayout();
        // When a frame exists, it is rebuilt with new cells. Cell contents are reloaded, and
        // padding and radius return to 0.
        if (curr_frame_info != null)
            loadFrame(curr_frame_info);
    }
}
