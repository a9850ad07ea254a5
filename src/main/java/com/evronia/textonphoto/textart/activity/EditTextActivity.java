/*
 * Runs the photo text editor. A background, either a decoded image or a solid colour square, is
 * shown in editImage, and the StickerView over it is resized to that bitmap and centred. Text and
 * image stickers are added to the StickerView. onCreate finds the views and fills each
 * RecyclerView from folders under getFilesDir(), named colour presets and a filter JSON asset. It
 * gives each adapter a listener object built with this activity. Edits always go to the sticker
 * that StickerView reports as current, and they arrive through onClick, the shared seek bar
 * listener, activity results and EventBus image events. onClick and onBackPressed open and close
 * the bottom panels only by switching visibility, and SaveBitmapTask writes the StickerView's
 * drawing cache to a JPEG and then opens SaveImageActivity.
 */
package com.evronia.textonphoto.textart.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.listeners.AlignPickerHolder;
import app.listeners.BlurPickerHolder;
import app.listeners.ColorPickerHolder;
import app.listeners.DismissDialogRunnable;
import app.listeners.EditorAdLoadCallback;
import app.listeners.ExtraPickerHolder;
import app.listeners.FontPickerHolder;
import app.listeners.FontSelectListener;
import app.listeners.GradientPickerHolder;
import app.listeners.OpacityPickerHolder;
import app.listeners.ShadowColorListener;
import app.listeners.ShadowPickerHolder;
import app.listeners.ShowLoadingRunnable;
import app.listeners.SpacingPickerHolder;
import app.listeners.StickerViewListener;
import app.listeners.TextGlowListener;
import app.event.ImageSelectedEvent;
import app.sticker.DrawableSticker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.xiaopo.flying.sticker.StickerView;

import app.adapter.BorderAdapter;
import app.adapter.ColorAdapter;
import app.adapter.ColorPickerAdapter;
import app.adapter.ColorSwatchAdapter;
import app.adapter.FilterAdapter;
import app.adapter.FontAdapter;
import app.adapter.LineAdapter;
import app.adapter.OrnamentAdapter;
import app.adapter.ShadowColorPanel;
import app.adapter.StickerAdapter;
import app.adapter.OptionAdapter;
import app.adapter.TypographyAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.sticker.CenterIconEvent;

import androidx.core.content.ContextCompat;

import app.sticker.DeleteIconEvent;
import app.sticker.EditTextIconEvent;

import dialog.LoadingDialog;

import app.editor.FontStore;

import app.model.ColorSwatch;
import app.model.EditOption;
import app.model.FilterGroup;
import app.model.FilterItem;

import app.util.AssetHelper;

import e4.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.sticker.TextSticker;
import app.sticker.Sticker;
import app.sticker.StickerIcon;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import app.interstitial.LoadedAd;

/**
 * This one object is the click listener for every button registered in onCreate, and onClick tells
 * the taps apart by view id.
 */
public class EditTextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent as the "Check" extra when BackgroundActivity is started with request code 20.
     */
    public final Integer checkFlag = 1;
    /**
     * Read once in onCreate from the current configuration; setupBackground uses it to decide
     * which parent side goes into which cache field.
     */
    public boolean isLandscape;
    public ImageView editImage;

    public GPUImage gpuImage;

    /**
     * Boxed so that null can mean not measured yet. setupBackground fills both fields on its first
     * call and never measures again, even when a new background is picked later.
     */
    public Integer cachedParentHeight;
    public Integer cachedParentWidth;
    /**
     * The bitmap currently shown as the background, set by setupBackground and by a colour result
     * from BackgroundActivity.
     */
    public Bitmap baseBitmap;
    /**
     * Last value the user dragged the size bar to; the seek bar listener turns it into a scale of
     * textSize / 50, so 50 means unscaled.
     */
    public int textSize;
    public ImageView boldFontIcon;
    public RecyclerView borderList;
    public BorderAdapter borderAdapter;
    public LinearLayout backgroundMenuLayout;
    public OptionAdapter toolAdapter;
    public LinearLayout filterMenuLayout;
    public LinearLayout ornamentMenuLayout;
    public ImageView alignCenterIcon;
    public RecyclerView toolMenuList;
    /**
     * Last opacity bar value, applied as the alpha of the current text sticker's text, stroke and
     * shadow paints.
     */
    public int opacity;
    public LinearLayout textEditLayout;
    public ImageView alignRightIcon;
    public RecyclerView lineList;
    public LineAdapter lineAdapter;
    public RecyclerView stickerList;
    public StickerAdapter stickerAdapter;
    public RecyclerView typographyList;
    public TypographyAdapter typographyAdapter;
    public SeekBar textSizeSeekBar;
    public TextView addTextButton;
    public SeekBar opacitySeekBar;
    public SeekBar strokeSizeSeekBar;
    public TextView saveButton;
    public LinearLayout libraryLayout;
    public RecyclerView colorList;
    public ColorSwatchAdapter colorAdapter;
    public ArrayList<ColorSwatch> colorItems;
    public LinearLayout colorSelectLayout;
    /**
     * Last stroke bar value, copied into the current text sticker's strokeWidth.
     */
    public int strokeProgress;
    /**
     * Reassigned once for each filter group in onCreate, so afterwards it holds only the last
     * group's items.
     */
    public ArrayList<FilterItem> filterItems;
    public RecyclerView fontList;
    public FontAdapter fontListAdapter;
    public LinearLayout backgroundEditLayout;
    public LinearLayout textMenuLayout;
    public LinearLayout alignLayout;
    public ImageView alignLeftIcon;
    public StickerView stickerView;
    /**
     * Fill colour used when imagePath is null; it comes from the "Color" intent extra, whose
     * default 0 is fully transparent.
     */
    public int backgroundColor;
    /**
     * Null selects a solid colour background in setupBackground. It is replaced by image results
     * from SelectionActivity and BackgroundActivity.
     */
    public String imagePath;
    public RecyclerView filterList;
    public FilterAdapter filterAdapter;
    public LinearLayout fontStyleLayout;
    public ImageView normalFontIcon;
    public LinearLayout collectionLayout;
    public ImageView italicFontIcon;
    public ImageView backIcon;
    public TextView colorLabel;
    public TextView gradientLabel;
    public TextView backgroundNameLabel;
    public ImageView fontOpenArrow;
    public ImageView leftArrow;
    public TextView iconNameLabel;
    public TextView ornamentLabel;
    public RecyclerView ornamentList;
    public OrnamentAdapter ornamentAdapter;
    public ImageView ornamentArrow;
    public TextView filterLabel;
    public ImageView filterArrow;
    public ImageView backgroundArrow;
    public RecyclerView shadowList;
    public ShadowColorPanel shadowColorPanel;
    public RecyclerView neonList;
    public ColorAdapter neonAdapter;
    public RecyclerView strokeColorList;
    public ColorPickerAdapter strokeColorAdapter;
    /**
     * Checked by the save button: while it is null, saving starts at once instead of showing the
     * loading dialog.
     */
    public LoadedAd interstitialAd;
    public LoadingDialog progressDialog;
    /**
     * The default bus, kept so onDestroy can unregister the same instance that onCreate
     * registered.
     */
    public EventBus eventBus;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        progressDialog = new LoadingDialog(this);
        // Images picked in the sticker list arrive as ImageSelectedEvent on this bus.
        eventBus = EventBus.getDefault();
        // The registration must be undone in onDestroy, or the default bus would keep delivering
        // to, and referencing, a finished activity.
        eventBus.register(this);


        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // getStringExtra gives null when "Crop_path" is absent, and in that case setupBackground
        // falls back to the "Color" extra.
        imagePath = getIntent().getStringExtra("Crop_path");
        backgroundColor = getIntent().getIntExtra("Color", 0);

        gpuImage = new GPUImage(this);


        textMenuLayout = (LinearLayout) findViewById(R.id.llText);
        backgroundMenuLayout = (LinearLayout) findViewById(R.id.llBackground);
        ornamentMenuLayout = (LinearLayout) findViewById(R.id.llOrnament);
        filterMenuLayout = (LinearLayout) findViewById(R.id.llFilter);
        libraryLayout = (LinearLayout) findViewById(R.id.llLibraryOpen);
        ornamentList = (RecyclerView) findViewById(R.id.rvOrnament);
        backIcon = (ImageView) findViewById(R.id.imgBack);
        ImageView downloadIcon = (ImageView) findViewById(R.id.imgDownload);
        addTextButton = (TextView) findViewById(R.id.txtAddNewText);
        editImage = (ImageView) findViewById(R.id.ImdEditText);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        toolMenuList = (RecyclerView) findViewById(R.id.rvAnimation);
        colorList = (RecyclerView) findViewById(R.id.rvColorList);
        fontList = (RecyclerView) findViewById(R.id.rvFontList);
        textSizeSeekBar = (SeekBar) findViewById(R.id.seekbarTextSize);
        opacitySeekBar = (SeekBar) findViewById(R.id.seekbarOpacitySize);
        fontStyleLayout = (LinearLayout) findViewById(R.id.llFontStyle);
        normalFontIcon = (ImageView) findViewById(R.id.txtNormalFont);
        boldFontIcon = (ImageView) findViewById(R.id.txtBoldFont);
        italicFontIcon = (ImageView) findViewById(R.id.txtItalicFont);
        alignLayout = (LinearLayout) findViewById(R.id.llAlign);
        alignLeftIcon = (ImageView) findViewById(R.id.ivLeft);
        alignCenterIcon = (ImageView) findViewById(R.id.ivCenter);
        alignRightIcon = (ImageView) findViewById(R.id.ivRight);
        backgroundEditLayout = (LinearLayout) findViewById(R.id.llBackgroundEdit);
        stickerList = (RecyclerView) findViewById(R.id.rvSticker);
        lineList = (RecyclerView) findViewById(R.id.rvLine);
        borderList = (RecyclerView) findViewById(R.id.rvBorder);
        filterList = (RecyclerView) findViewById(R.id.rvImgFilter);
        textEditLayout = (LinearLayout) findViewById(R.id.llTextEdit);
        typographyList = (RecyclerView) findViewById(R.id.rvTypography);
        collectionLayout = (LinearLayout) findViewById(R.id.imgCollection);
        saveButton = (TextView) findViewById(R.id.btnSaveImg);
        shadowList = (RecyclerView) findViewById(R.id.rvShadow);
        neonList = (RecyclerView) findViewById(R.id.rvNeonFx);
        strokeSizeSeekBar = (SeekBar) findViewById(R.id.seekbarStrokeSize);
        strokeColorList = (RecyclerView) findViewById(R.id.rvStrokeColorList);
        colorSelectLayout = (LinearLayout) findViewById(R.id.llSelectColorList);
        colorLabel = (TextView) findViewById(R.id.txtSelectColor);
        gradientLabel = (TextView) findViewById(R.id.txtSelectGradient);
        fontOpenArrow = (ImageView) findViewById(R.id.imgFontOpenBack);
        LinearLayout fontListLayout = (LinearLayout) findViewById(R.id.llFontList);
        leftArrow = (ImageView) findViewById(R.id.imgLeftArrow);
        iconNameLabel = (TextView) findViewById(R.id.txtIconName);
        backgroundNameLabel = (TextView) findViewById(R.id.txtBackgroundName);
        backgroundArrow = (ImageView) findViewById(R.id.imgLeftArrow2);
        ornamentLabel = (TextView) findViewById(R.id.txtOrnamentt);
        ornamentArrow = (ImageView) findViewById(R.id.imgOrnamentArrow);
        filterLabel = (TextView) findViewById(R.id.txtFilter);
        filterArrow = (ImageView) findViewById(R.id.imgFilterArrow);

        // Every click below lands in onClick. The three seek bars share seekBarListener, which is
        // already built here because field initialisers run when the activity is constructed,
        // before onCreate.
        fontOpenArrow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        alignCenterIcon.setOnClickListener(this);
        alignLeftIcon.setOnClickListener(this);
        alignRightIcon.setOnClickListener(this);
        textMenuLayout.setOnClickListener(this);
        backgroundMenuLayout.setOnClickListener(this);
        filterMenuLayout.setOnClickListener(this);
        libraryLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        normalFontIcon.setOnClickListener(this);
        boldFontIcon.setOnClickListener(this);
        italicFontIcon.setOnClickListener(this);
        ornamentMenuLayout.setOnClickListener(this);
        colorLabel.setOnClickListener(this);
        gradientLabel.setOnClickListener(this);
        strokeSizeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        opacitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        textSizeSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // Each corner icon pairs a drawable with an int and an event object, and all four are
        // handed to StickerViewListener below.
        final StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_t_cancel), 0);
        deleteIcon.iconEvent = new DeleteIconEvent();

        final StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_t_zoom), 3);
        zoomIcon.iconEvent = new com.xiaopo.flying.sticker.a_2();

        final StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_t_edit), 1);
        editIcon.iconEvent = new EditTextIconEvent();

        final StickerIcon centerIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_t_center), 2);
        centerIcon.iconEvent = new CenterIconEvent();

        // The black background set here stays until addTextSticker replaces it with a transparent
        // one.
        stickerView.setBackgroundColor(Color.BLACK);
        stickerView.N = false;
        stickerView.invalidate();
        stickerView.O = true;
        stickerView.postInvalidate();
        stickerView.P = new StickerViewListener(this, deleteIcon, editIcon, zoomIcon, centerIcon);

        // The line, border, sticker and typography lists are each filled with absolute paths of
        // the files in one folder under getFilesDir(). Those folders must exist: listFiles returns
        // null for a missing directory, and reading its length would then throw. listFiles
        // promises no order, so the list order can differ between devices.
        ArrayList<String> linePaths = new ArrayList<>();
        File lineDir = new File(getFilesDir(), "line");
        File[] lineFiles = lineDir.listFiles();

        for (int i = 0; i < lineFiles.length; i++) {
            linePaths.add(lineFiles[i].getAbsolutePath());
        }

        lineAdapter = new LineAdapter(linePaths);
        lineList.setAdapter(lineAdapter);

        ArrayList<String> borderPaths = new ArrayList<>();
        File borderDir = new File(getFilesDir(), "border");
        File[] borderFiles = borderDir.listFiles();

        for (int i = 0; i < borderFiles.length; i++) {
            borderPaths.add(borderFiles[i].getAbsolutePath());
        }

        borderAdapter = new BorderAdapter(borderPaths);
        borderList.setAdapter(borderAdapter);

        ArrayList<String> stickerPaths = new ArrayList<>();
        File stickerDir = new File(getFilesDir(), "sticker");
        File[] stickerFiles = stickerDir.listFiles();

        for (int i = 0; i < stickerFiles.length; i++) {
            stickerPaths.add(stickerFiles[i].getAbsolutePath());
        }

        stickerAdapter = new StickerAdapter(stickerPaths);
        stickerList.setAdapter(stickerAdapter);


        ArrayList<String> typographyPaths = new ArrayList<>();
        // The folder name must match the one on disk exactly as it is spelled here.
        File typographyDir = new File(getFilesDir(), "typhography");
        File[] typographyFiles = typographyDir.listFiles();

        for (int i = 0; i < typographyFiles.length; i++) {
            typographyPaths.add(typographyFiles[i].getAbsolutePath());
        }

        typographyAdapter = new TypographyAdapter(typographyPaths);
        typographyList.setAdapter(typographyAdapter);

        // The int given to each option does not follow its place in the list. For example, Size is
        // fifth but carries 8, and Align is last but carries 5, so the int and the list position
        // are not interchangeable.
        ArrayList<EditOption> optionList = new ArrayList<>();
        optionList.add(new EditOption(R.drawable.ic_font, "Font", 1));
        optionList.add(new EditOption(R.drawable.ic_color, "Color", 2));
        optionList.add(new EditOption(R.drawable.ic_shadow, "Shadow", 3));
        optionList.add(new EditOption(R.drawable.ic_neon, "Nion fx", 4));
        optionList.add(new EditOption(R.drawable.ic_size, "Size", 8));
        optionList.add(new EditOption(R.drawable.ic_style, "Style", 6));
        optionList.add(new EditOption(R.drawable.ic_opacity, "Opacity", 7));
        optionList.add(new EditOption(R.drawable.ic_stroke, "Stroke", 9));
        optionList.add(new EditOption(R.drawable.ic_stroke_color, "Stroke Color", 10));
        optionList.add(new EditOption(R.drawable.ic_align, "Align", 5));
        toolAdapter = new OptionAdapter(this, optionList);
        toolMenuList.setAdapter(toolAdapter);

        // The ornament options carry 11 to 14, which continue after the text options' 1 to 10, so
        // no int is shared between the two menus.
        ArrayList<EditOption> ornamentOptions = new ArrayList<>();
        ornamentOptions.add(new EditOption(R.drawable.ic_sticker, "Sticker", 11));
        ornamentOptions.add(new EditOption(R.drawable.ic_line, "Line", 12));
        ornamentOptions.add(new EditOption(R.drawable.ic_typography, "Typography", 13));
        ornamentOptions.add(new EditOption(R.drawable.ic_border, "Border", 14));

        ornamentAdapter = new OrnamentAdapter(this, ornamentOptions);
        ornamentList.setAdapter(ornamentAdapter);

        fontListAdapter = new FontAdapter(this, FontStore.fonts);
        fontList.setAdapter(fontListAdapter);

        // Four preset groups are loaded by name through AssetHelper. The "Color" group is also
        // kept in colorItems in addition to being given to its adapter.
        shadowColorPanel = new ShadowColorPanel(this, AssetHelper.getColorPresets("Shadow"));
        shadowList.setAdapter(shadowColorPanel);

        neonAdapter = new ColorAdapter(this, AssetHelper.getColorPresets("Neon"));
        neonList.setAdapter(neonAdapter);

        colorItems = AssetHelper.getColorPresets("Color");

        strokeColorAdapter = new ColorPickerAdapter(this, AssetHelper.getColorPresets("Stroke"));
        strokeColorList.setAdapter(strokeColorAdapter);

        colorAdapter = new ColorSwatchAdapter(this, colorItems);
        colorList.setAdapter(colorAdapter);

        // FontAdapter.fontListener and OpenFontListActivity.listener are static, so they keep a
        // reference to this activity until another assignment replaces them. The other ten
        // listeners belong to adapters owned by this activity.
        FontAdapter.fontListener = new FontSelectListener(this);
        lineAdapter.listener = new FontPickerHolder(this);
        borderAdapter.listener = new BlurPickerHolder(this);
        stickerAdapter.listener = new SpacingPickerHolder(this);
        typographyAdapter.listener = new AlignPickerHolder(this);
        OpenFontListActivity.listener = new EditTextFontListener(this);
        shadowColorPanel.listener = new ShadowColorListener(this);
        neonAdapter.listener = new TextGlowListener(this);
        strokeColorAdapter.listener = new ColorPickerHolder(this);
        colorAdapter.listener = new ShadowPickerHolder(this);
        toolAdapter.listener = new OpacityPickerHolder(this);
        ornamentAdapter.listener = new GradientPickerHolder(this);

        String jsonString = null;
        Gson gson = new Gson();
        Type listType = new ListTypeToken().getType();

        // The whole asset is read into one buffer sized by available(). If opening or reading
        // fails, the stack trace is printed and jsonString stays null.
        try {
            InputStream is = getAssets().open("filter/filter_category.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        ArrayList<FilterGroup> filterGroupList = gson.fromJson(jsonString, listType);

        for (FilterGroup group : filterGroupList) {
            // Each group's filterItems is overwritten with a new list built from its names, and
            // the same list is stored in the activity field.
            group.filterItems = filterItems = new ArrayList<>();

            for (String item : group.getFilterNames()) {
                FilterItem filterItem = new FilterItem();
                // For a group folder "f" and a name "n", this gives the thumbnail
                // "filter/f/n_f_thumb.webp" and the main image "filter/f/n_filter.jpg". Each item
                // also keeps a reference back to its group.
                filterItem.filterThumb = "filter/" + group.getFolder() + "/" + item + "_f_thumb.webp";
                filterItem.filterMain = "filter/" + group.getFolder() + "/" + item + "_filter.jpg";
                filterItem.name = item;
                filterItem.filterCategory = group;
                filterItems.add(filterItem);
            }
        }
        filterAdapter = new FilterAdapter(this, filterGroupList);
        filterList.setAdapter(filterAdapter);
        filterAdapter.filterListener = new ExtraPickerHolder(this);


        // View.post queues the runnable on the UI thread once editImage is attached, and the
        // Handler then delays ShowLoadingRunnable by a further 100 ms.
        editImage.post(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new ShowLoadingRunnable(EditTextActivity.this), 100);
            }
        });

        // Ad initialisation is given a callback whose method is empty, so nothing in onCreate
        // waits for it to finish.
        MobileAds.a(this, new AdsInitListener());

        // Any exception while building the request or starting the load is printed and ignored.
        // The editor still opens, and interstitialAd is left as it was.
        try {
            e_2.a_2 requestBuilder = new e_2.a_2();
            e_2 adRequest = new e_2(requestBuilder);
            String adUnitId = getResources().getString(R.string.edittext_save_interstitial_ads);
            LoadedAd.load(this, adUnitId, adRequest, new EditorAdLoadCallback(EditTextActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the background: a decoded image when imagePath is set, otherwise a colour square the
     * width of the screen. It resizes the StickerView to that bitmap and centres it, shows the
     * bitmap in editImage and, when addText is true, adds the starter text sticker. It must run
     * after the parent has been laid out, because a zero size read before layout would be cached
     * for good.
     */
    public final void setupBackground(boolean addText) {
        // Parent size is measured once and reused on later calls
        if (cachedParentHeight == null) {
            cachedParentHeight = this.isLandscape ? ((View) stickerView.getParent()).getHeight() : ((View) stickerView.getParent()).getWidth();
        }
        if (cachedParentWidth == null) {
            cachedParentWidth = this.isLandscape ? ((View) stickerView.getParent()).getWidth() : ((View) stickerView.getParent()).getHeight();
        }
        // The two orientation swaps cancel each other. In portrait with a 1080x1500 parent, the
        // cache holds cachedParentHeight=1080 and cachedParentWidth=1500, and then width=1080 and
        // height=1500 are read back. Landscape stores and reads them the other way round, so width
        // is always the parent's width and height its height.
        int height;
        int width;
        if (this.isLandscape) {
            width = cachedParentWidth;
            height = cachedParentHeight;
        } else {
            width = cachedParentHeight;
            height = cachedParentWidth;
        }
        Log.i("TAG", "height:" + height + ",width:" + width);
        // decodeBitmapAtSize returns null for a file it cannot decode. In that case none of the
        // block below runs: the view keeps its size, the old background stays and no text is
        // added.
        Bitmap backgroundBitmap = this.imagePath != null
        ? decodeBitmapAtSize(this.imagePath, width, height)
        : createColorBitmap(backgroundColor);

        if (backgroundBitmap != null) {
            RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            // The sized view stays centred.
            newLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            stickerView.setLayoutParams(newLayoutParams);
            // Both activity-result paths pass false, so picking a new background never adds
            // another text sticker.
            stickerView.post(() -> {
                if (addText) {
                    addTextSticker();
                }
            });
            this.baseBitmap = backgroundBitmap;
            editImage.setImageBitmap(backgroundBitmap);
        }
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Adds the image picked in the sticker list, then swaps the sticker list for the colour list
     * that tints it, as the line, typography and border lists do.
     */
    @Subscribe
    public void onImageSelected(ImageSelectedEvent event) {
        // @Subscribe without a thread mode delivers on the posting thread, and this handler
        // touches views, so the event must be posted from the main thread.
        stickerView.addSticker(new DrawableSticker(event.drawable, event.type));
        View hiddenView;
        // The outcome depends only on the sticker list's current visibility. If it is hidden, it
        // is shown and colorList is hidden; if it is shown, colorList is shown and the sticker
        // list is hidden.
        if (stickerList.getVisibility() != View.VISIBLE) {
            stickerList.setVisibility(View.VISIBLE);
            hiddenView = colorList;
        } else {
            colorList.setVisibility(View.VISIBLE);
            hiddenView = stickerList;
        }
        hiddenView.setVisibility(View.GONE);
    }

    /**
     * Builds a text sticker with placeholder text, setColors(BLACK, TRANSPARENT) and centre
     * alignment, and calls updateLayout before adding it. The edit result and the align buttons
     * also call updateLayout after changing text or alignment. Clearing the StickerView's
     * background here removes the black set in onCreate.
     */
    public final void addTextSticker() {
        final TextSticker sticker = new TextSticker(this);
        sticker.text = "Quick Double  taps to edit !";
        sticker.setColors(Color.BLACK, Color.TRANSPARENT);
        sticker.alignment = Layout.Alignment.ALIGN_CENTER;
        sticker.updateLayout();
        stickerView.setBackgroundResource(R.color.transparent);
        stickerView.addSticker(sticker);
    }

    /**
     * Decodes in two passes and fits the result inside reqWidth x reqHeight. For example, a
     * 4000x3000 file with a 1080x1500 target gives a height ratio of round(2.0)=2 and a width
     * ratio of round(3.70)=4. Sampling by 4 decodes about 1000x750, and resizeBitmapByRatio then
     * scales that to 1080x810. After that the EXIF rotation is applied and the result is fitted
     * once more.
     */
    private Bitmap decodeBitmapAtSize(String path, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        // The sample size is raised only when the file is larger than the target on at least one
        // side, and it becomes the larger of the two rounded ratios. The decoder rounds
        // inSampleSize down to a power of two, so a ratio of 3 decodes at half size.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            sampleSize = Math.round(((float) outHeight) / ((float) reqHeight));
            int widthRatio = Math.round(((float) outWidth) / ((float) reqWidth));
            if (sampleSize <= widthRatio) {
                sampleSize = widthRatio;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // A file that cannot be decoded gives null, and the caller then leaves the view as it is.
        Bitmap decoded = decodeSampledBitmapFromFile(path, options);
        if (decoded == null) {
            return null;
        }
        // The first fit is done before rotating, so the rotation works on a bitmap no bigger than
        // the target.
        Bitmap resized = resizeBitmapByRatio(path, decoded, reqWidth, reqHeight);
        int rotation = 0;
        try {
            // If the file cannot be read for EXIF, the IOException is logged below and rotation
            // stays 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Any other orientation, including the default, applies no rotation.
            if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                }
            } else {
                rotation = 180;
            }
        } catch (IOException e) {
            Log.e("BitmapUtils", "Failed to get rotation: " + e.getMessage());
        }
        // Continuing the example, a 1080x810 bitmap with ROTATE_90 becomes 810x1080. The final fit
        // uses max(810/1080, 1080/1500) = 0.75, which gives 1080x1440.
        Matrix matrix = new Matrix();
        Bitmap rotatedBitmap;
        matrix.postRotate(rotation);
        // If the rotated copy cannot be allocated, the unrotated bitmap is kept, so the image
        // shows unturned instead of the load failing.
        try {
            rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Log.e("BitmapUtils", "Failed to rotate bitmap: " + e.getMessage());
            rotatedBitmap = null;
        }
        if (rotatedBitmap != null) {
            resized = rotatedBitmap;
        }
        // A quarter turn swaps the sides, so the turned bitmap is fitted to the view again.
        return resizeBitmapByRatio(path, resized, reqWidth, reqHeight);
    }

    /**
     * Divides both sides by the larger of the two side ratios, which keeps the aspect ratio and
     * fits inside the target; smaller bitmaps are scaled up the same way. For example, 800x600
     * into 1080x1500 gives a ratio of max(0.741, 0.4) = 0.741 and about 1080x810. The int casts
     * drop fractions, so a side can come out one pixel short.
     */
    private Bitmap resizeBitmapByRatio(String path, Bitmap bitmap, int reqWidth, int reqHeight) {
        float ratio = Math.max(((float) bitmap.getWidth()) / ((float) reqWidth), ((float) bitmap.getHeight()) / ((float) reqHeight));
        return Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) / ratio), (int) (((float) bitmap.getHeight()) / ratio), true);
    }

    /**
     * Decodes with the options prepared by the caller, with inSampleSize already set, and passes
     * on BitmapFactory's null for a file it cannot decode.
     */
    private Bitmap decodeSampledBitmapFromFile(String path, BitmapFactory.Options options) {
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String message = data.getStringExtra("Message");
            Sticker currentSticker = stickerView.getCurrentSticker();
            // Only a text sticker takes the message; with a drawable sticker or nothing selected,
            // the result is dropped.
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.text = message;
                textSticker.updateLayout();
                stickerView.replaceSticker(currentSticker);
                stickerView.invalidate();
            }
        } else if (requestCode == 500 && resultCode == RESULT_OK) {
            imagePath = data.getStringExtra("Path");
            // The view is reset to fill its parent first. setupBackground then sizes it to the new
            // bitmap, and if decoding fails it stays full size. setupBackground reuses the parent
            // size cached on its first call.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            stickerView.setLayoutParams(layoutParams);
            stickerView.invalidate();
            setupBackground(false);
        } else if (requestCode == 20 && resultCode == RESULT_OK) {

            // When "Is_path" is false the result is a colour. imagePath is left as it was, and the
            // colour square replaces the background without going through setupBackground.
            if (!data.getBooleanExtra("Is_path", false)) {
                backgroundColor = data.getIntExtra("Color", 0);
                Bitmap colorBitmap = createColorBitmap(this.backgroundColor);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(colorBitmap.getWidth(), colorBitmap.getHeight()));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                stickerView.setLayoutParams(layoutParams);
                baseBitmap = colorBitmap;
                editImage.setImageBitmap(colorBitmap);
                return;
            }

            // Here the image path comes under the "Date_1" key, not the "Path" key used for
            // request 500.
            imagePath = data.getStringExtra("Date_1");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            stickerView.setLayoutParams(layoutParams);
            stickerView.invalidate();
            setupBackground(false);
        }
    }
    /**
     * One listener serves all three bars, which it tells apart by id. Each case changes the
     * current sticker only when the move comes from the user and that sticker is text, so
     * setProgress calls from code leave stickers untouched.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekbarOpacitySize:
                    if (fromUser) {
                        // The progress goes straight to Paint.setAlpha, which reads alpha as 0 to
                        // 255, so the bar's maximum decides how opaque the text can get.
                        opacity = progress;
                        Sticker currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            textSticker.alpha = opacity;
                            textSticker.textPaint.setAlpha(opacity);
                            textSticker.strokePaint.setAlpha(opacity);
                            textSticker.shadowPaint.setAlpha(opacity);
                            stickerView.invalidate();
                            stickerView.replaceSticker(currentSticker);
                            return;
                        }
                        return;
                    }
                    return;
                case R.id.seekbarStrokeSize:
                    if (fromUser) {
                        strokeProgress = progress;
                        Sticker currentSticker2 = stickerView.getCurrentSticker();
                        if (currentSticker2 instanceof TextSticker) {
                            TextSticker textSticker2 = (TextSticker) currentSticker2;
                            // Each move also sets the stroke paint to white, which replaces any
                            // stroke colour picked earlier from the stroke colour list.
                            textSticker2.strokeWidth = strokeProgress;
                            textSticker2.strokePaint.setColor(Color.WHITE);
                            stickerView.invalidate();

                            return;
                        }
                        return;
                    }
                    return;
                case R.id.seekbarTextSize:
                    if (fromUser) {
                        textSize = progress;
                        Sticker currentSticker3 = stickerView.getCurrentSticker();
                        if (currentSticker3 instanceof TextSticker) {
                            // Scale the handled sticker around its mapped center
                            StickerView view = stickerView;
                            Matrix moveMatrix = view.v;
                            moveMatrix.set(view.u);
                            // Progress 50 gives a scale of 1, 100 gives 2 and 25 gives 0.5. v is
                            // set from u before each scale, so the factor multiplies a fresh copy
                            // of u. The centre of M is looked up twice with the same calls: x is
                            // taken from the first lookup and y from the second.
                            float scale = textSize / 50.0F;
                            Sticker handling = view.M;
                            PointF center = new PointF();
                            handling.getCenter(center);
                            handling.mapPoint(center, new float[2], new float[2]);
                            float x = center.x;
                            Sticker handling2 = view.M;
                            PointF center2 = new PointF();
                            handling2.getCenter(center2);
                            handling2.mapPoint(center2, new float[2], new float[2]);
                            moveMatrix.postScale(scale, scale, x, center2.y);
                            view.M.setMatrix(moveMatrix);
                            ((TextSticker) currentSticker3).textSize = textSize;
                            stickerView.invalidate();

                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * The capture happens in onPreExecute on the UI thread, and only the file write runs in
     * doInBackground. N is set to true before the capture and back to false in onPostExecute.
     */
    public final class SaveBitmapTask extends AsyncTask<String, Void, Void> {
        private String savedPath;
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            stickerView.N = true;
            stickerView.invalidate();
            stickerView.setDrawingCacheEnabled(true);
            bitmap = stickerView.getDrawingCache();
        }

        @Override
        protected Void doInBackground(String... params) {
            // savedPath is "" when nothing was written, and onPostExecute checks for that.
            savedPath = saveImageToFile(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            stickerView.N = false;
            stickerView.invalidate();
            // If storage was not mounted or the write failed, savedPath is "" and the save screen
            // is not opened.
            if (savedPath.isEmpty()) {
                Toast.makeText(EditTextActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                return;
            }

            // The saved file's path goes to SaveImageActivity as "Photo", and a media scan
            // broadcast for the finished file follows.
            Intent intent = new Intent(EditTextActivity.this, SaveImageActivity.class);
            intent.putExtra("Photo", savedPath);
            EditTextActivity.this.startActivity(intent);

            File file = new File(savedPath);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            EditTextActivity.this.sendBroadcast(mediaScanIntent);
        }

        /**
         * Writes into a folder named after app_name under the public Downloads directory. The file
         * name is "img_" followed by eight date digits, an underscore, six time digits and ".jpg".
         * Two saves in the same second get the same name, so the earlier file is deleted and
         * rewritten. Returns "" when storage is not mounted or the write throws.
         */
        private String saveImageToFile(Bitmap bitmap) {
            String savedImagePath = "";
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name));
                saveDir.mkdirs();
                String fileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                File file = new File(saveDir, fileName);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    // This scan request is sent before the file is written; onPostExecute sends
                    // another one for the completed file.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(file));
                    sendBroadcast(mediaScanIntent);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // JPEG at quality 100. JPEG keeps no alpha channel, so any transparency in the
                    // capture is lost.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    savedImagePath = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return savedImagePath;
        }
    }
    /**
     * Returns a square whose side is the screen width in pixels. On a 1080-pixel-wide screen that
     * is 1080x1080 ARGB_8888, which is 1080 × 1080 × 4 = 4,665,600 bytes.
     */
    public final Bitmap createColorBitmap(int color) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        Bitmap colorBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(colorBitmap);
        canvas.drawColor(color);

        return colorBitmap;
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.llText) {
            // Each menu button opens its panel and hides its siblings, and a second tap reverses that.
            if (this.toolMenuList.getVisibility() != View.VISIBLE) {
                // Opening the text tools hides the other three menu buttons and the shadow, neon,
                // stroke and opacity controls, and shows the arrow in place of the label.
                this.toolMenuList.setVisibility(View.VISIBLE);
                this.backgroundMenuLayout.setVisibility(View.GONE);
                this.shadowList.setVisibility(View.GONE);
                this.ornamentMenuLayout.setVisibility(View.GONE);
                this.neonList.setVisibility(View.GONE);
                this.strokeSizeSeekBar.setVisibility(View.GONE);
                this.textMenuLayout.setBackgroundColor(getResources().getColor(R.color.bg_color1));
                this.colorSelectLayout.setVisibility(View.GONE);
                this.strokeColorList.setVisibility(View.GONE);
                this.toolAdapter.setSelectedPosition(-1);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.filterMenuLayout.setVisibility(View.GONE);
                this.iconNameLabel.setVisibility(View.GONE);
                this.leftArrow.setVisibility(View.VISIBLE);
            } else {
                // Closing also hides the font list, colour list, size bar, style and align rows,
                // so no text sub-panel stays open under the restored menu row.
                this.toolMenuList.setVisibility(View.GONE);
                this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.shadowList.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.strokeSizeSeekBar.setVisibility(View.GONE);
                this.neonList.setVisibility(View.GONE);
                this.strokeColorList.setVisibility(View.GONE);
                this.colorSelectLayout.setVisibility(View.GONE);
                this.filterMenuLayout.setVisibility(View.VISIBLE);
                this.textMenuLayout.setBackgroundColor(Color.TRANSPARENT);
                this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.filterMenuLayout.setVisibility(View.VISIBLE);
                this.toolMenuList.setVisibility(View.GONE);
                this.fontList.setVisibility(View.GONE);
                this.colorList.setVisibility(View.GONE);
                this.fontOpenArrow.setVisibility(View.GONE);
                this.alignLayout.setVisibility(View.GONE);
                this.textSizeSeekBar.setVisibility(View.GONE);
                this.fontStyleLayout.setVisibility(View.GONE);
                this.leftArrow.setVisibility(View.GONE);
                this.iconNameLabel.setVisibility(View.VISIBLE);
            }

        }
        if (view.getId() == R.id.llBackground) {
            // Opening the background editor hides the other three menu buttons; closing shows them
            // again and puts the label back in place of the arrow.
            if (this.backgroundEditLayout.getVisibility() != View.VISIBLE) {
                this.backgroundEditLayout.setVisibility(View.VISIBLE);
                this.ornamentMenuLayout.setVisibility(View.GONE);
                this.filterMenuLayout.setVisibility(View.GONE);
                this.textMenuLayout.setVisibility(View.GONE);
                this.backgroundMenuLayout.setBackgroundColor(getResources().getColor(R.color.bg_color1));
                this.backgroundNameLabel.setVisibility(View.GONE);
                this.backgroundArrow.setVisibility(View.VISIBLE);
            } else {
                this.backgroundEditLayout.setVisibility(View.GONE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.filterMenuLayout.setVisibility(View.VISIBLE);
                this.textMenuLayout.setVisibility(View.VISIBLE);
                this.backgroundMenuLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                this.backgroundNameLabel.setVisibility(View.VISIBLE);
                this.backgroundArrow.setVisibility(View.GONE);
            }
        }
        if (view.getId() == R.id.llOrnament) {
            if (this.ornamentList.getVisibility() != View.VISIBLE) {
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.ornamentList.setVisibility(View.VISIBLE);
                this.ornamentAdapter.setSelectedPosition(-1);
                this.ornamentArrow.setVisibility(View.VISIBLE);
                this.ornamentLabel.setVisibility(View.GONE);
                this.ornamentMenuLayout.setBackgroundColor(getResources().getColor(R.color.bg_color1));
                this.backgroundMenuLayout.setVisibility(View.GONE);
                this.filterMenuLayout.setVisibility(View.GONE);
                this.textMenuLayout.setVisibility(View.GONE);
            } else {
                // Closing the ornament menu also hides every ornament sub-list and colorList,
                // because onImageSelected can leave colorList open from an ornament.
                this.ornamentList.setVisibility(View.GONE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                this.filterMenuLayout.setVisibility(View.VISIBLE);
                this.textMenuLayout.setVisibility(View.VISIBLE);
                this.stickerList.setVisibility(View.GONE);
                this.typographyList.setVisibility(View.GONE);
                this.ornamentMenuLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                this.ornamentArrow.setVisibility(View.GONE);
                this.ornamentLabel.setVisibility(View.VISIBLE);
                this.lineList.setVisibility(View.GONE);
                this.colorList.setVisibility(View.GONE);
                this.borderList.setVisibility(View.GONE);
            }
        }

        if (view.getId() == R.id.llFilter) {
            // Opening filters also hides backgroundEditLayout, and closing hides it again, so the
            // filter and background panels never show together.
            if (this.filterList.getVisibility() != View.VISIBLE) {
                this.filterList.setVisibility(View.VISIBLE);
                this.backgroundEditLayout.setVisibility(View.GONE);
                this.filterMenuLayout.setBackgroundColor(getResources().getColor(R.color.bg_color1));
                this.ornamentMenuLayout.setVisibility(View.GONE);
                this.filterArrow.setVisibility(View.VISIBLE);
                this.filterLabel.setVisibility(View.GONE);
                this.backgroundMenuLayout.setVisibility(View.GONE);
                this.textMenuLayout.setVisibility(View.GONE);
            } else {
                this.filterList.setVisibility(View.GONE);
                this.backgroundEditLayout.setVisibility(View.GONE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                this.textMenuLayout.setVisibility(View.VISIBLE);
                this.filterArrow.setVisibility(View.GONE);
                this.filterLabel.setVisibility(View.VISIBLE);
                this.filterMenuLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }

        if (view.getId() == R.id.imgFontOpenBack) {
            // The current font selection index travels as "Font_position", with request code 350.
            Intent intent = new Intent(this, OpenFontListActivity.class);
            intent.putExtra("Font_position", fontListAdapter.selected);
            this.startActivityForResult(intent, 350);
        }
        if (view.getId() == R.id.btnSaveImg) {
            // With an ad loaded, no save starts in this block. It shows the loading dialog and
            // schedules DismissDialogRunnable with this activity after 1000 ms.
            if (interstitialAd != null) {
                try {
                    progressDialog.show();
                    new Handler().postDelayed(new DismissDialogRunnable(this), 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A new task is created for each tap, because an AsyncTask instance can run only
                // once.
                new SaveBitmapTask().execute();
            }
        }


        if (view.getId() == R.id.llLibraryOpen) {
            // The result comes back to onActivityResult under request code 500 with a "Path"
            // extra.
            startActivityForResult(new Intent(this, SelectionActivity.class),500);
        }

        if (view.getId() == R.id.imgCollection) {
            // The result comes back under request code 20 and is read from the "Is_path", "Color"
            // and "Date_1" extras.
            Intent intent = new Intent(this, BackgroundActivity.class);
            intent.putExtra("Check", this.checkFlag);
            startActivityForResult(intent, 20);

        }
        // This finishes the activity straight away, skipping the panel-by-panel closing of
        // onBackPressed and the return to MainActivity.
        if (view.getId() == R.id.imgBack) {
            this.finish();
        }
        if (view.getId() == R.id.txtAddNewText) {
            addTextSticker();
        }

        if (view.getId() == R.id.txtNormalFont) {
            // instanceof is false for null, so with no sticker or a drawable sticker selected the
            // tap does nothing, and the icons keep their tint.
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setFontStyle(Typeface.NORMAL);
                stickerView.replaceSticker(currentSticker);
                normalFontIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                boldFontIcon.setColorFilter(getResources().getColor(R.color.white));
                italicFontIcon.setColorFilter(getResources().getColor(R.color.white));
                stickerView.invalidate();
            }
        }

        if (view.getId() == R.id.txtBoldFont) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setFontStyle(Typeface.BOLD);
                stickerView.replaceSticker(currentSticker);
                boldFontIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                normalFontIcon.setColorFilter(getResources().getColor(R.color.white));
                italicFontIcon.setColorFilter(getResources().getColor(R.color.white));
                stickerView.invalidate();
            }
        }

        if (view.getId() == R.id.txtItalicFont) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setFontStyle(Typeface.ITALIC);
                stickerView.replaceSticker(currentSticker);
                normalFontIcon.setColorFilter(getResources().getColor(R.color.white));
                boldFontIcon.setColorFilter(getResources().getColor(R.color.white));
                italicFontIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                stickerView.invalidate();
            }
        }

        if (view.getId() == R.id.txtSelectColor) {
            // scrollToPosition scrolls the list. 0 is where the plain colours start and 260 or 261 is
            // the start of the gradients, so these offsets must match the preset lists.
            this.colorList.scrollToPosition(0);
            this.strokeColorList.scrollToPosition(0);
            this.colorLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            this.gradientLabel.setTextColor(Color.WHITE);
        }
        if (view.getId() == R.id.txtSelectGradient) {
            this.colorList.scrollToPosition(260);
            this.strokeColorList.scrollToPosition(261);
            this.gradientLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            this.colorLabel.setTextColor(Color.WHITE);
        }

        if (view.getId() == R.id.ivCenter) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                textSticker.updateLayout();
                stickerView.replaceSticker(currentSticker);
                alignCenterIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                alignLeftIcon.setColorFilter(getResources().getColor(R.color.white));
                alignRightIcon.setColorFilter(getResources().getColor(R.color.white));
                stickerView.invalidate();
            }
        }

        // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction: they give left and right for
        // left-to-right text and swap for right-to-left text.
        if (view.getId() == R.id.ivLeft) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
                textSticker.updateLayout();
                stickerView.replaceSticker(currentSticker);
                alignLeftIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                alignCenterIcon.setColorFilter(getResources().getColor(R.color.white));
                alignRightIcon.setColorFilter(getResources().getColor(R.color.white));
                stickerView.invalidate();
            }
        }

        if (view.getId() == R.id.ivRight) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                textSticker.updateLayout();
                stickerView.replaceSticker(currentSticker);
                alignRightIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                alignCenterIcon.setColorFilter(getResources().getColor(R.color.white));
                alignLeftIcon.setColorFilter(getResources().getColor(R.color.white));
                stickerView.invalidate();

            }
        }

    }

    /**
     * Each press closes only the innermost open panel, checked in a fixed order. The order is the
     * font list, then the text sub-panels from colorList to alignLayout, then the tool menu, then
     * the background editor, ornament sub-lists, ornament menu and filter list. Only when nothing
     * is open does it return to MainActivity. For example, with the tool menu and opacity bar
     * open, the first press hides the bar and the second restores the menu row.
     */
    @Override
    public final void onBackPressed() {
        if (this.fontList.getVisibility() == View.VISIBLE) {
            this.fontList.setVisibility(View.GONE);
            this.fontOpenArrow.setVisibility(View.GONE);
        } else {
            if (this.colorList.getVisibility() == View.VISIBLE) {
                this.colorList.setVisibility(View.GONE);
                this.colorSelectLayout.setVisibility(View.GONE);
            } else if (this.neonList.getVisibility() == View.VISIBLE) {
                this.neonList.setVisibility(View.GONE);
            } else if (this.opacitySeekBar.getVisibility() == View.VISIBLE) {
                this.opacitySeekBar.setVisibility(View.GONE);
            } else if (this.textSizeSeekBar.getVisibility() == View.VISIBLE) {
                this.textSizeSeekBar.setVisibility(View.GONE);
            } else if (this.strokeSizeSeekBar.getVisibility() == View.VISIBLE) {
                this.strokeSizeSeekBar.setVisibility(View.GONE);
            } else if (this.strokeColorList.getVisibility() == View.VISIBLE) {
                this.strokeColorList.setVisibility(View.GONE);
                this.colorSelectLayout.setVisibility(View.GONE);
            } else if (this.fontStyleLayout.getVisibility() == View.VISIBLE) {
                this.fontStyleLayout.setVisibility(View.GONE);
            } else if (this.shadowList.getVisibility() == View.VISIBLE) {
                this.shadowList.setVisibility(View.GONE);
            } else if (this.alignLayout.getVisibility() == View.VISIBLE) {
                this.alignLayout.setVisibility(View.GONE);
            } else if (this.toolMenuList.getVisibility() == View.VISIBLE) {
                // This restores the main menu row and leaves toolAdapter's selection as it was,
                // because it returns before the final reset.
                this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.filterMenuLayout.setVisibility(View.VISIBLE);
                this.leftArrow.setVisibility(View.GONE);
                this.iconNameLabel.setVisibility(View.VISIBLE);
                this.textMenuLayout.setBackgroundColor(Color.TRANSPARENT);
                this.textEditLayout.setVisibility(View.VISIBLE);
                this.toolMenuList.setVisibility(View.GONE);
                return;
            } else if (this.backgroundEditLayout.getVisibility() != View.VISIBLE) {
                // Closing a single ornament sub-list keeps the ornament menu open and resets its
                // adapter's selection to -1.
                if (this.stickerList.getVisibility() == View.VISIBLE) {
                    this.stickerList.setVisibility(View.GONE);
                    this.ornamentAdapter.setSelectedPosition(-1);
                } else if (this.lineList.getVisibility() == View.VISIBLE) {
                    this.lineList.setVisibility(View.GONE);
                    this.ornamentAdapter.setSelectedPosition(-1);
                } else if (this.typographyList.getVisibility() == View.VISIBLE) {
                    this.typographyList.setVisibility(View.GONE);
                    this.ornamentAdapter.setSelectedPosition(-1);
                } else if (this.borderList.getVisibility() == View.VISIBLE) {
                    this.borderList.setVisibility(View.GONE);
                    this.ornamentAdapter.setSelectedPosition(-1);
                } else if (this.ornamentList.getVisibility() == View.VISIBLE) {
                    this.textMenuLayout.setVisibility(View.VISIBLE);
                    this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                    this.textEditLayout.setVisibility(View.VISIBLE);
                    this.ornamentMenuLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    this.ornamentLabel.setVisibility(View.VISIBLE);
                    this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                    this.ornamentArrow.setVisibility(View.GONE);
                    this.filterMenuLayout.setVisibility(View.VISIBLE);
                    this.ornamentList.setVisibility(View.GONE);
                } else if (this.filterList.getVisibility() == View.VISIBLE) {
                    this.textMenuLayout.setVisibility(View.VISIBLE);
                    this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                    this.textEditLayout.setVisibility(View.VISIBLE);
                    this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                    this.filterMenuLayout.setVisibility(View.VISIBLE);
                    this.filterList.setVisibility(View.GONE);
                    this.filterMenuLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    this.filterLabel.setVisibility(View.VISIBLE);
                    this.filterArrow.setVisibility(View.GONE);
                } else if (this.filterList.getVisibility() != View.VISIBLE) {
                    // Reached only with every panel checked above closed, so back leaves the
                    // editor here.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // An existing MainActivity is reused and the activities above it are finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    super.onBackPressed();
                }
                return;
            } else {
                this.textMenuLayout.setVisibility(View.VISIBLE);
                this.backgroundMenuLayout.setVisibility(View.VISIBLE);
                this.textEditLayout.setVisibility(View.VISIBLE);
                this.ornamentMenuLayout.setVisibility(View.VISIBLE);
                this.backgroundMenuLayout.setBackgroundColor(Color.TRANSPARENT);
                this.backgroundNameLabel.setVisibility(View.VISIBLE);
                this.backgroundArrow.setVisibility(View.GONE);
                this.filterMenuLayout.setVisibility(View.VISIBLE);
                this.backgroundEditLayout.setVisibility(View.GONE);
                return;
            }
        }
        // Reached only after closing the font list or one of the text sub-panels from colorList to
        // alignLayout, because every later branch returns first.
        this.toolAdapter.setSelectedPosition(-1);
    }


}
