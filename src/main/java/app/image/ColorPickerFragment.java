/*
 * Builds a full-screen dialog for typing and styling text, with a TextView preview of the style
 * being edited. onCreateView takes textData as that style, or makes a new one from the arguments.
 * It then wires the input, the colour, font and shadow lists, the background toggle and six seek
 * bars to listeners handed this fragment, and calls applyState to paint the whole style. Done
 * passes style to listener only when its text is not empty, then dismisses. onStart stretches the
 * window and shows the keyboard.
 */
package app.image;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.frames.ColorAdapter;
import app.editor.frames.ColorAdapter2;
import app.editor.frames.ColorItem;
import app.editor.frames.ColorPickerCallback;
import app.editor.frames.CropDialog;
import app.editor.frames.ShadowListener;
import app.editor.frames.ShadowStyleAdapter;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzEditor.EditText;

import java.util.ArrayList;

import shapes.ShadowStyles;
import style.FontHelper;

/**
 * The text editor dialog ("TextFragment"): the text is typed and styled (font, shadow, opacity,
 * size, background colour, opacity, corner radius and padding) on a live preview; Done hands the
 * style to listener. A new text starts from the "extra_input_text" and "extra_color_code"
 * arguments, an existing sticker's text from textData.
 */
public class ColorPickerFragment extends DialogFragment implements ColorPickerCallback, ShadowListener, CropDialog {
    /** Style the editor opens a new text with. */
    public static int defaultState = 0;

    /**
     * Style of an existing sticker, read in onCreateView, so it must be set before the view is
     * made. When it is null, a fresh ShadowStyles is used.
     */
    public ShadowStyles textData;
    /**
     * The same object as textData when one was given, so any change to style is a change to that
     * sticker's style object too.
     */
    public ShadowStyles style;
    /**
     * Receives style on Done. When null, Done only closes the dialog.
     */
    public StyleCallback listener;
    public TextView textView;
    public CompoundButton toggle;
    public View applyButton;
    public View container;
    public View panel;
    /**
     * Font list position marked as selected when the font list is built in onCreateView.
     */
    public int fontIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.text_editor_dialog, parent, false);
        style = textData != null ? textData : new ShadowStyles();
        Bundle args = getArguments();
        // Arguments seed only a new style. A missing key keeps the new style's own text or colour.
        if (textData == null && args != null) {
            style.text = args.getString("extra_input_text", style.text);
            style.textColor = args.getInt("extra_color_code", style.textColor);
        }
        textView = root.findViewById(R.id.textEditorPreview);
        container = root.findViewById(R.id.textEditorContainer);
        panel = root.findViewById(R.id.textEditorPanel);
        toggle = root.findViewById(R.id.textEditorBackground);
        applyButton = root.findViewById(R.id.textEditorDone);

        EditText input = root.findViewById(R.id.textEditorInput);
        input.setTextFragment(this);
        input.setText(style.text);
        input.addTextChangedListener(new TextChangeListener(this, 0));

        ColorAdapter colors = new ColorAdapter();
        colors.context = requireContext();
        colors.items = new ArrayList<>();
        // Each palette entry is parsed as a colour string. Color.parseColor throws on an entry it
        // cannot parse.
        for (Object hex : com.bumptech.glide.BitmapHelpers.paletteColors()) {
            ColorItem item = new ColorItem();
            item.colorValue = Color.parseColor((String) hex);
            colors.items.add(item);
        }
        // Picks in the colour list come back to this fragment through ColorPickerCallback. The
        // font and shadow lists below do the same through their own listener fields.
        colors.listener = this;
        setUpList(root, R.id.textEditorColors, colors);

        ColorAdapter2 fonts = new ColorAdapter2();
        fonts.context = requireContext();
        fonts.items = FontHelper.getFontNames();
        fonts.inflater = inflater;
        fonts.selectedPosition = fontIndex;
        fonts.listener = this;
        setUpList(root, R.id.textEditorFonts, fonts);

        ShadowStyleAdapter shadows = new ShadowStyleAdapter();
        shadows.context = requireContext();
        shadows.items = ShadowStyles.getStyles();
        shadows.inflater = inflater;
        shadows.callback = this;
        setUpList(root, R.id.textEditorShadows, shadows);

        // The saved state is set before the listener is attached, so setting it does not fire the
        // listener.
        toggle.setChecked(style.hasBackground);
        toggle.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        // Opacity bars run inverted: progress is 255 minus the alpha. A fully opaque style (alpha
        // 255) opens at 0, and alpha 55 opens at 200.
        setUpBar(root, R.id.textEditorOpacity, 255 - style.textAlpha, 0);
        setUpBar(root, R.id.textEditorPaddingH, style.paddingHorizontal, 1);
        setUpBar(root, R.id.textEditorPaddingV, style.paddingVertical, 2);
        setUpBar(root, R.id.textEditorBackgroundOpacity, 255 - style.backgroundAlpha, 3);
        // The last argument tells StyleSeekListener which property its bar drives. Kinds 0 to 5
        // are paired with bars only by these calls.
        setUpBar(root, R.id.textEditorSize, style.textSize, 4);
        setUpBar(root, R.id.textEditorRadius, style.cornerRadius, 5);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty text is dropped: the dialog closes without telling the listener.
                if (listener != null && style.text != null && !style.text.isEmpty()) {
                    listener.onStyleChanged(style);
                }
                dismiss();
            }
        });
        // Paints the starting style before any change is made.
        applyState();
        return root;
    }

    private void setUpList(View root, int id, RecyclerView.Adapter adapter) {
        RecyclerView list = root.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private void setUpBar(View root, int id, int progress, int kind) {
        SeekBar bar = root.findViewById(id);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new StyleSeekListener(this, kind));
    }

    /** Shows the whole current style on the preview. */
    public final void applyState() {
        textView.setText(style.text);
        textView.setTextSize(style.textSize);
        // Only the red, green and blue of textColor are used, and textAlpha supplies the alpha.
        // For example, textAlpha 128 with pure red gives half-transparent red.
        textView.setTextColor(Color.argb(style.textAlpha, Color.red(style.textColor), Color.green(style.textColor), Color.blue(style.textColor)));
        // Padding is kept in dp and converted to pixels for this screen; the corner radius is
        // converted the same way below.
        int horizontal = com.bumptech.glide.ScreenHelpers.dpToPx(requireContext(), style.paddingHorizontal);
        int vertical = com.bumptech.glide.ScreenHelpers.dpToPx(requireContext(), style.paddingVertical);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        if (style.hasBackground) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.argb(style.backgroundAlpha, Color.red(style.backgroundColor), Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
            background.setCornerRadius(com.bumptech.glide.ScreenHelpers.dpToPx(requireContext(), style.cornerRadius));
            textView.setBackground(background);
        } else {
            // Resource 0 removes the background, so turning the toggle off clears any earlier
            // rounded box.
            textView.setBackgroundResource(0);
        }
        // The shadow and font are applied only when the style has them.
        if (style.shadow != null) {
            textView.setShadowLayer(style.shadow.radius, style.shadow.dx, style.shadow.dy, style.shadow.color);
        }
        if (style.fontName != null) {
            FontHelper.applyFont(requireContext(), textView, style.fontName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window fills the screen, is transparent so only the layout shows, and opens with
            // the soft keyboard visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
